/*
 * Shows the remaining (surplus) age, years, months, weeks, days, hours and minutes from a
 * RefreshMyLife event in seven text views, using the same layout ids as the lived-time tab. Views
 * are looked up through findCachedView and kept until onDestroyView empties the cache. The add
 * button only shows an ad, while afterViewCreated posts a call that starts SetDateActivity with
 * the extra flag set to 1.
 */
package timeup.com.tomato.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;

import timeup.com.tomato.R;
import timeup.com.tomato.activity.SetDateActivity;
import timeup.com.tomato.ad.AdFragment;
import timeup.com.tomato.entity.RefreshMyLife;

// 类型：业务Fragment。职责：承载HomeTab2页面。
public final class HomeTab2Fragment extends AdFragment {
  /**
   * Maps a view id to a view already found in the current view; ids not found are not stored and
   * are looked up again next time.
   */
  public Map<Integer, View> cachedViews;

  public HomeTab2Fragment() {
    this.cachedViews = new LinkedHashMap<>();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_tab2;
  }

  // 绑定页面控件交互逻辑。
  @Override
  protected void bindListeners() {
    findCachedView(R.id.qib_add).setOnClickListener((view) -> {
       HomeTab2Fragment.onNavClick(this, view);
    });
  }

  private static final void onNavClick(HomeTab2Fragment fragment, View view) {
    fragment.showAd();
  }

  @Override
  protected void afterViewCreated() {
    super.afterViewCreated();
    // The post runs the launch on a later main-thread pass, after afterViewCreated has returned.
    findCachedView(R.id.qib_add).post(() -> {
       HomeTab2Fragment.openSetDate(this);
    });
  }

  private static final void openSetDate(HomeTab2Fragment fragment) {
    // The pair becomes the intent extra "flag" with the int value 1 when Anko builds the intent.
    Pair[] params = new Pair[]{TuplesKt.to("flag", 1) };
    FragmentActivity activity = fragment.requireActivity();
    AnkoInternals.internalStartActivity(activity, SetDateActivity.class, params);
  }

  /**
   * Shows the remaining values from the event; tv_age shows the age left, tv_year the years left.
   */
  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void doRefresh(RefreshMyLife event) {
    // The MAIN thread mode matters because these writes touch views; each cast expects the id to
    // resolve to a TextView in the current layout.
    String text = String.valueOf(event.getModel().getSurplusAge());
    ((TextView)findCachedView(R.id.tv_age)).setText(text);
    text = String.valueOf(event.getModel().getSurplusYear());
    ((TextView)findCachedView(R.id.tv_year)).setText(text);
    text = String.valueOf(event.getModel().getSurplusMonth());
    ((TextView)findCachedView(R.id.tv_month)).setText(text);
    text = String.valueOf(event.getModel().getSurplusWeek());
    ((TextView)findCachedView(R.id.tv_week)).setText(text);
    text = String.valueOf(event.getModel().getSurplusDay());
    ((TextView)findCachedView(R.id.tv_day)).setText(text);
    text = String.valueOf(event.getModel().getSurplusHour());
    ((TextView)findCachedView(R.id.tv_hour)).setText(text);
    text = String.valueOf(event.getModel().getSurplusMinute());
    ((TextView)findCachedView(R.id.tv_minute)).setText(text);
  }

  @Override
  public void onDestroyView() {
    // Dropping the cached views here ties the cache to one view lifetime, so a new view after
    // recreation is searched again.
    super.onDestroyView();
    this.clearViews();
  }

  public void clearViews() {
    this.cachedViews.clear();
  }

  public View findCachedView(int i) {
    Map<Integer, View> map = this.cachedViews;
    View view = map.get(i);
    // On a miss it searches getView(); a null root view or an absent id returns null without
    // caching.
    if (view == null) {
      View view1 = this.getView();
      if (view1 == null) {
        view = null;
      } else if ((view = view1.findViewById(i)) == null) {
        view = null;
      } else {
        map.put(i, view);
      }
    }

    return view;
  }
}
