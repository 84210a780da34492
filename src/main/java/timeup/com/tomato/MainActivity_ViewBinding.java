/*
 * Binds MainActivity's five view fields by looking up each id in the source view and casting the
 * result to the field's type. findRequiredViewAsType throws IllegalStateException, naming the
 * field, when a view is missing or has another type. unbind() does nothing, so the fields keep
 * their views.
 */
package timeup.com.tomato;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import timeup.com.tomato.view.NormalClockView;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.menuMine = Utils.findRequiredViewAsType(source, R.id.menu_mine, "field 'menuMine'", QMUIAlphaImageButton.class);
    target.clockView = Utils.findRequiredViewAsType(source, R.id.clock_view, "field 'clockView'", NormalClockView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
