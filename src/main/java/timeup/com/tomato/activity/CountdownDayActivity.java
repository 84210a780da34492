/*
 * Lists Matter entries from LitePal, ordered by MatterDateComparator, and lets the user add one.
 * onResume calls refreshMatters to re-sort and redraw the list. The add button calls showAd, and
 * afterInitView posts openMatterAdd, which hands the current list to MatterAddActivity.
 */
package timeup.com.tomato.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.adapter.MatterGridAdapter;
import timeup.com.tomato.util.MatterDateComparator;
import timeup.com.tomato.entity.Matter;

public class CountdownDayActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MatterGridAdapter matterAdapter;
    private List<Matter> matters = new ArrayList<>();

    /**
     * When the field list is empty, the sort is skipped and only the redraw happens. Otherwise the
     * field is replaced by the adapter's list and sorted.
     */
    private void refreshMatters(MatterGridAdapter matterAdapter) {
        if (!matters.isEmpty()) {
            matters = matterAdapter.getMatters();
            matters = sortMatters(matters);
        }
        matterAdapter.notifyDataSetChanged();
    }

    private void openMatterAdd() {
        // matters here is whatever refreshMatters last assigned, or the initial findAll result.
        MatterAddActivity.start(activity, matters);
    }

    private void onBackClick(View view){
        finish();
    }

    private void onAddClick(View view){
        showAd();
    }

    private List<Matter> sortMatters(List<Matter> matters) {
        // Sorts in place and returns the same list, so anything holding that reference sees the
        // new order.
        Collections.sort(matters, new MatterDateComparator());
        return matters;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_countdown_day;
    }

    @Override
    protected void initView() {
        // Opens or creates the LitePal database before findAll queries it.
        LitePal.getDatabase();
        topBar.setTitle("倒数日");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        matters = LitePal.findAll(Matter.class);
        rv.setLayoutManager(new LinearLayoutManager(context));
        matterAdapter = new MatterGridAdapter(matters);
        rv.setAdapter(matterAdapter);
        onResume();
        topBar.addRightImageButton(R.mipmap.baseline_add_white_24, R.id.top_bar_item).setOnClickListener(view -> onAddClick(view));
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        topBar.post(this::openMatterAdd);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMatters(matterAdapter);
    }
}
