/*
 * Displays an article as HTML in a WebView with a loading indicator. initView takes the body
 * either from a DataModel extra's content or from the file named by an ArticleModel extra.
 * loadArticleHtml rewrites that body off the main thread and hands the result back through
 * topBar.post.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.ArticleModel;
import timeup.com.tomato.entity.DataModel;
import timeup.com.tomato.util.ArticleFileReader;
import timeup.com.tomato.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private DataModel dataModel;
    private ArticleModel articleModel;

    private void loadArticleHtml(String html) {
        showLoading("加载中...");
        // Parsing runs on a new thread so a large body does not block the UI. The WebView and the
        // loading indicator are touched only inside the posted Runnable, on the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(html);
                    Elements imgs = document.getElementsByTag("img");
                    for (Element element : imgs) {
                        // Inline styles are dropped and every image gets full width with automatic
                        // height, so pictures scale to the WebView's width.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements hrefs = document.getElementsByTag("a");
                    for (Element element : hrefs) {
                        // Removing href keeps the link text but leaves nothing to navigate to.
                        element.removeAttr("href");
                    }
                    String ret = document.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, ret, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Failures are only printed and the Runnable is never posted, so hideLoading
                    // runs only on success.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detai;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        dataModel = (DataModel) getIntent().getSerializableExtra("model");
        if (dataModel != null) {
            topBar.setTitle(dataModel.title);
            loadArticleHtml(dataModel.content);
        }
        // Both extras are checked independently. If both are present, two loads run, the title
        // ends up as the ArticleModel's, and the WebView keeps whichever result is posted last.
        articleModel = (ArticleModel) getIntent().getSerializableExtra("articleModel");
        if (articleModel != null) {
            topBar.setTitle(articleModel.title);
            String html = ArticleFileReader.read(articleModel.filePath);
            loadArticleHtml(html);
        }
    }
}
