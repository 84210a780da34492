/*
 * Home screen that shows a clock, an optional banner ad, a settings button and a four-entry menu,
 * and seeds the local database on first launch. initView() wires the views, starts the clock
 * through a posted task and runs the one-time seeding, while afterInitView() posts
 * openPendingActivity(). A menu tap only stores its position in pendingMenuIndex and calls
 * showAd(). openPendingActivity() maps that position to a screen, starts it and resets the index
 * to -1. Seeding adds default types when none exist, then three holiday entries, and sets a
 * preference flag so it happens once.
 */
package timeup.com.tomato;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.activity.AccountActivity;
import timeup.com.tomato.activity.AgeCountActivity;
import timeup.com.tomato.activity.CountdownDayActivity;
import timeup.com.tomato.activity.MyLifeActivity;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.ad.AdConfig;
import timeup.com.tomato.ad.AdManager;
import timeup.com.tomato.adapter.MenuAdapter;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.entity.TypeBean;
import timeup.com.tomato.fragment.SetFragment;
import timeup.com.tomato.util.SpUtils;
import timeup.com.tomato.view.NormalClockView;

public class MainActivity extends AdActivity {

    @BindView(R.id.menu_mine)
    QMUIAlphaImageButton menuMine;
    @BindView(R.id.clock_view)
    NormalClockView clockView;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.menu_list)
    RecyclerView menuList;

    private MenuAdapter menuAdapter;
    /**
     * The order must match the cases in openPendingActivity(): position 0 opens MyLifeActivity, 1
     * AgeCountActivity, 2 AccountActivity and 3 CountdownDayActivity; reordering one without the
     * other opens the wrong screen.
     */
    private String[] menuTitles = new String[]{"生命时钟", "年龄计算", "记账", "倒数日"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setupBanner();
        menuMine.setOnClickListener(this::onMenuMineClick);

        menuList.setLayoutManager(new LinearLayoutManager(mContext));
        menuAdapter = new MenuAdapter(Arrays.asList(menuTitles));
        menuList.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onMenuItemSelected);

        // Posting defers start() to the main thread's message queue, so the clock starts after
        // initView() returns rather than during it.
        flFeed.post(this::refreshClock);
        initDefaultMatters();
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // A menu tap only records its position; the chosen screen is opened from here, once the ad
        // step is done.
        flFeed.post(this::openPendingActivity);
    }

    @Override
    protected void onDestroy() {
        if (clockView != null) {
            clockView.stop();
        }
        super.onDestroy();
    }

    private void onMenuMineClick(View view) {
        startActivity(new Intent(mContext, SetFragment.class));
    }

    private void onMenuItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // The position is held until openPendingActivity() consumes it; a second tap before then
        // overwrites the first.
        pendingMenuIndex = position;
        showAd();
    }

    private void refreshClock() {
        clockView.start();
    }

    private void setupBanner() {
        // With ads closed, neither the ad manager nor the banner is set up; with adType 2 the ad
        // manager is bound to this activity and loaded before the banner is loaded.
        if (AdConfig.adClosed) {
            return;
        }
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.bind(this);
            adManager.load(false);
        }
        loadBanner(bannerView);
    }

    private HashMap<String, List<TypeBean>> dbTypeMap = new HashMap<>();
    /**
     * -1 means no menu entry is waiting to be opened.
     */
    private int pendingMenuIndex = -1;

    private void initDefaultMatters() {
        // The flag in preference file "qx" is written only after all three entries are saved. If
        // seeding throws first, for example when typeDate is empty and get(0) fails, seeding runs
        // again on the next launch.
        SpUtils spUtils = new SpUtils(this, "qx");
        boolean isInit = spUtils.getBoolean("isInitDaysMatter", false);
        if (!isInit) {
            // 初始化预设类型
            initDefaultTypes();
            // 再初始化预设
            List<TypeBean> typeDate = LitePal
                    .where("name=?", "节日").find(TypeBean.class);
            // 首先获取当前时间，根据年份初始化日期
            Calendar calendar = Calendar.getInstance();
            // A current year Y gives 劳动节 on Y-05-01, 国庆节 on Y-10-01 and 春节 on (Y+1)-01-01. In
            // year+1 + "-01-01" the int addition happens before the string concatenation, because
            // evaluation goes left to right.
            int year = calendar.get(Calendar.YEAR);
            // 初始化
            Matter matter_laodong = new Matter();
            matter_laodong.setMatterContent("劳动节");
            try {
                matter_laodong.setTargetDate(
                        new SimpleDateFormat("yyyy-MM-dd").parse(year + "-05-01"));
            } catch (ParseException e) {
                // A parse failure only prints the stack trace; the entry is still saved without
                // setTargetDate() having been called.
                e.printStackTrace();
            }
            // All three entries take the launch time from the same Calendar as their creation
            // date.
            matter_laodong.setCreateDate(calendar.getTime());
            matter_laodong.setTypeId(typeDate.get(0).getId());
            matter_laodong.save();

            Matter matter_guoqing = new Matter();
            matter_guoqing.setMatterContent("国庆节");
            try {
                matter_guoqing.setTargetDate(
                        new SimpleDateFormat("yyyy-MM-dd").parse(year + "-10-01"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            matter_guoqing.setCreateDate(calendar.getTime());
            matter_guoqing.setTypeId(typeDate.get(0).getId());
            matter_guoqing.save();

            Matter matter_chunjie = new Matter();
            matter_chunjie.setMatterContent("春节");
            try {
                matter_chunjie.setTargetDate(
                        new SimpleDateFormat("yyyy-MM-dd").parse(year+1 + "-01-01"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            matter_chunjie.setCreateDate(calendar.getTime());
            matter_chunjie.setTypeId(typeDate.get(0).getId());
            matter_chunjie.save();
            spUtils.putBoolean("isInitDaysMatter", true);
        }
    }

    private void initDefaultTypes() {
        List<TypeBean> allData = LitePal.findAll(TypeBean.class);
        // Defaults are added only to an empty table, so existing types are kept and repeat calls
        // add no duplicates.
        if (allData.size() == 0) {
            TypeBean dayData1 = new TypeBean("生活", "book_icon/ico_0@3x.png");
            dayData1.save();
            TypeBean dayData2 = new TypeBean("学习", "book_icon/ico_32@3x.png");
            dayData2.save();
            TypeBean dayData3 = new TypeBean("纪念日", "book_icon/ico_6@3x.png");
            dayData3.save();
            TypeBean dayData4 = new TypeBean("节日", "book_icon/ico_1@3x.png");
            dayData4.save();
        }
    }

    private void openPendingActivity() {
        if (pendingMenuIndex == -1) {
            return;
        }
        Intent intent = null;
        switch (pendingMenuIndex) {
            case 0:
                intent = new Intent(mContext, MyLifeActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(mContext, AgeCountActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(mContext, AccountActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(mContext, CountdownDayActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
        // The index is reset after every outcome, so a later run of this method does not reopen
        // the same screen.
        pendingMenuIndex = -1;
    }
}
