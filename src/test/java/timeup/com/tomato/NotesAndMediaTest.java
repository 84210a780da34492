/*
 * Robolectric tests that click through the notes hub, note editing, the diary calendar, the
 * article reader, the video player and the media picker page. Shared helpers click and then idle
 * the main looper. They find a text view by its exact text, read the newest dialog's views, and
 * read list contents from the adapter. next pops the intent a screen started and builds the
 * started screen with it, which chains one screen to the next. Fragments are hosted in a bare
 * FragmentActivity.
 */
package timeup.com.tomato;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import timeup.com.tomato.activity.*;
import timeup.com.tomato.entity.*;
import timeup.com.tomato.fragment.*;

/** Notes hub, notes, diary calendar, article reader, video player, media picker page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NotesAndMediaTest {

    static void idle() {
        // Runs only tasks already due on the main looper; the clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // The idle after the click lets work posted by the click handler finish before the caller
        // asserts.
        view.performClick();
        idle();
    }

    /** The TextView under root showing exactly text, or null. */
    static TextView find(View root, String text) {
        // Depth-first search in child order, matching only the whole text, so the first match
        // wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static View dialog() {
        // Reads the decor view of the most recently shown dialog, so text in that dialog can be
        // searched with find.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Starts the activity that from started, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // Pops the next started intent; if nothing was started, the next line fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The same intent is passed on, so the new screen sees the extras the caller put in.
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Lets work the fragment posted while attaching finish before the caller reads views.
        idle();
        return host;
    }

    static List<?> rows(View list) {
        // Returns the adapter's data list rather than its child views, so rows off screen still
        // count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    static void fill(Activity memo, String title) {
        // The memo and diary editors share these five field ids.
        for (int id : new int[]{R.id.et_title, R.id.et_place, R.id.et_time, R.id.et_man, R.id.et_content}) {
            ((EditText) memo.findViewById(id)).setText(id == R.id.et_title ? title : "x");
        }
    }

    @Test
    public void notesHubOpensItsPagesAndSearch() {
        FragmentActivity host = host(new HomeFragment());
        ShadowActivity shadow = shadowOf(host);
        RecyclerView tabs = host.findViewById(R.id.fun_list);
        // The screens expected for tabs 0, 1 and 2, in tab order.
        Class<?>[] pages = {NoteActivity.class, CalenderActivity.class, LatelyActivity.class};
        for (int i = 0; i < 3; i++) {
            // Selects tab i by its i-th child view; the start button must then open that tab's
            // screen.
            click(tabs.getChildAt(i));
            click(host.findViewById(R.id.qib_start));
            assertEquals(pages[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // With the search box empty, a dialog with the warning text shows and nothing starts.
        click(host.findViewById(R.id.qib_search));
        assertNotNull(find(dialog(), "未输入关键词"));
        assertNull(shadow.getNextStartedActivity());
        ((EditText) host.findViewById(R.id.search)).setText("会议");
        click(host.findViewById(R.id.qib_search));
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The typed keyword is passed on in the "title" extra, which SearchActivity reads.
        assertEquals("会议", search.getStringExtra("title"));
    }

    @Test
    public void noteIsWrittenListedEditedAndDeleted() throws Exception {
        // The controller is kept so the notes screen can later be paused and resumed.
        ActivityController<NoteActivity> notes = Robolectric.buildActivity(NoteActivity.class).setup();
        click(notes.get().findViewById(R.id.top_bar_item));
        NoteEditActivity edit = next(notes.get());
        ((EditText) edit.findViewById(R.id.title)).setText("周会");
        ((EditText) edit.findViewById(R.id.content)).setText("十点开会");
        // The add button opens a picker for a result, fetched next and answered with a content URI
        // and RESULT_OK.
        click(edit.findViewById(R.id.add));
        ShadowActivity shadow = shadowOf(edit);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // The top bar button saves the note and closes the editor.
        click(edit.findViewById(R.id.top_bar_item));
        assertTrue(edit.isFinishing());
        // Cycles the notes screen through pause and resume, the point at which the test expects
        // the saved note to show.
        notes.pause().resume();
        idle();
        RecyclerView list = notes.get().findViewById(R.id.list1);
        // Tapping the first row opens the editor with that note's content filled in.
        click(list.getChildAt(0));
        edit = next(notes.get());
        assertEquals("十点开会", ((EditText) edit.findViewById(R.id.content)).getText().toString());
        ((EditText) edit.findViewById(R.id.title)).setText("周会纪要");
        click(edit.findViewById(R.id.top_bar_item));
        assertTrue(edit.isFinishing());
        notes.pause().resume();
        idle();
        assertNotNull(find(list, "周会纪要"));

        LatelyActivity lately = Robolectric.buildActivity(LatelyActivity.class).setup().get();
        idle();
        RecyclerView all = lately.findViewById(R.id.list1);
        // The recent-notes screen shows each title behind a fixed label, so find needs the full
        // labelled text.
        assertNotNull(find(all, "写作主题：周会纪要"));
        // A long click asks for confirmation, and the confirm button removes the row.
        all.getChildAt(0).performLongClick();
        click(find(dialog(), "是"));
        assertNull(find(all, "写作主题：周会纪要"));
        // Zero rows left proves the edit changed the one note in place: a second saved row would
        // have left one after the delete.
        assertEquals(0, LitePal.findAll(LogModel.class).size());
    }

    @Test
    public void notesShowTenNewestAndRefuseSensitiveWords() {
        // Saves n1 to n11 in that order, eleven notes in all.
        for (int i = 1; i <= 11; i++) {
            LogModel note = new LogModel();
            note.setTitle("n" + i);
            note.setContent("c");
            note.save();
        }
        NoteActivity notes = Robolectric.buildActivity(NoteActivity.class).setup().get();
        List<?> shown = rows(notes.findViewById(R.id.list1));
        // The notes screen shows at most 10, newest first, so n11 is at the top and n1 is left
        // out.
        assertEquals(10, shown.size());
        assertEquals("n11", ((LogModel) shown.get(0)).getTitle());
        LatelyActivity lately = Robolectric.buildActivity(LatelyActivity.class).setup().get();
        // The recent-notes screen lists all 11.
        assertEquals(11, rows(lately.findViewById(R.id.list1)).size());

        // Built with no intent, so the editor starts on a new note.
        NoteEditActivity edit = Robolectric.buildActivity(NoteEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.title)).setText("今晚赌博");
        ((EditText) edit.findViewById(R.id.content)).setText("c");
        click(edit.findViewById(R.id.top_bar_item));
        // A title with a banned word brings up the warning dialog; the editor stays open and the
        // count stays at 11, so nothing was saved.
        assertNotNull(find(dialog(), "输入有误,敏感词汇"));
        assertFalse(edit.isFinishing());
        assertEquals(11, LitePal.findAll(LogModel.class).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone, for the calendar's height
    public void diaryRecordIsAddedEditedAndListedByDay() throws Exception {
        // Setup plus an idle lets the calendar lay out before the add button is used.
        ActivityController<CalenderActivity> calendar = Robolectric.buildActivity(CalenderActivity.class).setup();
        idle();
        click(calendar.get().findViewById(R.id.qibAdd));
        MemoEditActivity memo = next(calendar.get());
        // The add button passes today's date as the "date" extra, in yyyy-MM-dd form.
        assertEquals(new LocalDate().toString("yyyy-MM-dd"), memo.getIntent().getStringExtra("date"));
        fill(memo, "读书会");
        click(memo.findViewById(R.id.topBarRightTextView));
        // Saving closes the memo editor.
        assertTrue(memo.isFinishing());
        calendar.pause().resume();
        idle();
        RecyclerView records = calendar.get().findViewById(R.id.rv);
        // The first record of today opens the memo editor for that record.
        click(records.getChildAt(0));
        memo = next(calendar.get());
        ((EditText) memo.findViewById(R.id.et_title)).setText("读书会改期");
        click(memo.findViewById(R.id.topBarRightTextView));
        calendar.pause().resume();
        idle();
        // the edited record stays on its day
        assertNotNull(find(records, "读书会改期"));
        // the whole six-week grid shows; its last cell is always a day of the next month
        ViewGroup grid = calendar.get().findViewById(R.id.miui10Calendar);
        // Child 7 is the row tapped next; equal height with child 2 shows that the last row is
        // laid out at full size.
        assertEquals(grid.getChildAt(2).getHeight(), grid.getChildAt(7).getHeight());
        // Cell 6 of that row is a day with no records, so selecting it empties the list.
        click(((ViewGroup) grid.getChildAt(7)).getChildAt(6));
        assertEquals(0, rows(records).size());

        // The diary editor takes its day from the "date" extra; the lunar date goes in its own
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogActivity.class)
                .putExtra("date", "2018-10-01").putExtra("dateLunar", "八月廿二");
        LogActivity log = Robolectric.buildActivity(LogActivity.class, intent).setup().get();
        fill(log, "秋游");
        click(log.findViewById(R.id.topBarRightTextView));
        assertTrue(log.isFinishing());
        // The saved record is looked up by the same day string; get(0) fails if none was saved.
        assertEquals("秋游", LitePal.where("date=?", "2018-10-01").find(RecordModel.class).get(0).getTitle());
    }

    @Test
    public void articleShowsTitleAndCleanedHtml() throws Exception {
        DataModel model = new DataModel();
        model.title = "春日";
        // The HTML has an image with an inline style and a link with an href, both of which the
        // reader is expected to change.
        model.content = "<p><img src=\"a.png\" style=\"width:9px\"><a href=\"http://x/\">链接</a></p>";
        // Takes the first bundled entry and overrides its title, so the title checks below do not
        // depend on bundled data.
        ArticleModel file = ArticleModel.getData().get(0);
        file.title = "第1篇";
        // links lose href, images their style and get full width; the file's own text comes through
        String[] expected = {"<img src=\"a.png\" width=\"100%\" height=\"auto\"><a>链接</a>", "<h3>第一组 第1篇</h3>"};
        // The reader is opened once with a "model" extra and once with an "articleModel" extra;
        // expected[i] belongs to intents[i].
        Intent[] intents = {new Intent().putExtra("model", model), new Intent().putExtra("articleModel", file)};
        for (int i = 0; i < 2; i++) {
            ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                    intents[i].setClass(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)).setup().get();
            WebView web = article.findViewById(R.id.webView);
            // The page may be prepared off the main thread, so this polls up to 200 times,
            // sleeping 50 ms and then idling, for about 10 s in all.
            for (int n = 0; n < 200 && shadowOf(web).getLastLoadDataWithBaseURL() == null; n++) {
                Thread.sleep(50);
                idle();
            }
            // Takes the HTML passed to the last loadDataWithBaseURL call.
            String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains(expected[i]));
            // The top bar shows the model's title in the first case and the entry's title in the
            // second.
            assertEquals(i == 0 ? "春日" : "第1篇", ((QMUITopBarLayout) article.findViewById(R.id.topbar)).getTitleView().getText().toString());
        }
    }

    @Test
    public void playerPlaysTheUrlAndBackLeavesFullScreenFirst() {
        String url = "http://127.0.0.1/v.mp4";
        // Registers the URL with Robolectric's media player shadow (1000 ms long, no preparation
        // delay), so preparing it succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "片头").putExtra("rawId", url);
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        idle();
        View video = player.findViewById(R.id.videoPlayer);
        assertNotNull(find(video, "片头"));
        // The player shows its title and a pause label once playback has started.
        assertNotNull(find(video, "暂停"));
        click(find(video, "全屏"));
        // The first back press only leaves full screen: the screen stays open and the full-screen
        // label is back.
        player.onBackPressed();
        assertFalse(player.isFinishing());
        assertNotNull(find(video, "全屏"));
        player.onBackPressed();
        // The second back press closes the screen.
        assertTrue(player.isFinishing());
    }

    @Test
    public void pickerPageLaunchesPickerAndShowsThePickedUri() {
        FragmentActivity host = host(new TestFragment());
        click(host.findViewById(R.id.btn_single));
        // The single-pick button starts a GET_CONTENT request for images and waits for its result.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        idle();
        // The picked URI is answered as RESULT_OK and must then appear as text in a dialog.
        assertNotNull(find(dialog(), "content://media/7"));
    }
}
