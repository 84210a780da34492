/*
 * Drives the life-clock screens, the birthday setting screen and the age calculator under
 * Robolectric. Settings live in the "MyLife" preferences as a "birthday" string with unpadded
 * year-month-day and an int "forecast_age". Tests write these before starting an activity or read
 * them back after a save. Date dialogs are taken as the newest dialog, then set and confirmed
 * through pick. Each click is followed by draining the main looper.
 */
package timeup.com.tomato.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.a;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import timeup.com.tomato.MainActivity;
import timeup.com.tomato.R;
import timeup.com.tomato.fragment.HomeTab1Fragment;
import timeup.com.tomato.fragment.HomeTab2Fragment;
import timeup.com.tomato.service.MyLifeService;
import timeup.com.tomato.util.SpUtils;

/** Life clock (MyLifeActivity and its tabs), birthday setting (SetDateActivity), age calculator. */
@RunWith(RobolectricTestRunner.class)
public class LifeToolsTest {

    @Test
    public void showsTimeLivedAndLeftFromTheStoredBirthday() {
        // Born 32 years ago today with a forecast of 80, so the lived tab shows 32 and the tab for
        // time left shows 80 − 32 = 48.
        LocalDate birth = LocalDate.now().minusYears(32);
        SpUtils sp = new SpUtils(RuntimeEnvironment.getApplication(), "MyLife");
        sp.setValue("birthday", birth.getYear() + "-" + birth.getMonthValue() + "-" + birth.getDayOfMonth());
        sp.setIntValue("forecast_age", 80);
        MyLifeActivity activity = Robolectric.buildActivity(MyLifeActivity.class).setup().get();
        // Moves the paused main looper's clock on one second, running tasks posted with delays up
        // to that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(MyLifeService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        View lived = tab(activity, HomeTab1Fragment.class);
        assertEquals("32", text(lived, R.id.tv_age));
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(birth, LocalDate.now())), text(lived, R.id.tv_day));
        assertEquals("48", text(tab(activity, HomeTab2Fragment.class), R.id.tv_age));
    }

    /**
     * Returns the view of the first attached fragment of that class; get() throws if there is
     * none.
     */
    static View tab(MyLifeActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the date in the open date dialog and confirms it. */
    static void pick(LocalDate date) {
        // The picker takes a 0-based month, hence the minus 1; the positive button then hands the
        // date on with month 1-12.
        a picker = (a) ShadowDialog.getLatestDialog();
        picker.A().updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startButtonOpensTheSettingWhichSavesRefreshesAndCloses() {
        MyLifeActivity life = Robolectric.buildActivity(MyLifeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no birthday stored, opening the screen starts no other activity.
        assertNull(shadowOf(life).getNextStartedActivity());
        View lived = tab(life, HomeTab1Fragment.class);
        lived.findViewById(R.id.qib_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add button starts the setting screen with flag 1; on this path the save closes the
        // screen, while the no-flag test below expects MainActivity.
        Intent intent = shadowOf(life).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("flag", 0));

        SetDateActivity activity = Robolectric.buildActivity(SetDateActivity.class, intent).setup().get();
        click(activity, R.id.tv_birthday);
        pick(LocalDate.of(1990, 3, 7));
        ((EditText) activity.findViewById(R.id.et_forecast_age)).setText("80");
        click(activity, R.id.tv_save);
        SpUtils sp = new SpUtils(activity, "MyLife");
        // The birthday is stored unpadded, 1990-3-7, not 1990-03-07.
        assertEquals("1990-3-7", sp.getValue("birthday", ""));
        assertEquals(80, sp.getIntValue("forecast_age", 0));
        // This checks the lived view fetched before the save, so the tab already on screen must
        // show the new age.
        assertEquals(String.valueOf(LocalDate.of(1990, 3, 7).until(LocalDate.now()).getYears()),
                text(lived, R.id.tv_age));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstSetupRefusesMissingValuesThenOpensTheMainScreen() throws InterruptedException {
        // Built without an intent, so no flag is set: the first-setup path.
        SetDateActivity activity = Robolectric.buildActivity(SetDateActivity.class).setup().get();
        EditText age = activity.findViewById(R.id.et_forecast_age);
        // Checks run in order: birthday, then an empty age, then an age of 0. Each gives its own
        // toast, and nothing is saved.
        click(activity, R.id.tv_save);
        assertEquals("请选择你的出生日期！", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_birthday);
        pick(LocalDate.of(1990, 3, 7));
        click(activity, R.id.tv_save);
        assertEquals("请设置你的预测年龄！", ShadowToast.getTextOfLatestToast());
        age.setText("0");
        click(activity, R.id.tv_save);
        assertEquals("预测年龄必须大于0岁！", ShadowToast.getTextOfLatestToast());
        assertEquals("", new SpUtils(activity, "MyLife").getValue("birthday", ""));
        assertFalse(activity.isFinishing());

        age.setText("80");
        click(activity, R.id.tv_save);
        // The main screen starts some time after the click, so this polls for up to 200 × 50 ms =
        // 10 s of real time, draining the looper each round. If nothing starts, next stays null
        // and the check fails.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForABirthdayThenCountsThePickedOne() {
        AgeCountActivity activity = Robolectric.buildActivity(AgeCountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView date = activity.findViewById(R.id.tv_date);
        // The after-ad step does not run at start: nothing counted, no picker.
        assertEquals("", date.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // Counting with no date picked opens a dialog whose views include the prompt;
        // findViewsWithText matches any text that contains it.
        click(activity, R.id.tv_count);
        ArrayList<View> tip = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(tip, "请输入您的出生日期", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tip.size());

        click(activity, R.id.tv_date);
        // Exactly 8 years ago today counts as 8 years, 0 months and 0 days.
        pick(LocalDate.now().minusYears(8));
        click(activity, R.id.tv_count);
        assertEquals("您的年龄是：8岁0个月0天", date.getText().toString());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
