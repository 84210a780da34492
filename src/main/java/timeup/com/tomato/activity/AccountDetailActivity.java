/*
 * Shows one bookkeeping record passed in the launching Intent's extras and lets the user delete
 * it. initView adds the top-bar buttons, then initDatabaseAndViews has to run before
 * bindRecordData, because binding writes into the views it looks up. Deleting removes the row from
 * the record table by id, posts a RefreshEvent on the default EventBus so subscribers can reload,
 * and closes the screen. onActivityResult repeats the same display step with values from a
 * returned Intent for request code 2.
 */
package timeup.com.tomato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.RefreshEvent;
import timeup.com.tomato.view.account.adapter_tablelist;
import timeup.com.tomato.view.account.RecordDatabaseHelper;

/**
 * 针对记录详情
 */
public class AccountDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.imageProperty)
    ImageView imageProperty;
    @BindView(R.id.propertyText)
    TextView propertyText;
    @BindView(R.id.moneytext)
    TextView moneytext;
    @BindView(R.id.remarktext)
    TextView remarktext;
    @BindView(R.id.datetext)
    TextView datetext;
    /**
     * These four are found with findViewById in initDatabaseAndViews, using the same ids as the
     * bound moneytext, remarktext and datetext fields plus paymethodtext. bindRecordData and
     * onActivityResult write the record's values through them.
     */
    TextView moneyText;
    TextView remarkText;
    TextView dateText;
    TextView payMethodText;
    /**
     * These hold the values of the record now shown. bindRecordData and a result with request code
     * 2 replace them, and recordId is the only one the delete reads.
     */
    String propertyName = "";
    String recordId = "";
    double money = 0;
    String recordDate =  "";
    String remark =  "";
    String payMethod =  "";
    /**
     * Each screen opens its own helper in initView and closes its handle in onDestroy.
     */
    SQLiteDatabase database;
    RecordDatabaseHelper dbHelper;
    /**
     * Opens the writable database that deleteRecord needs before any view lookup. payMethodText
     * has no bound counterpart, so findViewById here is its only source.
     */
    void initDatabaseAndViews() {
        dbHelper = new RecordDatabaseHelper(this, "record.db", null, 1);
        database = dbHelper.getWritableDatabase();
        imageProperty = findViewById(R.id.imageProperty);
        propertyText = findViewById(R.id.propertyText);
        moneyText = findViewById(R.id.moneytext);
        remarkText = findViewById(R.id.remarktext);
        dateText = findViewById(R.id.datetext);
        payMethodText = findViewById(R.id.paymethodtext);
    }

    void bindRecordData() {
        // getExtras returns null when the Intent carries no extras, so this screen needs to be
        // launched with the keys read below. A missing money key yields 0.0 from getDouble.
        Bundle bundle = getIntent().getExtras();
        propertyName = bundle.getString("property");
        recordId = bundle.getString("id");
        bundle.getString("inorout");
        recordDate = bundle.getString("date");
        money = bundle.getDouble("money");
        remark = bundle.getString("remark");
        payMethod = bundle.getString("paymethod");
        adapter_tablelist.setPropertyImage(propertyName,imageProperty);
        propertyText.setText(propertyName);
        // String concatenation uses Double.toString, so 12.5 shows as "12.5" and 3 shows as "3.0",
        // with no currency formatting.
        moneyText.setText(""+money);
        remarkText.setText(remark);
        dateText.setText(recordDate);
        payMethodText.setText(payMethod);
    }

    private void onBackClick(View view){
        finish();
    }
    private void deleteRecord(DialogInterface dialog, int which) {
        // Deletes rows whose id equals recordId. If none match, nothing is removed, but the event
        // is still posted and the screen still closes.
        database.delete("record","id=?",new String[]{recordId});
        // Posted before finish so listeners still refresh after this screen is gone.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    private void showDeleteConfirm(View view){
        new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage("确定删除吗？")
                .setPositiveButton("确定",(dialog, which)->
                        deleteRecord(dialog,which))
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        topbar.setTitle("详情");
        topbar.addRightTextButton("删除", R.id.top_bar_item).setOnClickListener(this::showDeleteConfirm);
        initDatabaseAndViews();
        bindRecordData();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled; any other result leaves the shown values
        // as they were. getDoubleExtra falls back to 0.00 when money is absent.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            propertyName = data.getStringExtra("property");
            recordId = data.getStringExtra("id");
            data.getStringExtra("inorout");
            recordDate = data.getStringExtra("date");
            money = data.getDoubleExtra("money",0.00);
            remark = data.getStringExtra("remark");
            payMethod = data.getStringExtra("paymethod");
            adapter_tablelist.setPropertyImage(propertyName,imageProperty);
            propertyText.setText(propertyName);
            moneyText.setText(""+money);
            remarkText.setText(remark);
            dateText.setText(recordDate);
            payMethodText.setText(payMethod);
        }
    }
}
