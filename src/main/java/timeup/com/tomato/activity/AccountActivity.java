/*
 * Records one income or expense entry in the record table of record.db. The entry goes through a
 * writable SQLiteDatabase that initView opens and onDestroy closes. Every click goes to onClick:
 * the income and expense tabs rebuild the type pages through showTypes, and the keypad edits the
 * amount text in moneyShow. The done key gathers the type shown in tvShow, the amount, recordDate,
 * the pay button's text and the selected remarks into one inserted row. initView and chooseDate
 * both keep recordDate zero-padded as yyyy-MM-dd, which is the form AccountBillActivity matches by
 * month prefix.
 */
package timeup.com.tomato.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.view.account.AccountPageAdapter;
import timeup.com.tomato.view.account.AccountTypeItem;
import timeup.com.tomato.view.account.RecordDatabaseHelper;
import timeup.com.tomato.view.account.RemarkItem;
import timeup.com.tomato.view.account.adapter_KeepAccountRemarkShowRv;
import timeup.com.tomato.view.account.adapter_KeepAccountViewpager;

/**
 * 记一笔账：收入或支出、类型、金额（数字键盘）、日期、支付方式和备注，完成时存进 record 表。
 */
public class AccountActivity extends AdActivity {
    /**
     * Filled by AccountActivity_ViewBinding.
     */
    QMUITopBarLayout topBar;
    Button btnDate;
    Button btnPayMode;
    ImageView ivShow;
    /**
     * The amount as typed, parsed in saveRecord; Double.parseDouble accepts a trailing dot, so
     * "12." saves as 12.0.
     */
    TextView moneyShow;
    /**
     * Holds the chosen type's name, which is passed to each AccountPageAdapter; an empty text is
     * what saveRecord takes to mean no type is chosen.
     */
    TextView tvShow;
    TextView tvIn;
    TextView tvOut;
    ViewPager mViewPagerGrid;

    /**
     * The first entry is the default; the dialog's index maps into this array, and the button's
     * text is what gets stored.
     */
    private static final String[] PAY_METHODS = {"现金", "微信", "支付宝", "银行卡"};
    /**
     * Each entry becomes a toggleable RemarkItem; the selected ones are joined into the remark
     * column.
     */
    private static final String[] REMARKS = {"早餐", "午餐", "晚餐", "零食", "打车", "网购"};

    /**
     * "收入" or "支出", stored as is in the inorout column.
     */
    private String inOrOut = "支出";
    /**
     * yyyy-MM-dd, the format AccountBillActivity filters the month by.
     */
    private String recordDate;
    private List<RemarkItem> remarks = new ArrayList<>();
    private adapter_KeepAccountRemarkShowRv remarkAdapter;
    /**
     * Opened in initView and closed in onDestroy, so it is only valid between the two.
     */
    private SQLiteDatabase database;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        topBar.setTitle("记账");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Same file name and version as AccountBillActivity, so both screens work on one table.
        database = new RecordDatabaseHelper(this, "record.db", null, 1).getWritableDatabase();

        recordDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        btnDate.setText(recordDate);
        btnPayMode.setText(PAY_METHODS[0]);
        moneyShow.setText("0");

        for (String remark : REMARKS) {
            remarks.add(new RemarkItem(remark));
        }
        RecyclerView remarkList = findViewById(R.id.rv_remark);
        remarkList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        remarkAdapter = new adapter_KeepAccountRemarkShowRv(remarks);
        remarkList.setAdapter(remarkAdapter);

        // Starts on the expense tab, matching the default of inOrOut.
        showTypes("支出");
    }

    /**
     * Switches between income and expense: the type pages change and the chosen type is cleared.
     */
    private void showTypes(String kind) {
        inOrOut = kind;
        tvOut.setSelected("支出".equals(kind));
        tvIn.setSelected("收入".equals(kind));
        // Clearing the shown type makes saveRecord refuse until a type from the new tab is picked,
        // so an expense type cannot be saved as income.
        tvShow.setText("");
        ivShow.setImageDrawable(null);
        List<AccountTypeItem> types = "收入".equals(kind) ? AccountTypeItem.IN_TYPES : AccountTypeItem.OUT_TYPES;
        int lineNum = getResources().getInteger(R.integer.account_type_title_line_num);
        // Each page holds two rows of lineNum columns.
        int pageSize = lineNum * 2;
        List<View> pages = new ArrayList<>();
        // Makes ceil(size / pageSize) pages: with lineNum 5 and 12 types, pageSize is 10 and i
        // runs 0 and 1 (20 is not below 12), giving 2 pages; an empty list gives none. Each grid
        // gets the full list and its page index.
        for (int i = 0; i * pageSize < types.size(); i++) {
            GridView grid = new GridView(this);
            grid.setNumColumns(lineNum);
            grid.setAdapter(new AccountPageAdapter(this, types, i, tvShow, ivShow));
            pages.add(grid);
        }
        mViewPagerGrid.setAdapter(new adapter_KeepAccountViewpager(pages));
    }

    /**
     * A digit key: "0" followed by a digit becomes that digit, otherwise the digit is appended.
     */
    void inputDigit(String digit) {
        String money = moneyShow.getText().toString();
        // Only the exact text "0" is replaced: "0" then 5 gives "5", but "0." then 5 gives "0.5".
        // There is no length limit.
        moneyShow.setText("0".equals(money) ? digit : money + digit);
    }

    /**
     * The dot key: only one dot in the amount.
     */
    void inputDot() {
        String money = moneyShow.getText().toString();
        // "12" becomes "12."; "12.5" is left as is.
        if (!money.contains(".")) {
            moneyShow.setText(money + ".");
        }
    }

    /**
     * The delete key: drops the last character; an emptied amount shows "0".
     */
    void deleteLast() {
        String money = moneyShow.getText().toString();
        // "12.5" becomes "12."; a single character, or "0" itself, becomes "0".
        moneyShow.setText(money.length() > 1 ? money.substring(0, money.length() - 1) : "0");
    }

    /**
     * The done key: saves one record, or refuses with a message when no type is chosen or the
     * amount is zero.
     */
    void saveRecord() {
        String property = tvShow.getText().toString();
        // "0." parses to 0.0 and is refused by the amount check below.
        double money = Double.parseDouble(moneyShow.getText().toString());
        if (property.isEmpty()) {
            showToast("请选择类型");
            return;
        }
        if (money <= 0) {
            showToast("请输入金额");
            return;
        }
        // Selected remarks are joined in REMARKS order with single spaces, e.g. 午餐 and 打车 give "午餐
        // 打车". Each one is deselected so the next entry starts with none; notifyDataSetChanged
        // below redraws them.
        StringBuilder remark = new StringBuilder();
        for (RemarkItem item : remarks) {
            if (item.isSelected()) {
                if (remark.length() > 0) {
                    remark.append(" ");
                }
                remark.append(item.getText());
                item.setSelected(false);
            }
        }
        ContentValues values = new ContentValues();
        // The keys are the column names AccountBillActivity reads back.
        values.put("property", property);
        values.put("inorout", inOrOut);
        values.put("money", money);
        values.put("date", recordDate);
        values.put("remark", remark.toString());
        values.put("paymethod", btnPayMode.getText().toString());
        database.insert("record", null, values);
        showToast("记账成功");
        // Only the amount is reset; the type, date and pay method stay, so several similar entries
        // can be typed in a row.
        moneyShow.setText("0");
        remarkAdapter.notifyDataSetChanged();
    }

    private void chooseDate() {
        // The dialog opens on the date chosen so far.
        String[] parts = recordDate.split("-");
        new DatePickerDialog(this, (view, year, month, day) -> {
            recordDate = String.format("%d-%02d-%02d", year, month + 1, day);
            btnDate.setText(recordDate);
        }, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2])).show();
    }

    private void choosePayMethod() {
        // The chosen text goes into btnPayMode, and saveRecord stores that text.
        new AlertDialog.Builder(this)
                .setTitle("支付方式")
                .setItems(PAY_METHODS, (dialog, which) -> btnPayMode.setText(PAY_METHODS[which]))
                .show();
    }

    /**
     * Any id not listed below is taken as a digit key.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_out) {
            showTypes("支出");
        } else if (id == R.id.tv_in) {
            showTypes("收入");
        } else if (id == R.id.btn_date) {
            chooseDate();
        } else if (id == R.id.btn_pay_mode) {
            choosePayMethod();
        } else if (id == R.id.KEY_DOT) {
            inputDot();
        } else if (id == R.id.KEY_DELETE) {
            deleteLast();
        } else if (id == R.id.KEY_DONE) {
            saveRecord();
        } else if (id == R.id.KEY_BILL) {
            startActivity(new Intent(this, AccountBillActivity.class));
        } else {
            // The ten digit keys show their digit as their text.
            inputDigit(((TextView) v).getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // The database is closed before super.onDestroy.
        database.close();
        super.onDestroy();
    }
}
