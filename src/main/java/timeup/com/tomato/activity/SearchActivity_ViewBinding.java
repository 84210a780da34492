/*
 * Assigns SearchActivity's rv and topBar from the given root view through findRequiredViewAsType,
 * which fails when a view is absent or of another type. unbind does nothing, so both fields keep
 * their views afterwards.
 */
package timeup.com.tomato.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class SearchActivity_ViewBinding implements Unbinder {

	@UiThread
	public SearchActivity_ViewBinding(SearchActivity searchActivity, View view) {
		searchActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
		searchActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
	}

	@Override
	public void unbind() {
	}
}
