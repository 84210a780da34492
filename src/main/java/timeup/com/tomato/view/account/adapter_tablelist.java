/*
 * Binds rows of the record table to item_tablelist views. BaseQuickAdapter calls convert for each
 * row it shows. The sign is "+" only when inorout equals 收入, so any other value, null included,
 * shows as spending.
 */
package timeup.com.tomato.view.account;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;

import timeup.com.tomato.R;

/**
 * 账单列表：每行一笔账（类型图标、类型、备注、日期、金额，支出带 "-"，收入带 "+"）。
 */
public class adapter_tablelist extends BaseQuickAdapter<adapter_tablelist.Record, BaseViewHolder> {
    /**
     * 金额最多两位小数，去掉末尾的 0：3.0 显示为 3，12.50 显示为 12.5。
     */
    public static final DecimalFormat MONEY_FORMAT = new DecimalFormat("0.##");

    public adapter_tablelist() {
        super(R.layout.item_tablelist);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Record record) {
        setPropertyImage(record.property, helper.getView(R.id.imageProperty));
        helper.setText(R.id.propertyText, record.property);
        helper.setText(R.id.remarkText, record.remark);
        helper.setText(R.id.dateText, record.date);
        // Example: money 12.5 with inorout 支出 shows "-12.5"; 3.0 with 收入 shows "+3".
        helper.setText(R.id.moneyText, ("收入".equals(record.inorout) ? "+" : "-") + MONEY_FORMAT.format(record.money));
    }

    /**
     * 按类型名称设置图标（支出和收入类型都找）；没有这个名称时不改动。
     */
    public static void setPropertyImage(String name, ImageView imageView) {
        // Spending types are searched before income types, and the first name that matches wins.
        for (AccountTypeItem item : AccountTypeItem.OUT_TYPES) {
            if (item.name.equals(name)) {
                imageView.setImageResource(item.iconRes);
                return;
            }
        }
        for (AccountTypeItem item : AccountTypeItem.IN_TYPES) {
            if (item.name.equals(name)) {
                imageView.setImageResource(item.iconRes);
                return;
            }
        }
    }

    /**
     * record 表的一行。
     */
    public static class Record {
        /**
         * These fields mirror the record table's columns; id is its autoincrement key.
         */
        public long id;
        public String property;
        public String inorout;
        public double money;
        public String date;
        public String remark;
        public String paymethod;
    }
}
