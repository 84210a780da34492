/*
 * Lists one month of the record table that AccountActivity writes, with that month's income and
 * expense totals. initView opens record.db, sets up the list and the month picker, loads the
 * current month and then registers with EventBus. loadMonth runs again when the month changes or a
 * RefreshEvent arrives. onDestroy unregisters before closing the database. A row click sends every
 * field of that record to AccountDetailActivity as extras.
 */
package timeup.com.tomato.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.RefreshEvent;
import timeup.com.tomato.view.account.RecordDatabaseHelper;
import timeup.com.tomato.view.account.adapter_tablelist;

/**
 * 账单：所选月份的每笔账和收入、支出合计，点一行看详情。
 */
public class AccountBillActivity extends AdActivity {
    /**
     * Filled by AccountBillActivity_ViewBinding.
     */
    QMUITopBarLayout topBar;
    TextView label_year;
    TextView label_month;
    TextView labelout;
    TextView labelin;
    LinearLayout choose_date;
    RecyclerView rec_day;

    /**
     * year and month pick the month loadMonth shows; the picker changes both.
     */
    private int year;
    /**
     * 1 to 12.
     */
    private int month;
    private adapter_tablelist adapter;
    private SQLiteDatabase database;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bill;
    }

    @Override
    protected void initView() {
        topBar.setTitle("账单");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Same file name and version as AccountActivity, so this reads the table that screen
        // writes.
        database = new RecordDatabaseHelper(this, "record.db", null, 1).getWritableDatabase();

        adapter = new adapter_tablelist();
        rec_day.setLayoutManager(new LinearLayoutManager(this));
        rec_day.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        choose_date.setOnClickListener(v -> chooseMonth());

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; the +1 keeps the field in its 1 to 12 range.
        month = calendar.get(Calendar.MONTH) + 1;
        loadMonth();
        // Registered after the first load, once the adapter and database that onRefresh's
        // loadMonth uses are set.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the chosen month's records, newest date first, and its income and expense totals.
     * Dates are stored as yyyy-MM-dd, so the month is the prefix "yyyy-MM-".
     */
    void loadMonth() {
        label_year.setText(year + "年");
        label_month.setText(month + "月");
        List<adapter_tablelist.Record> records = new ArrayList<>();
        double in = 0;
        double out = 0;
        // Sorting the text dates works only because they are zero-padded yyyy-MM-dd; on the same
        // day, the higher id, inserted later, comes first.
        Cursor cursor = database.rawQuery("select * from record where date like ? order by date desc, id desc",
                new String[]{String.format("%d-%02d-%%", year, month)});
        while (cursor.moveToNext()) {
            adapter_tablelist.Record record = new adapter_tablelist.Record();
            record.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            record.property = cursor.getString(cursor.getColumnIndexOrThrow("property"));
            record.inorout = cursor.getString(cursor.getColumnIndexOrThrow("inorout"));
            record.money = cursor.getDouble(cursor.getColumnIndexOrThrow("money"));
            record.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
            record.remark = cursor.getString(cursor.getColumnIndexOrThrow("remark"));
            record.paymethod = cursor.getString(cursor.getColumnIndexOrThrow("paymethod"));
            // Any value other than "收入" counts as expense.
            if ("收入".equals(record.inorout)) {
                in += record.money;
            } else {
                out += record.money;
            }
            records.add(record);
        }
        // The cursor is closed before the views are updated.
        cursor.close();
        adapter.setList(records);
        labelin.setText(adapter_tablelist.MONEY_FORMAT.format(in));
        labelout.setText(adapter_tablelist.MONEY_FORMAT.format(out));
    }

    private void chooseMonth() {
        // The picker opens on day 1 of the shown month; the day picked is ignored, and m is
        // 0-based, hence the +1.
        new DatePickerDialog(this, (view, y, m, d) -> {
            year = y;
            month = m + 1;
            loadMonth();
        }, year, month - 1, 1).show();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter adapter shadows the field, so this.adapter is used to get a typed Record.
        adapter_tablelist.Record record = this.adapter.getItem(position);
        Intent intent = new Intent(this, AccountDetailActivity.class);
        intent.putExtra("property", record.property);
        // The id goes as a String while money stays a double extra; the receiver has to read each
        // with the matching type.
        intent.putExtra("id", String.valueOf(record.id));
        intent.putExtra("inorout", record.inorout);
        intent.putExtra("date", record.date);
        intent.putExtra("money", record.money);
        intent.putExtra("remark", record.remark);
        intent.putExtra("paymethod", record.paymethod);
        startActivity(intent);
    }

    /**
     * Posted by AccountDetailActivity after a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        loadMonth();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the database closes, so no RefreshEvent can run loadMonth on a
        // closed database.
        EventBus.getDefault().unregister(this);
        database.close();
        super.onDestroy();
    }
}
