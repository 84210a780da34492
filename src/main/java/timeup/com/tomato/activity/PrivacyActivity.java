/*
 * Shows the privacy policy (type 0) or the user agreement (any other type) in a WebView. initView
 * sets up the WebView, picks the page by the "type" extra and calls the matching loader. Each
 * loader asks the "api/getPolicyInfo" endpoint for page info with its own key and the channel id.
 * A code of 200 loads the returned page path under the remote base URL, while any other code or an
 * error loads a bundled asset page. After every page finishes loading, two JavaScript functions
 * receive the company and app names.
 */
package timeup.com.tomato.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;

import i.f.i.p;
import i.f.i.r;

import timeup.com.tomato.R;

import timeup.com.tomato.base.BaseActivity;
import timeup.com.tomato.entity.ChannelIdConfig;
import timeup.com.tomato.entity.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.topbar)
	QMUITopBarLayout topBar;

	/**
	 * The loading overlay shown here is hidden by whichever of onNext, onComplete or onError runs,
	 * so it may be hidden twice.
	 */
	private void loadPrivacyPolicy() {
		showLoading("加载中...");

		p request = p.n("api/getPolicyInfo");
		request.d("umengid", "timeup.com.tomato");
		request.d("channelId", ChannelIdConfig.getValue());
		((f_2) ((r) request).b(PolicyInfoModel.class).g(h_2.c(this))).a(new DefaultObserver<PolicyInfoModel>() {
			@Override
			public void onNext(PolicyInfoModel policyInfoModel) {
				System.out.println("onNext: " + policyInfoModel);
				PrivacyActivity.this.hideLoading();
				// A response with code 200 and page path "p1" loads the remote base followed by
				// "p1"; any other code loads the bundled policy asset.
				if (policyInfoModel.getCode() == 200) {
					PrivacyActivity.this.webView.loadUrl("http://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
				} else {
					PrivacyActivity.this.webView.loadUrl("file:///android_asset/privacy_policy.html");
				}
			}

			@Override
			public void onComplete() {
				System.out.println("onComplete");
				PrivacyActivity.this.hideLoading();
			}

			@Override
			public void onError(Throwable th) {
				PrivacyActivity.this.hideLoading();
				System.out.println("onError: " + th.getMessage());
				PrivacyActivity.this.webView.loadUrl("file:///android_asset/privacy_policy.html");
			}
		});
	}

	/**
	 * Same flow as loadPrivacyPolicy, differing only in the "umengid" value and the fallback asset
	 * page.
	 */
	private void loadUserAgreement() {
		showLoading("加载中...");

		p request = p.n("api/getPolicyInfo");
		request.d("umengid", "timeup.com.tomato.UserRule");
		request.d("channelId", ChannelIdConfig.getValue());
		((f_2) ((r) request).b(PolicyInfoModel.class).g(h_2.c(this))).a(new DefaultObserver<PolicyInfoModel>() {
			@Override
			public void onNext(PolicyInfoModel policyInfoModel) {
				System.out.println("onNext: " + policyInfoModel);
				PrivacyActivity.this.hideLoading();
				if (policyInfoModel.getCode() == 200) {
					PrivacyActivity.this.webView.loadUrl("http://policy.example/m/" + policyInfoModel.getObj().getPageUrl());
				} else {
					PrivacyActivity.this.webView.loadUrl("file:///android_asset/user_agreement.html");
				}
			}

			@Override
			public void onComplete() {
				System.out.println("onComplete");
				PrivacyActivity.this.hideLoading();
			}

			@Override
			public void onError(Throwable th) {
				PrivacyActivity.this.hideLoading();
				System.out.println("onError: " + th.getMessage());
				PrivacyActivity.this.webView.loadUrl("file:///android_asset/user_agreement.html");
			}
		});
	}

	private void onBackClick(View view) {
		finish();
	}

	/**
	 * type 0 opens the privacy policy; any other value opens the user agreement.
	 */
	public static void startActivity(Context context, int type) {
		Intent intent = new Intent(context, PrivacyActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_privacy;
	}

	@Override
	protected void initView() {
		// Defaults to 0, so a missing extra shows the privacy policy.
		int type = getIntent().getIntExtra("type", 0);
		// JavaScript must be on for the evaluateJavascript calls in onPageFinished to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
				// Runs after every finished page, the asset fallback included; the returned values
				// are ignored.
				PrivacyActivity.this.webView.evaluateJavascript("setCompany('" + PrivacyActivity.this.getString(R.string.company_name) + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
					}
				});
				PrivacyActivity.this.webView.evaluateJavascript("textModify('" + PrivacyActivity.this.getString(R.string.app_name) + "')", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
					}
				});
			}
		});
		if (type == 0) {
			topBar.setTitle("隐私政策");
			loadPrivacyPolicy();
		} else {
			topBar.setTitle("用户协议");
			loadUserAgreement();
		}
		topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
	}
}
