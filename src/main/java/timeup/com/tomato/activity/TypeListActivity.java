/*
 * Lists every TypeBean row from LitePal and, on a tap, opens QueryByTypeActivity with the chosen
 * type passed as the "type" extra. The list, adapter and click listeners are rebuilt in onResume,
 * so types changed elsewhere appear when the user comes back. The banner is loaded once in
 * initView, and the back icon closes the screen.
 */
package timeup.com.tomato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.adapter.TypeListAdapter;
import timeup.com.tomato.entity.TypeBean;

public class TypeListActivity extends AdActivity implements View.OnClickListener {

    private ImageView ivBack;
    private RecyclerView recyclerView;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_list;
    }

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // Fills the @BindView banner field after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        loadBanner(bannerView, findViewById(R.id.bannerContainer));
    }

    @Override
    protected boolean isBannerEnabled() {
        return true;
    }

    /**
     * Looks views up by id on every call instead of through ButterKnife, and builds a fresh
     * adapter from the current table contents.
     */
    private void setupList() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        TypeListAdapter adapter = new TypeListAdapter();
        adapter.setTypes(loadTypes());
        recyclerView.setAdapter(adapter);
        adapter.setOnTypeClickListener(new TypeListAdapter.TypeClickListener() {
            @Override
            public void onTypeClick(int position) {
                // Queries the table again and indexes the result by the clicked position, so that
                // position must match the order findAll returned when the adapter was filled.
                TypeBean typeBean = loadTypes().get(position);
                Intent intent = new Intent(TypeListActivity.this, QueryByTypeActivity.class);
                intent.putExtra("type", typeBean);
                startActivity(intent);
            }

            // Long presses are accepted but do nothing.
            @Override
            public void onTypeLongClick(int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public List<TypeBean> loadTypes() {
        return LitePal.findAll(TypeBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here rather than in initView reloads the list each time the screen returns to
        // the foreground.
        setupList();
    }
}
