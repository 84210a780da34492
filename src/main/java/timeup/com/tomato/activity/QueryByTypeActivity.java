/*
 * Lists the matters whose typeId equals the id of the TypeBean passed as the serializable "type"
 * extra. MatterLinearAdapter shows them from a list this activity owns. Callers must pass that
 * extra, since its name and id are used without a check.
 */
package timeup.com.tomato.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.adapter.MatterLinearAdapter;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.entity.TypeBean;

/**
 * The matters of the type passed in the "type" extra, titled with the type's name.
 */
public class QueryByTypeActivity extends AdActivity {
    private TypeBean type;
    /**
     * The adapter holds this very object, so onResume refills it instead of replacing it.
     */
    private final List<Matter> matters = new ArrayList<>();
    private MatterLinearAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_by_type;
    }

    @Override
    protected void initView() {
        type = (TypeBean) getIntent().getSerializableExtra("type");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(type.getName());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_matters);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MatterLinearAdapter(matters);
        rv.setAdapter(adapter);
    }

    /**
     * Reloads on each return, so matters edited or deleted from the detail screen are current.
     */
    @Override
    protected void onResume() {
        super.onResume();
        matters.clear();
        // The id is bound as a string argument to the typeId condition.
        matters.addAll(LitePal.where("typeId = ?", String.valueOf(type.getId())).find(Matter.class));
        adapter.notifyDataSetChanged();
    }
}
