/*
 * Looks up the six views HomeFragment needs and assigns them to its fields on the UI thread. Each
 * lookup carries the field name, so a missing id or a view of the wrong class fails with that
 * name. No listeners are attached here, since HomeFragment sets them in initViews, and unbind
 * leaves every field in place.
 */
package timeup.com.tomato.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import timeup.com.tomato.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.funList = Utils.findRequiredViewAsType(view, R.id.fun_list, "field 'funList'", RecyclerView.class);
        homeFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        homeFragment.search = Utils.findRequiredViewAsType(view, R.id.search, "field 'search'", EditText.class);
        homeFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        homeFragment.qibStart = Utils.findRequiredViewAsType(view, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
        homeFragment.ivType = Utils.findRequiredViewAsType(view, R.id.iv_type, "field 'ivType'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
