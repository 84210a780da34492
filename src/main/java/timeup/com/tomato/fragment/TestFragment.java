/*
 * Demo screen that opens a media picker in four modes and reports the outcome in a tip on the top
 * bar. onAttach registers a PickerMediaContract launcher. Each button builds PickerMediaParams
 * with a media type, a request code from 1 to 4 and, for the multi-pickers, a maximum count, then
 * launches it. The result callback switches on the request code to choose the message, and views
 * come from findCachedView, which caches lookups by id until onDestroyView.
 */
package timeup.com.tomato.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParams;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.LinkedHashMap;
import java.util.Map;

import timeup.com.tomato.R;
import timeup.com.tomato.base.BaseFragment;

// 类型：业务Fragment。职责：承载测试页面。
public final class TestFragment extends BaseFragment {
  /**
   * Null until onAttach registers it; each pick method checks for null and does nothing while it
   * is unset.
   */
  private ActivityResultLauncher<PickerMediaParams> pickerLauncher;
  public Map<Integer, View> cachedViews;

  public TestFragment() {
    this.cachedViews = new LinkedHashMap<>();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_test;
  }

  /**
   * Left empty because all view setup happens in bindListeners.
   */
  @Override
  protected void initViews() {
  }

  @Override
  protected void bindListeners() {
    ((QMUITopBarLayout)findCachedView(R.id.top_bar)).setTitle(R.string.app_name);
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
    ActivityResultLauncher<PickerMediaParams> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      PickerMediaParams config = new PickerMediaParams();
      // No maximum count is set for the single pick, so the picker's default applies; request code
      // 1 picks the path message in onPickResult.
      config.image();
      config.setRequestCode(1);
      launcher.launch(config);
    }
  }

  private static final void pickImages(TestFragment fragment, View view) {
    ActivityResultLauncher<PickerMediaParams> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      PickerMediaParams config = new PickerMediaParams();
      config.image();
      // Passes 9 as the maximum count, the same value in every multi-item picker.
      config.setMaxCount(9);
      // The request codes tie each launch to its branch in onPickResult: 2 for images, 3 for
      // videos and 4 for audios.
      config.setRequestCode(2);
      launcher.launch(config);
    }
  }

  private static final void pickVideos(TestFragment fragment, View view) {
    ActivityResultLauncher<PickerMediaParams> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      PickerMediaParams config = new PickerMediaParams();
      config.video();
      config.setMaxCount(9);
      config.setRequestCode(3);
      launcher.launch(config);
    }
  }

  private static final void pickAudios(TestFragment fragment, View view) {
    ActivityResultLauncher<PickerMediaParams> launcher = fragment.pickerLauncher;
    if (launcher != null) {
      PickerMediaParams config = new PickerMediaParams();
      config.audio();
      config.setMaxCount(9);
      config.setRequestCode(4);
      launcher.launch(config);
    }
  }

  /**
   * Ignores results unless isPicked reports true; case 1 reads item 0, so it relies on a non-empty list
   * for a single pick.
   */
  private static final void onPickResult(TestFragment fragment, PickerMediaResult result) {
    if (result.isPicked()) {
      // For example, picking three videos returns code 3 and a list of three items, which gives
      // the tip "选择了3个视频"; a code outside 1 to 4 shows nothing.
      switch (result.getRequestCode()) {
        case 1:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), ((MediaModel)result.getResultData().get(0)).getPath());
          break;
        case 2:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), "选择了" + result.getResultData().size() + "张图片");
          break;
        case 3:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), "选择了" + result.getResultData().size() + "个视频");
          break;
        case 4:
          fragment.showTip((QMUITopBarLayout)fragment.findCachedView(R.id.top_bar), "选择了" + result.getResultData().size() + "个音频");
          break;
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache after the view is gone keeps lookups from handing back views of the
    // destroyed hierarchy.
    this.clearViews();
  }

  public void clearViews() {
    this.cachedViews.clear();
  }

  public View findCachedView(int i) {
    Map<Integer, View> map = this.cachedViews;
    View view = map.get(i);
    // Only views that were found are cached; a null result is returned as is and looked up again
    // on the next call.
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // registerForActivityResult has to be called before the fragment is created, and onAttach runs
    // before that point; the callback passes each result to onPickResult with this fragment.
    this.pickerLauncher = this.registerForActivityResult(new PickerMediaContract(), (result) -> {
       TestFragment.onPickResult(this, result);
    });
  }
}
