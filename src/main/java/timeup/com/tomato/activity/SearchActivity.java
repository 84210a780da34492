/*
 * Lists the notes whose title contains a keyword passed in the "title" extra. initView reads the
 * keyword, titles the bar, wires the adapter and calls startSearch, which posts queryLogs to the
 * UI thread. queryLogs runs a LitePal LIKE query on the title column and hands the rows to the
 * adapter 500 ms later through showResults. Tapping a result opens NoteEditActivity on that note.
 */
package timeup.com.tomato.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.adapter.NoteAdapter;
import timeup.com.tomato.entity.LogModel;

public class SearchActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    private NoteAdapter adapter;
    /**
     * Replaced as a whole by queryLogs; showResults gives whatever it holds to the adapter.
     */
    private List<LogModel> results = new ArrayList<>();
    private String keyword;


    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NoteEditActivity.startEditor(activity, this.adapter.getItem(position));
    }

    private void showResults() {
        adapter.setList(results);
    }

    private void queryLogs() {
        // The keyword is wrapped in % wildcards, so LIKE matches any title that contains it.
        results = LitePal.where("title like ?", "%" + keyword + "%").find(LogModel.class);
        // Until this fires the adapter has no data set.
        topBar.postDelayed(() -> showResults(), 500);

    }

    private void startSearch() {
        topBar.post(() -> queryLogs());
    }

    /**
     * keyword becomes both the search keyword and part of the title bar text.
     */
    public static void startActivity(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("title", keyword);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        rv.setLayoutManager(new LinearLayoutManager(context));
        //获取搜索标题
        keyword = getIntent().getStringExtra("title");
        getIntent().getIntExtra("type", -1);
        // A keyword of "work" gives the title "work搜索结果".
        topBar.setTitle(keyword + "搜索结果");

        adapter = new NoteAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setEmptyView(R.layout.view_empty);
        startSearch();
    }
}
