/*
 * Robolectric tests of the countdown-day screens. Every test first builds MainActivity so that its
 * seeded types and the three festival matters are in the LitePal database. The first test follows
 * the menu into the matter list, then adds a matter, checking both input checks, and opens, edits
 * and deletes it. The second checks the type counts and that a long press or a tap during a
 * refresh starts nothing. The third hosts the fragment in a bare activity. Shared helpers run the
 * main looper, follow started intents and read the row texts.
 */
package timeup.com.tomato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import timeup.com.tomato.activity.MatterAddActivity;
import timeup.com.tomato.activity.TypeListActivity;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.fragment.CountdownDayFragment;

/** Countdown days, started as the app starts it (MainActivity seeds types and matters). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CountdownDaysTest {

    @Test
    public void listAddOpenEditDelete() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.menu_list);
        // Menu position 3 is taken to be the countdown entry, so reordering the menu breaks this
        // test.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        ActivityController<Activity> list = next(main);
        // At first only the three seeded festivals are listed, in this order.
        assertEquals(Arrays.asList("劳动节", "国庆节", "春节"), names(list.get(), R.id.rv));

        list.get().findViewById(R.id.top_bar_item).performClick();
        Activity add = next(list.get()).get();
        add.findViewById(R.id.top_bar_item).performClick();
        // Saving with empty content is refused with a toast.
        assertEquals("请输入事项内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_matter_content)).setText("复习");
        add.findViewById(R.id.top_bar_item).performClick();
        // Content alone is not enough: without a target date the save is refused, the screen stays
        // open and no row is written, so the count stays at 3.
        assertEquals("请选择目标日", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(3, LitePal.findAll(Matter.class).size());
        Calendar day = Calendar.getInstance();
        // Ten days ahead, so the new row must read "还有 10".
        day.add(Calendar.DAY_OF_MONTH, 10);
        add.findViewById(R.id.tv_target_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, the same as Calendar.MONTH, so no offset is needed.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date callback reach the screen before the save click.
        idle();
        add.findViewById(R.id.top_bar_item).performClick();
        // Finishing the screen is the sign that the save was accepted.
        assertTrue(add.isFinishing());
        // The list is paused and resumed before reading, so the new matter must be showing by the
        // time it resumes.
        list.pause().resume();
        // Each row joins content, status and day count, for example "复习 还有 10".
        List<String> rows = rows(list.get(), R.id.rv, R.id.matter_content, R.id.matter_status, R.id.matter_days);
        assertTrue(rows.contains("复习 还有 10"));
        long last = Long.MIN_VALUE;
        for (String row : rows) {
            String[] f = row.split(" ");
            // Past days (已经) count as negative and future ones as positive: "已经 5" gives -5 and
            // "还有 10" gives 10. The loop checks that these values never decrease down the list.
            long days = Long.parseLong(f[2]) * (f[1].equals("已经") ? -1 : 1);
            assertTrue("nearest first: " + rows, days >= last);
            last = days;
        }

        ActivityController<Activity> detail = open(list.get(), "复习");
        assertEquals("复习", text(detail.get(), R.id.tv_detail_content));
        // %tF formats the Calendar as yyyy-MM-dd.
        assertEquals(String.format("目标日：%tF", day), text(detail.get(), R.id.tv_detail_date));
        // Status and day count are separate views; together they read 还有10.
        assertEquals("还有10", text(detail.get(), R.id.tv_detail_status) + text(detail.get(), R.id.tv_detail_days));
        detail.get().findViewById(R.id.btn_edit).performClick();
        Activity edit = next(detail.get()).get();
        ((EditText) edit.findViewById(R.id.et_matter_content)).setText("考试");
        // Saving the edit finishes the edit screen; the detail screen must show the new content
        // after it resumes.
        edit.findViewById(R.id.top_bar_item).performClick();
        assertTrue(edit.isFinishing());
        detail.pause().resume();
        assertEquals("考试", text(detail.get(), R.id.tv_detail_content));
        detail.get().finish();
        list.pause().resume();
        assertTrue(names(list.get(), R.id.rv).contains("考试"));

        // Deleting from the detail screen must leave only the three seeds, both on screen and in
        // the database.
        open(list.get(), "考试").get().findViewById(R.id.btn_delete).performClick();
        list.pause().resume();
        assertEquals(Arrays.asList("劳动节", "国庆节", "春节"), names(list.get(), R.id.rv));
        assertEquals(3, LitePal.findAll(Matter.class).size());
    }

    @Test
    public void typeListOpensItsMatters() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The type list is started directly with an explicit intent, not through the menu.
        Activity types = Robolectric.buildActivity(TypeListActivity.class,
                new Intent(main, TypeListActivity.class)).setup().get();
        // Lists the four types in this order; only 节日 holds the three seeded matters.
        assertEquals(Arrays.asList("生活 0", "学习 0", "纪念日 0", "节日 3"),
                rows(types, R.id.recyclerView, R.id.tv_name, R.id.tv_count));
        // The fourth laid-out child is the 节日 row, and it exists only while all four rows fit on
        // the screen.
        View row = ((RecyclerView) types.findViewById(R.id.recyclerView)).getChildAt(3);
        // a long press opens nothing, also when the finger lifts
        long down = SystemClock.uptimeMillis();
        // A hand-built press: a down event, then one second of looper time so the long-press
        // timeout passes, then an up event at the same point.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // Neither the long press nor its release may start an activity.
        assertNull(shadowOf(types).getNextStartedActivity());
        row.performClick();
        Activity query = next(types).get();
        assertEquals(Arrays.asList("劳动节", "国庆节", "春节"), names(query, R.id.rv_matters));
        // a tap while the list is being refreshed is ignored
        RecyclerView matters = query.findViewById(R.id.rv_matters);
        // Until the next layout pass, RecyclerView reports no adapter position for its rows, so
        // the click below arrives while positions are unknown.
        matters.getAdapter().notifyDataSetChanged();
        matters.getChildAt(0).performClick();
        idle();
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void fragmentListsAndAdds() {
        // Built only to seed the database; the fragment is hosted in a plain FragmentActivity
        // instead.
        Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountdownDayFragment fragment = new CountdownDayFragment();
        // commitNow adds the fragment at once, so its views exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        assertEquals(Arrays.asList("劳动节", "国庆节", "春节"), names(host, R.id.rv));
        host.findViewById(R.id.qib_add).performClick();
        idle();
        assertEquals(MatterAddActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper, then builds the activity the given one started, with its intent. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> next(Activity from) throws Exception {
        // Idles first so that a start posted by the preceding click is recorded.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Takes the class from the intent's component; an intent without one would throw here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
    }

    private static ActivityController<Activity> open(Activity list, String name) throws Exception {
        RecyclerView rv = list.findViewById(R.id.rv);
        // The row index comes from the name's place in the on-screen list. A missing name gives
        // -1, getChildAt then returns null, and the click throws.
        rv.getChildAt(names(list, R.id.rv).indexOf(name)).performClick();
        return next(list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches from the decor view, so views anywhere in the window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    /** The texts of the given views in each row of the list, joined by spaces. */
    private static List<String> rows(Activity a, int rvId, int... ids) {
        // Idles first so that pending adapter updates and layout show in the children.
        idle();
        RecyclerView rv = a.findViewById(rvId);
        List<String> rows = new ArrayList<>();
        // Only rows laid out as children are read, not items scrolled off screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                texts.add(text(rv.getChildAt(i), id));
            }
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static List<String> names(Activity a, int rvId) {
        // A matter's name is the text of its matter_content view.
        return rows(a, rvId, R.id.matter_content);
    }
}
