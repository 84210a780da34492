/*
 * Edits a matter that start hands over in a static field. initView fills the type spinner through
 * MatterAddActivity.showTypes, selects the matter's type, and loads its text and target date into
 * the fields and into calendar. pickDate changes only calendar and the date label. saveMatter
 * writes the content, date and type back into the object and saves it, so screens holding that
 * object show the change.
 */
package timeup.com.tomato.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.entity.TypeBean;

/**
 * 编辑事项: the add screen's fields filled from the matter; save writes them into that same object
 * and its row, so the lists holding it show the change.
 */
public class MatterEditActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * The matter being edited: the object the detail screen and the caller's list hold.
     */
    private static Matter matter;
    private EditText etContent;
    private TextView tvDate;
    private Spinner spType;
    private List<TypeBean> types;
    /**
     * The target date being edited: it starts as now, initView resets it from the matter, pickDate
     * changes it and saveMatter reads it.
     */
    private Calendar calendar = Calendar.getInstance();

    public static void start(Context context, Matter matter) {
        MatterEditActivity.matter = matter;
        context.startActivity(new Intent(context, MatterEditActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_edit;
    }

    @Override
    protected void initView() {
        topBar.setTitle("编辑事项");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.top_bar_item).setOnClickListener(v -> saveMatter());
        etContent = findViewById(R.id.et_matter_content);
        tvDate = findViewById(R.id.tv_target_date);
        spType = findViewById(R.id.sp_type);
        types = MatterAddActivity.showTypes(spType);
        // If no type's id matches, for example a type id of 0 from adding with no types, the
        // spinner stays on its first item, and saving then stores that item's id.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId() == matter.getTypeId()) {
                spType.setSelection(i);
            }
        }
        etContent.setText(matter.getMatterContent());
        calendar.setTime(matter.getTargetDate());
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        tvDate.setOnClickListener(v -> pickDate());
    }

    private void pickDate() {
        new DatePickerDialog(this, (view, year, month, day) -> {
            // Calendar and the picker both use 0-based months, so no adjustment is needed; the
            // time of day from the original date is kept.
            calendar.set(year, month, day);
            tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void saveMatter() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入事项内容");
            return;
        }
        // Only the content is checked, since calendar always holds a date.
        matter.setMatterContent(content);
        matter.setTargetDate(calendar.getTime());
        // With no stored types the position is -1, and the old type id is kept.
        if (spType.getSelectedItemPosition() >= 0) {
            matter.setTypeId(types.get(spType.getSelectedItemPosition()).getId());
        }
        // The matter came from the database, so save updates its row.
        matter.save();
        finish();
    }
}
