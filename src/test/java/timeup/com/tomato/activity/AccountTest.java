/*
 * Drives the bookkeeping screens under Robolectric and checks what the user sees. One test saves
 * an expense and an income from the keypad, follows the started intents to the bill list and a
 * record's detail, and deletes a record. Another checks how the keypad edits the amount. A third
 * writes rows straight into the record database and checks the month filter and the totals.
 */
package timeup.com.tomato.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import timeup.com.tomato.R;
import timeup.com.tomato.view.account.RecordDatabaseHelper;

/** Bookkeeping: AccountActivity → AccountBillActivity → AccountDetailActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AccountTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task queued on the main looper, so work a click posts has finished before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks each view in order, idling after each, and returns the amount display; for KEY_1,
     * KEY_2, KEY_DOT, KEY_5 it returns "12.5".
     */
    private static String keys(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            idle();
        }
        return text(a, R.id.money_show);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView.ViewHolder row(Activity bill, int position) {
        return ((RecyclerView) bill.findViewById(R.id.rec_day)).findViewHolderForAdapterPosition(position);
    }

    private static int rows(Activity bill) {
        return ((RecyclerView) bill.findViewById(R.id.rec_day)).getAdapter().getItemCount();
    }

    /**
     * Takes the next intent the source activity started, which the shadow then no longer returns,
     * and checks its target class. It then creates, starts and resumes that activity with the
     * intent.
     */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    @Test
    public void recordBillDetailDelete() {
        // Saving before a category is chosen, and then before an amount is entered, gives two
        // different toasts, so the checks come in this order.
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        idle();
        keys(a, R.id.KEY_DONE);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        // The first page of the category grid is child 0 of the pager; its first cell is the
        // category later shown as 餐饮.
        GridView page = (GridView) ((ViewPager) a.findViewById(R.id.viewPagerGrid)).getChildAt(0);
        page.getChildAt(0).performClick();
        keys(a, R.id.KEY_DONE);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        // The amount is 12.5, and the remark tapped next is the one the detail later shows as 早餐.
        assertEquals("12.5", keys(a, R.id.KEY_1, R.id.KEY_2, R.id.KEY_DOT, R.id.KEY_5));
        ((RecyclerView) a.findViewById(R.id.rv_remark)).getChildAt(0).performClick();
        assertEquals("0", keys(a, R.id.KEY_DONE));
        assertEquals("记账成功", ShadowToast.getTextOfLatestToast());
        keys(a, R.id.tv_in);
        page = (GridView) ((ViewPager) a.findViewById(R.id.viewPagerGrid)).getChildAt(0);
        page.getChildAt(0).performClick();
        keys(a, R.id.KEY_3, R.id.KEY_DONE);
        assertEquals("记账成功", ShadowToast.getTextOfLatestToast());

        keys(a, R.id.KEY_BILL);
        AccountBillActivity bill = follow(a, AccountBillActivity.class);
        // Two records are listed, and row 0 is the income saved second, shown as "+3". The totals
        // show 3 and 12.5 with no trailing ".0".
        assertEquals(2, rows(bill));
        assertEquals("3", text(bill, R.id.labelin));
        assertEquals("12.5", text(bill, R.id.labelout));
        assertEquals("+3", ((TextView) row(bill, 0).itemView.findViewById(R.id.moneyText)).getText().toString());
        row(bill, 1).itemView.performClick();
        idle();

        AccountDetailActivity detail = follow(bill, AccountDetailActivity.class);
        assertEquals("餐饮", text(detail, R.id.propertyText));
        assertEquals("12.5", text(detail, R.id.moneytext));
        assertEquals("早餐", text(detail, R.id.remarktext));
        // The record's date is today as yyyy-MM-dd and its payment method is 现金, though neither
        // was set on the keypad.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(detail, R.id.datetext));
        assertEquals("现金", text(detail, R.id.paymethodtext));
        detail.findViewById(R.id.top_bar_item).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The bill activity created earlier is checked without being rebuilt: one row is left and
        // the expense total is back to "0".
        assertTrue(detail.isFinishing());
        assertEquals(1, rows(bill));
        assertEquals("3", text(bill, R.id.labelin));
        assertEquals("0", text(bill, R.id.labelout));
    }

    @Test
    public void keypadAmountRules() {
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        idle();
        assertEquals("0", text(a, R.id.money_show));
        // Zeros typed on "0" add nothing, and the first other digit replaces the 0.
        assertEquals("0", keys(a, R.id.KEY_0, R.id.KEY_0));
        assertEquals("7", keys(a, R.id.KEY_7));
        // 7 then 0 gives 70; a second dot is ignored, so the display stays 70.
        assertEquals("70.", keys(a, R.id.KEY_0, R.id.KEY_DOT, R.id.KEY_DOT));
        assertEquals("70.9", keys(a, R.id.KEY_9, R.id.KEY_DOT));
        // Each delete drops the last character: 70.9, 70., 70, 7.
        assertEquals("7", keys(a, R.id.KEY_DELETE, R.id.KEY_DELETE, R.id.KEY_DELETE));
        assertEquals("0", keys(a, R.id.KEY_DELETE));
        assertEquals("0", keys(a, R.id.KEY_DELETE));
        // A dot typed on "0" keeps the leading zero: 0., 0.0, 0.05.
        assertEquals("0.05", keys(a, R.id.KEY_DOT, R.id.KEY_0, R.id.KEY_5));
    }

    @Test
    public void billFiltersByMonthAndTotals() {
        // Calendar.add moves January back to December of the previous year, so last month's prefix
        // carries the right year.
        Calendar now = Calendar.getInstance();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        String thisMonth = new SimpleDateFormat("yyyy-MM-").format(now.getTime());
        String lastMonth = new SimpleDateFormat("yyyy-MM-").format(before.getTime());
        // Opens the app's record.db at version 1 and writes rows before any activity starts; dates
        // are stored as yyyy-MM-dd text.
        SQLiteDatabase db = new RecordDatabaseHelper(app, "record.db", null, 1).getWritableDatabase();
        insert(db, thisMonth + "01", "收入", 1.1);
        insert(db, thisMonth + "02", "收入", 2.2);
        insert(db, thisMonth + "02", "支出", 10.25);
        insert(db, lastMonth + "28", "支出", 100);
        // This is the same month one year earlier, and it must stay out of the list, so the filter
        // uses the year as well as the month.
        insert(db, (now.get(Calendar.YEAR) - 1) + "-" + thisMonth.substring(5) + "03", "支出", 7);
        db.close();

        AccountActivity a = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        keys(a, R.id.KEY_BILL);
        AccountBillActivity bill = follow(a, AccountBillActivity.class);
        // Only this month's three rows are listed. The income total shows 3.3, although adding the
        // doubles 1.1 and 2.2 gives 3.3000000000000003.
        assertEquals(3, rows(bill));
        assertEquals("3.3", text(bill, R.id.labelin));
        assertEquals("10.25", text(bill, R.id.labelout));

        bill.findViewById(R.id.choose_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Calendar months are 0-based, so the label adds 1; only the 100 expense on the 28th
        // remains.
        assertEquals((before.get(Calendar.MONTH) + 1) + "月", text(bill, R.id.label_month));
        assertEquals(1, rows(bill));
        assertEquals("0", text(bill, R.id.labelin));
        assertEquals("100", text(bill, R.id.labelout));
    }

    private static void insert(SQLiteDatabase db, String date, String inOrOut, double money) {
        ContentValues values = new ContentValues();
        values.put("property", "其他");
        values.put("inorout", inOrOut);
        values.put("money", money);
        values.put("date", date);
        db.insert("record", null, values);
    }
}
