/*
 * Assigns PrivacyActivity's webView and topBar from the given root view through
 * findRequiredViewAsType, which fails when a view is absent or of another type. unbind does
 * nothing, so both fields keep their views afterwards.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    
	@UiThread
	public PrivacyActivity_ViewBinding(PrivacyActivity privacyActivity, View view) {
		privacyActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
		privacyActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
	}

	@Override
	public void unbind() {
	}
}
