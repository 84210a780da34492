package timeup.com.tomato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import timeup.com.tomato.activity.StartActivity;

/**
 * Starts the app as the phone does, under Robolectric: StartActivity, the privacy dialog (agreed),
 * then each activity that the last one starts, until MainActivity. Each screen's visible texts are
 * printed and a PNG of it is written under target/screens/. Run it with `mvn -B test -Dtest=AppStart`.
 * The config server is not there: its base URL points at a closed port on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Set before StartActivity is built, so the requests made during setup already use this
        // base URL.
        System.setProperty("tomato.api.baseUrl", "http://127.0.0.1:9/m/");
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        show("StartActivity", activity.getWindow().getDecorView());
        // The privacy dialog opened during setup. If no dialog was shown, this is null and the
        // next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("PrivacyDialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.dialog_privacy_agree).performClick();
        // At most five hops. If MainActivity is not reached by then, the loop just ends and the
        // test does not fail.
        for (int step = 0; step < 5 && !(activity instanceof MainActivity); step++) {
            Intent next = nextStarted(activity);
            // asSubclass throws if the started class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Gives delayed posts on the new screen a second to run, so the picture shows it after
            // they run.
            settle(1000);
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
    }

    /** Runs the main looper, letting background work and delayed posts finish, until a start. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // 400 tries of 50 ms each: about 20 s of real time and 20 s of looper time before giving
        // up.
        for (int i = 0; i < 400; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            settle(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
    }

    static void settle(long millis) throws InterruptedException {
        // The real sleep lets background threads progress. idleFor then moves the main looper's
        // clock by the same amount, so delayed posts come due.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // A view that was never laid out has size 0, and createBitmap rejects a zero size, so both
        // sides are at least 1.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints white first, so parts the window leaves undrawn come out white instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A GONE or INVISIBLE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each screen prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
