/*
 * Robolectric tests of the settings, about and feedback screens. Each screen is started as a plain
 * activity. A helper clicks a view, idles the looper and sums up what was started as the short
 * class name plus its "type" extra. The tests check the personalised-ad switch icon and stored
 * state, which screen each row opens, and the feedback form's checks.
 */
package timeup.com.tomato;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import timeup.com.tomato.activity.*;
import timeup.com.tomato.ad.AdManager;
import timeup.com.tomato.fragment.SetFragment;

/** Settings, about and feedback screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static <T extends Activity> T start(Class<T> type) {
        // setup runs create, start and resume, so the screen is ready for clicks.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Clicks the view and tells what the click started: screen and "type" extra. */
    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so a start posted by the click handler is also caught.
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(activity).getNextStartedActivity();
        // Gives null if nothing started, and -1 when no "type" extra is present; the short class
        // name is relative to the package, as in ".activity.AboutActivity -1".
        return i == null ? null : i.getComponent().getShortClassName() + " " + i.getIntExtra("type", -1);
    }

    static int icon(Activity settings) {
        ImageView view = settings.findViewById(R.id.qib_personalized_ad);
        // Tells the switch state by the resource id its drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsSwitchPersonalisedAdsAndOpenFeedbackAndAbout() {
        SetFragment settings = start(SetFragment.class);
        // The switch is on at first.
        assertEquals(R.mipmap.switch_on, icon(settings));
        click(settings, R.id.qib_personalized_ad);
        assertFalse(AdManager.isPersonalizedAdEnabled());
        assertEquals(R.mipmap.switch_off, icon(settings));
        // A newly started settings screen also shows off, so the choice outlives the screen that
        // made it.
        assertEquals(R.mipmap.switch_off, icon(start(SetFragment.class)));
        click(settings, R.id.qib_personalized_ad);
        // A second click turns it back on and the icon follows.
        assertTrue(AdManager.isPersonalizedAdEnabled());
        assertEquals(R.mipmap.switch_on, icon(settings));

        assertEquals(".activity.FeedbackActivity -1", click(settings, R.id.rl_feedback));
        assertEquals(".activity.AboutActivity -1", click(settings, R.id.rl_about));
    }

    @Test
    public void aboutRowsOpenAgreementPrivacyAndIcp() {
        AboutActivity about = start(AboutActivity.class);
        // Both rows open PrivacyActivity; type 1 is the agreement and type 0 the privacy page.
        assertEquals(".activity.PrivacyActivity 1", click(about, R.id.user_agre_view));
        assertEquals(".activity.PrivacyActivity 0", click(about, R.id.privacy_view));
        // Two different views both open the ICP screen.
        assertEquals(".activity.IcpActivity -1", click(about, R.id.id));
        assertEquals(".activity.IcpActivity -1", click(about, R.id.privacy_tv));
    }

    @Test
    public void feedbackNeedsOneFieldThenThanksAndCloses() {
        // Runs the whole check twice: once filling the description and once filling the phone
        // field.
        for (int field : new int[]{R.id.edit_des, R.id.edit_phone}) {
            FeedbackActivity feedback = start(FeedbackActivity.class);
            ((EditText) feedback.findViewById(R.id.edit_des)).setText("   ");
            // null means submitting started no screen; the toast and the open screen show that the
            // form was refused.
            assertNull(click(feedback, R.id.tv_submit));
            assertEquals("必填项未填写", ShadowToast.getTextOfLatestToast());
            assertFalse(feedback.isFinishing());
            ((EditText) feedback.findViewById(field)).setText("13800000000");
            click(feedback, R.id.tv_submit);
            assertEquals("提交成功，非常感谢您的意见反馈，我们会及时查阅改进！", ShadowToast.getTextOfLatestToast());
            // With either field filled, the thanks toast shows and the screen closes.
            assertTrue(feedback.isFinishing());
        }
    }
}
