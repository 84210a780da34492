/*
 * Shows a two-tab screen whose tab headers, header image and pager page are kept in step by click
 * handlers. initView sets up the top bar, the two tabs and a pager holding two fragments, then
 * shows a loading overlay. One second later refreshAndStartService computes a MyLifeModel, posts
 * it on the default EventBus for any subscriber, hides the overlay and starts MyLifeService. All
 * view access goes through getCachedView, which memoizes findViewById results in viewCache.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.ImageView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.adapter.FragmentAdapter;
import timeup.com.tomato.base.BaseFragment;
import timeup.com.tomato.entity.MyLifeModel;
import timeup.com.tomato.entity.RefreshMyLife;
import timeup.com.tomato.util.LifeCalculator;
import timeup.com.tomato.fragment.HomeTab1Fragment;
import timeup.com.tomato.fragment.HomeTab2Fragment;
import timeup.com.tomato.service.MyLifeService;

public final class MyLifeActivity extends AdActivity {
	/**
	 * Keyed by layout resource id and filled lazily by getCachedView; nothing here clears it, so a
	 * view found once is reused for the activity's life.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	private static final void onBackClick(MyLifeActivity activity, View view) {
		activity.finish();
	}

	/**
	 * Marks tab 1 selected and tab 2 not, moves the pager to page 0 and swaps the header image;
	 * selectSecondTab mirrors this for page 1. All four views change together so the header, image
	 * and page match.
	 */
	private static final void selectFirstTab(MyLifeActivity activity, View view) {
		activity.getCachedView(R.id.lifeTab1).setSelected(true);
		activity.getCachedView(R.id.lifeTab2).setSelected(false);
		((QMUIViewPager) activity.getCachedView(R.id.lifePager)).setCurrentItem(0);
		((ImageView) activity.getCachedView(R.id.lifeTabImage)).setImageResource(R.mipmap.mylife_tab1);
	}

	private static final void selectSecondTab(MyLifeActivity activity, View view) {
		activity.getCachedView(R.id.lifeTab1).setSelected(false);
		activity.getCachedView(R.id.lifeTab2).setSelected(true);
		((QMUIViewPager) activity.getCachedView(R.id.lifePager)).setCurrentItem(1);
		((ImageView) activity.getCachedView(R.id.lifeTabImage)).setImageResource(R.mipmap.mylife_tab2);
	}

	/**
	 * Runs on the UI thread after the one-second delay set in initView. A null model posts
	 * nothing, but the overlay is still hidden and the service still started.
	 */
	private static final void refreshAndStartService(MyLifeActivity activity) {
		MyLifeModel model = LifeCalculator.calculate(activity.context);
		if (model != null) {
			EventBus.getDefault().post(new RefreshMyLife(model));
		}

		activity.hideLoading();
		// The empty Pair array means the service intent carries no extras.
		AnkoInternals.internalStartService(activity, MyLifeService.class, new Pair[0]);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_life;
	}

	@Override
	protected void initView() {
		((QMUITopBarLayout) this.getCachedView(R.id.lifeTopBar)).setTitle("生命时钟");
		((QMUITopBarLayout) this.getCachedView(R.id.lifeTopBar)).addLeftBackImageButton().setOnClickListener(view -> onBackClick(MyLifeActivity.this, view));
		this.getCachedView(R.id.lifeTab1).setSelected(true);
		this.getCachedView(R.id.lifeTab2).setSelected(false);
		this.getCachedView(R.id.lifeTab1).setOnClickListener(view -> selectFirstTab(MyLifeActivity.this, view));
		this.getCachedView(R.id.lifeTab2).setOnClickListener(view -> selectSecondTab(MyLifeActivity.this, view));
		FragmentAdapter adapter = new FragmentAdapter(this.getSupportFragmentManager(), CollectionsKt.arrayListOf(new BaseFragment[]{new HomeTab1Fragment(), new HomeTab2Fragment()}));
		((QMUIViewPager) this.getCachedView(R.id.lifePager)).setAdapter(adapter);
		// The overlay stays up until the delayed refreshAndStartService hides it.
		this.showLoading("");
		// postDelayed on the top bar queues the work on the UI thread after 1000 ms, so the layout
		// and pager are set up before the model is calculated.
		this.getCachedView(R.id.lifeTopBar).postDelayed(() -> refreshAndStartService(MyLifeActivity.this), 1000L);
	}

	/**
	 * Returns the cached view when present, else falls back to findViewById. A null lookup is not
	 * stored, so a missing id is searched again on every call and the caller gets null.
	 */
	public View getCachedView(int resId) {
		Map<Integer, View> viewMap = this.viewCache;
		View v = viewMap.get(resId);
		if (v == null) {
			v = findViewById(resId);

			if (v != null) {
				viewMap.put(resId, v);
			}
		}

		return v;
	}
}
