/*
 * Shows the page named by the icp_url string resource in a WebView with scripts, DOM storage and
 * zoom enabled, under a titled top bar. initView wires the back button, copies the WebView's
 * settings into webSettings, configures them, attaches a plain WebChromeClient and then loads the
 * page. The top-bar back button goes through handleBack, which steps back through the page history
 * before it closes the activity.
 */
package timeup.com.tomato.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.App;
import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.view.ProgressWebView;

public class IcpActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    /**
     * Settings object of webView; null until initView assigns it.
     */
    private WebSettings webSettings;

    /**
     * Must run after webSettings is read from the view in initView, otherwise it is null.
     */
    private void initWebSettings() {
        this.webSettings.setDefaultTextEncodingName("UTF-8");
        this.webSettings.setUserAgentString("User-Agent:Android");
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes each load skip the HTTP cache and go to the network.
        this.webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webSettings.setDomStorageEnabled(true);
        this.webSettings.setDatabaseEnabled(true);
        this.webSettings.setAllowFileAccess(true);
        this.webSettings.setSavePassword(true);
        this.webSettings.setSupportZoom(true);
        this.webSettings.setBuiltInZoomControls(true);
        this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport makes the WebView honour the page's viewport meta tag, while
        // NARROW_COLUMNS fits text columns to the screen width.
        this.webSettings.setUseWideViewPort(true);
    }

    private void onBackClick(View view) {
        this.handleBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.l_back, R.id.topBarLeftImageView).setOnClickListener(view -> {
            onBackClick(view);
        });
        // This static call exists only from API 21, so older devices skip it. It makes WebViews
        // draw the whole document rather than only the visible part.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }

        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        webSettings = webView.getSettings();
        initWebSettings();

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getInstance().getString(R.string.icp_url));
    }

    @Override
    protected void handleBack() {
        // While the page history allows it, back goes to the previous page and keeps the activity
        // open; only a press on the first page finishes it.
        super.handleBack();
        if(webView != null && webView.canGoBack()){
            webView.goBack();
        } else {
            finish();
        }
    }
}
