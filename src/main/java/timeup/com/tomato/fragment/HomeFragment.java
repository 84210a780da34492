/*
 * Runs the home screen: a horizontal row of three function tabs, a search box and a start button,
 * under a feed ad. Clicking a tab stores its position in selectedFun, marks that tab checked and
 * swaps the icons. The start and search buttons store a pending action code and show an ad.
 * afterViewCreated posts launchPendingAction, which opens the activity for the stored code and
 * then resets the state to -1.
 */
package timeup.com.tomato.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.Arrays;

import timeup.com.tomato.R;
import timeup.com.tomato.activity.CalenderActivity;
import timeup.com.tomato.activity.LatelyActivity;
import timeup.com.tomato.activity.NoteActivity;
import timeup.com.tomato.activity.SearchActivity;
import timeup.com.tomato.ad.AdFragment;
import timeup.com.tomato.adapter.CheckAdapter;
import timeup.com.tomato.entity.DataModel;

// 类型：业务Fragment。职责：承载主页页面。
public class HomeFragment extends AdFragment {

    @BindView(R.id.fun_list)
    RecyclerView funList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;
    @BindView(R.id.iv_type)
    ImageView ivType;
    private DataModel pendingModel;

    // 声明CheckAdapter变量
    private CheckAdapter funAdapter;

    private String currentTitle = "记事本";
    // 跳转动作取值说明（如 0/1/2 等）。
    private int pendingAction = -1;
    /**
     * Position in funTitles of the checked tab; it starts at 0, which matches the icons set by
     * updateIcons in initViews.
     */
    private int selectedFun = 0;
    private String searchKeyword;

    /**
     * This order fixes the tab positions: 0 opens NoteActivity, 1 CalenderActivity and 2
     * LatelyActivity in launchPendingAction.
     */
    private String[] funTitles = {"记事本", "日记本", "过往写作"};


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void onSearchClick(View v) {
        String searchStr = search.getText().toString();
        // The keyword is saved even when it is empty, but only a non-empty one sets code 5 and so
        // leads to SearchActivity.
        searchKeyword = searchStr;
        QMUIKeyboardHelper.hideKeyboard(search);
        if (TextUtils.isEmpty(searchStr)) {
            showMessage("未输入关键词");
        } else {
            pendingAction = 5;
            showAd();
        }
    }

    private void onStartClick(View v) {
        // Tab positions double as action codes; for example, with the third tab checked,
        // selectedFun is 2 and launchPendingAction later opens LatelyActivity.
        pendingAction = selectedFun;
        showAd();

    }

    private void launchPendingAction() {
        // -1 means no click has been recorded; codes other than 0, 1, 2 and 5 hit the default
        // branch and launch nothing.
        if (pendingAction != -1) {
            switch (pendingAction) {
                case 0:
                    startActivity(new Intent(activity, NoteActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(activity, CalenderActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(activity, LatelyActivity.class));
                    break;
                case 5:
                    SearchActivity.startActivity(activity, searchKeyword);
                    break;
                default:
                    break;
            }
        } else {
            DataModel dataModel = pendingModel;
        }
        pendingModel = null;
        currentTitle = null;
        // Setting the code back to -1 makes a repeated run do nothing until the next start or
        // search click.
        pendingAction = -1;
    }

    private void onFunItemClick(BaseQuickAdapter adapter, View v, int position) {
        selectedFun = position;
        funAdapter.setCheckedPosition(position);
        updateIcons();
    }

    private void updateIcons() {
        // Positions outside 0 to 2 leave both icons as they were; tabs 0 and 1 share the write
        // start icon, and tab 2 shows the read icon.
        switch (selectedFun) {
            case 0:
                ivType.setImageResource(R.mipmap.home_type_note);
                qibStart.setImageResource(R.mipmap.home_start_write);
                break;
            case 1:
                ivType.setImageResource(R.mipmap.home_type_diary);
                qibStart.setImageResource(R.mipmap.home_start_write);
                break;
            case 2:
                ivType.setImageResource(R.mipmap.home_type_lately);
                qibStart.setImageResource(R.mipmap.home_start_read);
                break;
        }
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        funList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        funAdapter = new CheckAdapter(Arrays.asList(funTitles));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener((adapter, view, position) -> onFunItemClick(adapter, view, position));

        qibSearch.setOnClickListener(v -> onSearchClick(v));
        qibStart.setOnClickListener(v -> onStartClick(v));

        updateIcons();
    }

    @Override
    protected void afterViewCreated() {
        // 执行点击时记录的跳转动作
        flFeed.post(() -> launchPendingAction());
    }
}
