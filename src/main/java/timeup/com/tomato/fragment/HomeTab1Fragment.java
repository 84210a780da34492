/*
 * Copies the age and the life year, month, week, day, hour and minute values of a RefreshMyLife
 * event into seven text views. All views come through findCachedView, which remembers lookups by
 * id until onDestroyView clears them. The add button only shows an ad, while afterViewCreated
 * posts a launch of SetDateActivity with flag 1.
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

// 类型：业务Fragment。职责：承载HomeTab1页面。
public final class HomeTab1Fragment extends AdFragment {
  /**
   * Keyed by view id; it holds only views that were found, so an absent id is searched again on
   * every call.
   */
  public Map<Integer, View> cachedViews;

  public HomeTab1Fragment() {
    this.cachedViews = new LinkedHashMap<>();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_tab1;
  }

  // 绑定页面控件交互逻辑。
  @Override
  protected void bindListeners() {
    findCachedView(R.id.qib_add).setOnClickListener((view) -> {
       HomeTab1Fragment.onNavClick(this, view);
    });
  }

  private static final void onNavClick(HomeTab1Fragment fragment, View view) {
    fragment.showAd();
  }

  @Override
  protected void afterViewCreated() {
    super.afterViewCreated();
    // Posting onto the add button defers the launch until the main thread works through its queue
    // after this callback.
    findCachedView(R.id.qib_add).post(() -> {
       HomeTab1Fragment.openSetDate(this);
    });
  }

  private static final void openSetDate(HomeTab1Fragment fragment) {
    // Anko puts each pair into the intent as an extra, so SetDateActivity receives "flag" with the
    // int value 1.
    Pair[] params = new Pair[]{TuplesKt.to("flag", 1) };
    // requireActivity throws IllegalStateException if the fragment is detached by the time the
    // posted call runs.
    FragmentActivity activity = fragment.requireActivity();
    AnkoInternals.internalStartActivity(activity, SetDateActivity.class, params);
  }

  @Subscribe(
      threadMode = ThreadMode.MAIN
  )
  public final void doRefresh(RefreshMyLife event) {
    // Each setText relies on the matching TextView being in the current layout, because
    // findCachedView returns null when getView is null or the id is absent.
    String text = String.valueOf(event.getModel().getAge());
    ((TextView)findCachedView(R.id.tv_age)).setText(text);
    text = String.valueOf(event.getModel().getLifeYear());
    ((TextView)findCachedView(R.id.tv_year)).setText(text);
    text = String.valueOf(event.getModel().getLifeMonth());
    ((TextView)findCachedView(R.id.tv_month)).setText(text);
    text = String.valueOf(event.getModel().getLifeWeek());
    ((TextView)findCachedView(R.id.tv_week)).setText(text);
    text = String.valueOf(event.getModel().getLifeDay());
    ((TextView)findCachedView(R.id.tv_day)).setText(text);
    text = String.valueOf(event.getModel().getLifeHour());
    ((TextView)findCachedView(R.id.tv_hour)).setText(text);
    text = String.valueOf(event.getModel().getLifeMinute());
    ((TextView)findCachedView(R.id.tv_minute)).setText(text);
  }

  @Override
  public void onDestroyView() {
    // Clearing after the view is destroyed stops lookups from returning views of the old
    // hierarchy; a recreated view is searched afresh.
    super.onDestroyView();
    this.clearViews();
  }

  public void clearViews() {
    this.cachedViews.clear();
  }

  public View findCachedView(int i) {
    Map<Integer, View> map = this.cachedViews;
    View view = map.get(i);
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
