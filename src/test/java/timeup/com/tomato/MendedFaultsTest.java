/*
 * Three Robolectric tests that each prepare data and then check what one screen shows. Search must
 * match part of a title. The life-left tab must show the two numbers from a posted event. The
 * diary calendar must list today's record before its first frame is drawn.
 */
package timeup.com.tomato;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import timeup.com.tomato.activity.*;
import timeup.com.tomato.entity.*;
import timeup.com.tomato.fragment.HomeTab2Fragment;

/** Faults that gave a wrong result, each shown from the screen's start. */
@RunWith(RobolectricTestRunner.class)
public class MendedFaultsTest {

    /**
     * Returns the adapter's backing data for the view with id rv, not its row views, so rows not
     * yet laid out still count; the cast assumes that adapter is a BaseQuickAdapter.
     */
    static List<?> listed(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void searchFindsPartOfATitle() {
        // Two saved notes, of which only the first contains the query character.
        for (String title : new String[]{"开会记录", "读书笔记"}) {
            LogModel note = new LogModel();
            note.setTitle(title);
            note.save();
        }
        // The query reaches SearchActivity through the "title" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("title", "会");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Advances the looper clock one second, so results posted with a delay of up to that long
        // are also in the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> titles = new ArrayList<>();
        for (Object note : listed(search)) titles.add(((LogModel) note).getTitle());
        // Exact list equality: the second note must be absent and the match must appear once.
        assertEquals(List.of("开会记录"), titles);
    }

    @Test
    public void lifeLeftTabShowsAgeLeftAndYearsLeft() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeTab2Fragment tab = new HomeTab2Fragment();
        // commitNow attaches the fragment at once, so requireView works before the event is
        // posted.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        MyLifeModel model = new MyLifeModel();
        // Age and year get different values (52 and 51), so showing them in swapped views fails
        // the checks.
        model.setSurplusAge(52);
        model.setSurplusYear(51);
        // The assertions follow with no looper idle, so the two text views must already be set
        // when the post returns.
        EventBus.getDefault().post(new RefreshMyLife(model));
        assertEquals("52", ((TextView) tab.requireView().findViewById(R.id.tv_age)).getText().toString());
        assertEquals("51", ((TextView) tab.requireView().findViewById(R.id.tv_year)).getText().toString());
        // Ends the host's lifecycle at the end of the test.
        host.destroy();
    }

    @Test
    public void diaryCalendarListsTodaysRecordAtStart() {
        RecordModel record = new RecordModel();
        record.setTitle("看电影");
        // The record's date is today's day string in yyyy-MM-dd form, the same format the
        // calendar's day is compared against here.
        record.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        record.save();
        // Before the first frame: the calendar's listener hears of today only once it is shown.
        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class).create().start().resume().get();
        // The record must already be listed after resume, with no idle and no frame drawn.
        assertEquals(1, listed(calendar).size());
        assertEquals("看电影", ((RecordModel) listed(calendar).get(0)).getTitle());
    }
}
