package timeup.com.tomato.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.entity.TypeBean;

/**
 * 添加事项: text, target date and type; the saved matter is also added to the caller's list.
 */
public class MatterAddActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * The caller's list, which its adapter shows; the list screens do not reload it from the
     * database, so the new matter is added to this same object.
     */
    private static List<Matter> matters;
    private EditText etContent;
    private TextView tvDate;
    private Spinner spType;
    private List<TypeBean> types;
    /**
     * Null until a date is picked; saving is refused until then.
     */
    private Date targetDate;

    /**
     * The only way to open this screen. saveMatter adds to matters, which only this method sets,
     * and a later call replaces the list.
     */
    public static void start(Context context, List<Matter> matters) {
        MatterAddActivity.matters = matters;
        context.startActivity(new Intent(context, MatterAddActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_add;
    }

    @Override
    protected void initView() {
        topBar.setTitle("添加事项");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.top_bar_item).setOnClickListener(v -> saveMatter());
        etContent = findViewById(R.id.et_matter_content);
        tvDate = findViewById(R.id.tv_target_date);
        spType = findViewById(R.id.sp_type);
        // The returned list is in spinner order, so the selected position indexes it directly.
        types = showTypes(spType);
        tvDate.setOnClickListener(v -> pickDate());
        loadBanner(bannerView);
    }

    /**
     * Fills the spinner with the stored types' names; returns the types in the spinner's order.
     */
    static List<TypeBean> showTypes(Spinner spinner) {
        List<TypeBean> types = LitePal.findAll(TypeBean.class);
        List<String> names = new ArrayList<>();
        for (TypeBean type : types) {
            names.add(type.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return types;
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            // Only year, month and day are set. The target keeps the time of day at which the
            // dialog was opened.
            calendar.set(year, month, day);
            targetDate = calendar.getTime();
            tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(targetDate));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void saveMatter() {
        // Trimmed first, so text made only of spaces is refused.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入事项内容");
            return;
        }
        if (targetDate == null) {
            showToast("请选择目标日");
            return;
        }
        Matter matter = new Matter();
        matter.setMatterContent(content);
        matter.setTargetDate(targetDate);
        matter.setCreateDate(new Date());
        // With no stored types nothing is selected and the type id stays 0.
        if (spType.getSelectedItemPosition() >= 0) {
            matter.setTypeId(types.get(spType.getSelectedItemPosition()).getId());
        }
        // Saved before it is added to the list, so the listed object already has its row when the
        // detail or edit screen deletes or saves it.
        matter.save();
        matters.add(matter);
        finish();
    }
}
