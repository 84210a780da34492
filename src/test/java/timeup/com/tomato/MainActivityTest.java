/*
 * Robolectric tests of the main screen on a fixed w360dp-h800dp screen. MainActivity is launched
 * twice to check that its seed rows are written only once. Two menu rows are then tapped, and each
 * tap must start exactly one screen. The intent from the last tap launches CountdownDayActivity,
 * which must start nothing on its own. The "mine" button must then open the settings screen.
 */
package timeup.com.tomato;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import timeup.com.tomato.activity.CountdownDayActivity;
import timeup.com.tomato.activity.MyLifeActivity;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.entity.TypeBean;
import timeup.com.tomato.fragment.SetFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainActivityTest {

    @Test
    public void seedsOnceThenOpensEachToolAfterTheAdStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second launch over the same database; if each launch seeded, the counts below would be
        // 8 and 6 instead of 4 and 3.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Lets any work posted to the main looper during the two setups finish before the rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, LitePal.findAll(TypeBean.class).size());
        assertEquals(3, LitePal.findAll(Matter.class).size());

        ShadowActivity shadow = shadowOf(main);
        // Creating the screen alone must not start another activity.
        assertNull(shadow.getNextStartedActivity());
        RecyclerView menu = main.findViewById(R.id.menu_list);
        Intent opened = null;
        // Each pair is an adapter position and the screen that tapping it must start; the Object[]
        // form needs the casts on the next lines.
        for (Object[] tap : new Object[][]{{0, MyLifeActivity.class}, {3, CountdownDayActivity.class}}) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so
            // positions 0 and 3 must fit on the screen size set by @Config.
            menu.findViewHolderForAdapterPosition((int) tap[0]).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so the null check two lines
            // down proves the tap started exactly one screen; after the loop, opened holds the
            // intent for position 3.
            opened = shadow.getNextStartedActivity();
            assertEquals(((Class<?>) tap[1]).getName(), opened.getComponent().getClassName());
            assertNull(shadow.getNextStartedActivity());
        }
        // The countdown screen's own after-ad step (open MatterAddActivity) does not run at start.
        CountdownDayActivity days = Robolectric.buildActivity(CountdownDayActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the looper idle above ran after setup, so a start queued during creation would show
        // here.
        assertNull(shadowOf(days).getNextStartedActivity());

        main.findViewById(R.id.menu_mine).performClick();
        // No idle comes between the click and this read, so the click must start the screen
        // directly rather than through a posted task.
        assertEquals(SetFragment.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
