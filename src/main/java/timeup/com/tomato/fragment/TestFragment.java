package timeup.com.tomato.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.a0;
import com.quexin.pickmedialib.d0;
import com.quexin.pickmedialib.e0;

import java.util.LinkedHashMap;
import java.util.Map;

import timeup.com.tomato.R;
import timeup.com.tomato.base.BaseFragment;

// 类型：业务Fragment。职责：承载测试页面。
public final class TestFragment extends BaseFragment {
  /**
   * Set in onAttach; each pick method does nothing while it is still null.
   */
  private ActivityResultLauncher<d0> pickerLauncher;
  public Map<Integer, View> cachedViews;

  public TestFragment() {
    this.cachedViews = new LinkedHashMap<>();
  }

  @Override
  protected int getLayoutId() {
    return 2131427422;
  }

  @Override
  protected void initViews() {
  }

  @Override
  protected void bindListeners() {
    ((QMUITopBarLayout)findCachedView(R.id.top_bar)).n(org.litepal.R.string.app_name);
    ((Button)findCachedView(R.id.btn_single)).setOnClickListener((view) -> {
       TestFragment.pickSingleMedia(this, view);
    });
    ((Button)findCachedView(R.id.btn_images)).setOnClickListener((view) -> {
       TestFragment.pickImages(this, view);
    });
    ((Button)findCachedView(R.id.btn_videos)).setOnClickListener((view) -> {
       TestFragment.pickVideos(this, view);
    });
    ((Button)findCachedView(R.id.btn_audios)).setOnClickListener((view) -> {
       TestFragment.pickAudios(this, view);
    });
  }

  private static final void pickSingleMedia(TestFragment fragment, View view) {
    ActivityResultLauncher<d0> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      d0 config = new d0();
      config.h();
      config.i(1);
      launcher.launch(config);
    }
  }

  private static final void pickImages(TestFragment fragment, View view) {
    ActivityResultLauncher<d0> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      d0 config = new d0();
      config.h();
      // Passes 9 to g, the same value in every multi-item picker.
      config.g(9);
      config.i(2);
      launcher.launch(config);
    }
  }

  private static final void pickVideos(TestFragment fragment, View view) {
    ActivityResultLauncher<d0> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      d0 config = new d0();
      config.j();
      config.g(9);
      config.i(3);
      launcher.launch(config);
    }
  }

  private static final void pickAudios(TestFragment fragment, View view) {
    ActivityResultLauncher<d0> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      d0 config = new d0();
      config.a();
      config.g(9);
      config.i(4);
      launcher.launch(config);
    }
  }

  /**
   * Ignores results unless d reports true; case 1 reads item 0, so it relies on a non-empty list
   * for a single pick.
   */
  private static final void onPickResult(TestFragment fragment, e0 result) {
    if (result.d()) {
      switch (result.b()) {
        case 1:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), ((a0)result.c().get(0)).c());
          break;
        case 2:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), "选择了" + result.c().size() + "张图片");
          break;
        case 3:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), "选择了" + result.c().size() + "个视频");
          break;
        case 4:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), "选择了" + result.c().size() + "个音频");
          break;
      }
    }
  }

  @Override
  public void onDestroyView() {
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

  /**
   * Registers in onAttach because result launchers must be registered before the fragment is
   * started.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.pickerLauncher = this.registerForActivityResult(new PickerMediaContract(), (result) -> {
       TestFragment.onPickResult(this, result);
    });
  }
}
