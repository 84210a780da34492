/*
 * Shows the stored Matter rows in a vertical list, with a feed ad above. initViews loads every row
 * through LitePal and builds MatterGridAdapter over that list. It then calls onResume itself, so
 * the list is sorted and redrawn once at load, and each later resume sorts it again. The add
 * button only shows an ad, while afterViewCreated posts a call that opens MatterAddActivity with
 * the current list.
 */
package timeup.com.tomato.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.activity.MatterAddActivity;
import timeup.com.tomato.ad.AdFragment;
import timeup.com.tomato.adapter.MatterGridAdapter;
import timeup.com.tomato.util.MatterDateComparator;
import timeup.com.tomato.entity.Matter;

public class CountdownDayFragment extends AdFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;

    private MatterGridAdapter matterAdapter;
    private List<Matter> matters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_countdown_day;
    }

    private void reloadMatters(MatterGridAdapter adapter) {
        // An empty list skips sorting and only refreshes the adapter. Otherwise the list from
        // adapter.getMatters() is sorted in place by MatterDateComparator and stored back in
        // matters.
        if (!matters.isEmpty()) {
            matters = sortMatters(adapter.getMatters());
        }

        adapter.notifyDataSetChanged();
    }

    private List<Matter> sortMatters(List<Matter> list) {
        Collections.sort(list, new MatterDateComparator());
        return list;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        // getDatabase opens the LitePal database, creating it if needed, before the findAll query
        // reads from it.
        LitePal.getDatabase();
        matters = LitePal.findAll(Matter.class);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        matterAdapter = new MatterGridAdapter(matters);
        rv.setAdapter(matterAdapter);

        // Runs here, after matterAdapter exists, so the first sort and refresh happen as soon as
        // the list is set up.
        onResume();
        qibAdd.setOnClickListener(v -> onAddClick(v));
    }

    private void onAddClick(View v) {
        showAd();
    }

    private void openMatterAdd() {
        MatterAddActivity.start(getActivity(),matters);
    }

    /**
     * Posting to flFeed delays opening the add page until a later main-thread pass, after this
     * callback has returned.
     */
    @Override
    protected void afterViewCreated() {
        // 打开添加事项页面
        flFeed.post(() -> openMatterAdd());
    }

    /**
     * reloadMatters dereferences matterAdapter, so this must not run before initViews has created it.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadMatters(matterAdapter);
    }

}
