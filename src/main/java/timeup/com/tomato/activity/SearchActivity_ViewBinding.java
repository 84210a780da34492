package timeup.com.tomato.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

/**
 * Binds the list and top bar of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {

	@UiThread
	public SearchActivity_ViewBinding(SearchActivity searchActivity, View view) {
		searchActivity.rv = c.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
		searchActivity.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
	}

}
