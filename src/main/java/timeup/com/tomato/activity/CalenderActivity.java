/*
 * Shows a calendar with a list of the RecordModel entries for the selected day, read through
 * LitePal. Picking a day updates selectedDate and selectedLunar and reloads the list; onResume
 * reloads it too, so edits made elsewhere appear on return. Add and item clicks record what to
 * open in pendingMode and selectedRecord and then call showAd. afterInitView later posts
 * openPendingEditor, which opens MemoEditActivity for a new entry on the selected date or for the
 * clicked record, then clears that state.
 */
package timeup.com.tomato.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.b.b;
import com.necer.c.e_2;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.e.a;
import com.necer.f.d_2;
import com.necer.g.c;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.adapter.LogAdapter;
import timeup.com.tomato.entity.RecordModel;

/**
 * 日记本
 */
public class CalenderActivity extends AdActivity {
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.qibAdd)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private LogAdapter logAdapter;
    /**
     * selectedDate is kept in yyyy-MM-dd form, which loadRecordsForDate compares against the
     * stored date column.
     */
    private String selectedDate, selectedLunar;
    private RecordModel selectedRecord;

    /**
     * 1 means add. Any other value leads openPendingEditor to edit selectedRecord, if one is set.
     */
    private int pendingMode = -1;

    private void loadMarkedDates() {
        // Builds date-to-text and date-to-color maps over all stored records, and a repeated date
        // keeps a single key. The maps grow each pass and are given to the painter again, so after
        // the loop it has received every date. With no records nothing is passed.
        List<RecordModel> records = LitePal.findAll(RecordModel.class);
        if (records.size() > 0) {
            Map<String, String> map = new HashMap<>();
            Map<String, Integer> mapBg = new HashMap<>();

            for (RecordModel recordModel : records) {
                d_2 painter = (d_2) miui10Calendar.getCalendarPainter();
                map.put(recordModel.getDate(), "备忘录");//日期对应文本
                painter.o(map);

                mapBg.put(recordModel.getDate(), Color.RED);//日期对应颜色
                painter.n(mapBg);
            }
        }
    }

    private void openPendingEditor() {
        // Add takes precedence over a selected record. The reset afterwards keeps a later post
        // from reopening the same editor.
        if (pendingMode == 1) {
            MemoEditActivity.startForDate(context, selectedDate, selectedLunar);
        } else {
            if (selectedRecord != null) {
                MemoEditActivity.startForEdit(context, selectedRecord);
            }
        }
        selectedRecord = null;
        pendingMode = -1;
    }

    private void onBackClick(View view){
        finish();
    }
    private void onAddClick(View view){
        pendingMode = 1;
        showAd();
    }
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Leaves pendingMode unchanged, so unless add was also pressed the edit branch runs.
        selectedRecord = logAdapter.getItem(position);
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calender;
    }

    private void loadRecordsForDate() {
        // Lists newest first by id. The date is an exact string match, so records stored in
        // another format do not appear.
        List<RecordModel> records = LitePal.order("id desc").where("date=?", selectedDate).find(RecordModel.class);
        logAdapter.setList(records);
    }

    @Override
    protected void initView() {
        topBar.setTitle("日记本");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        List<String> initDate = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        miui10Calendar.setCheckMode(com.necer.c.d_2.SINGLE_DEFAULT_CHECKED);//设置单选模式
        d_2 painter = (d_2) miui10Calendar.getCalendarPainter();
        painter.m(initDate);
        b lunar = c.a(new LocalDate()).b;
        // Today is the default-checked day: its lunar text and its yyyy-MM-dd date, as the listener
        // sets them for a picked day.
        selectedLunar = lunar.g + lunar.f;
        selectedDate = new LocalDate().toString("yyyy-MM-dd");

        miui10Calendar.setOnCalendarChangedListener(new a() {//日历状态改变监听
            @Override
            public void a(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, e_2 dateChangeBehavior) {
                // A null date only clears the heading; selectedDate keeps the previous day, so add
                // still targets it.
                if (localDate != null) {
                    b lunar = c.a(localDate).b;
                    selectedLunar = lunar.g + lunar.f;
                    // The heading uses the yyyy年MM月dd日 pattern, with month and day zero-padded.
                    tvDate.setText(localDate.toString("yyyy年MM月dd日"));
                    selectedDate = localDate.toString("yyyy-MM-dd");
                    loadRecordsForDate();
                } else {
                    tvDate.setText("");
                }
            }
        });
        qibAdd.setOnClickListener(view -> onAddClick(view));

        rv.setLayoutManager(new LinearLayoutManager(context));
        logAdapter = new LogAdapter();
        rv.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        logAdapter.setEmptyView(R.layout.view_empty);
        // This first load uses today's date set above, before any change event arrives.
        loadRecordsForDate();

        loadMarkedDates();
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        topBar.post(() -> openPendingEditor());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecordsForDate();
    }
}
