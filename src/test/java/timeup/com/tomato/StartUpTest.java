/*
 * Robolectric tests of start-up that talk to a local HTTP server, or reach no server at all.
 * Before each test the base URL is set to a closed port; serve starts a server that answers from a
 * list and records each request. await drives the main looper and its clock until a value appears.
 * Together these check privacy consent, the config fetch with retries, and which page the policy
 * screens load.
 */
package timeup.com.tomato;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import i.f.i.p;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import java.util.function.Supplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import timeup.com.tomato.activity.*;
import timeup.com.tomato.ad.*;

/** Privacy consent, the start-up config fetch and the policy pages, with a local server or none. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Synchronised because the server's handler thread adds entries while the test thread reads
     * them.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void noServer() {
        // Runs before each test; serve later passes the live server's port to the same setter.
        p.setBaseUrl("http://127.0.0.1:9/m/"); // a closed port
    }

    /** Runs the main looper and its clock until the supplier gives something. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to 200 rounds of a 50 ms real sleep and a 100 ms looper clock advance: about 10 s of
        // real time and 20 s of looper time before giving up.
        for (int i = 0; i < 200; i++) {
            T t = value.get();
            if (t != null) return t;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("nothing came");
    }

    /** Answers the requests in turn (the last repeats; null is HTTP 500), recording path and form. */
    HttpServer serve(String... answers) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Records the path plus "?" plus the request body, so the form data sent in the body
            // shows as if it were a query string.
            requests.add(ex.getRequestURI().getPath() + "?" + new String(ex.getRequestBody().readAllBytes(), UTF_8));
            // The entry is added before this line, so the size is at least 1: with three answers,
            // requests 1, 2 and 3 get answers 0, 1 and 2, and request 5 still gets answer 2.
            String answer = answers[Math.min(requests.size(), answers.length) - 1];
            byte[] out = answer == null ? new byte[0] : answer.getBytes(UTF_8);
            // A length of -1 sends a 500 with no body; a 200 gives the exact byte length.
            ex.sendResponseHeaders(answer == null ? 500 : 200, answer == null ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Points at this server, keeping the same /m/ path as the closed-port URL.
        p.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        return server;
    }

    static String started(Activity activity) {
        Intent i = shadowOf(activity).getNextStartedActivity();
        // Same summary as in the settings tests: the short class name and the "type" extra, or
        // null when nothing started.
        return i == null ? null : i.getComponent().getShortClassName() + " " + i.getIntExtra("type", -1);
    }

    @Test
    public void privacyConsentIsAskedUntilAgreedThenRemembered() {
        Activity start = Robolectric.setupActivity(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the consent dialog's message, whose text carries clickable spans.
        TextView message = dialog.findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        Map<String, String> links = new HashMap<>();
        // Clicks each link span directly and maps its visible text to the screen it started.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(message);
            links.put(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(), started(start));
        }
        // Exactly two links: the agreement opens type 1 and the privacy policy type 0.
        assertEquals(Map.of("用户协议", ".activity.PrivacyActivity 1", "隐私政策", ".activity.PrivacyActivity 0"), links);

        // Refusing closes the start screen and opens nothing.
        dialog.findViewById(R.id.dialog_privacy_refuse).performClick();
        assertTrue(start.isFinishing());
        assertNull(started(start));

        // Refusal is not remembered: a new launch shows a new dialog.
        start = Robolectric.setupActivity(StartActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        // Agreeing opens the launcher and closes the start screen.
        again.findViewById(R.id.dialog_privacy_agree).performClick();
        assertEquals(".activity.LauncherActivity -1", started(start));
        assertTrue(start.isFinishing());

        start = Robolectric.setupActivity(StartActivity.class);
        // The third launch shows no new dialog, so the latest is still the one from the second
        // launch; consent was remembered.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals(".activity.LauncherActivity -1", started(start));
    }

    static String launch() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher may start the next screen only after a network answer or a delay, so await
        // drives the looper until it does.
        return await(() -> started(launcher));
    }

    @Test
    public void startUpReachesMainWithNoConfigServer() throws Exception {
        // Reset first, so the check below proves the launcher set it while the closed port gave no
        // answer.
        AdConfig.adClosed = false;
        assertEquals(".MainActivity -1", launch());
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void startUpRetriesThenAppliesTheServerConfig() throws Exception {
        // Two HTTP 500 answers come first, then a config; serve repeats the last answer for any
        // further request.
        HttpServer server = serve(null, null, "{\"code\":200,\"closeAd\":1,\"obj\":{\"appName\":\"番茄\",\"adMode\":\"2\",\"adDelay\":\"3\"}}");
        // Preset so the check below shows the value came from the server.
        AdActivity.adDelayMillis = 60_000;
        try {
            assertEquals(".MainActivity -1", launch());
            // Three identical requests: two failures, then the success; the key is sent in the
            // request body, not in the URL.
            assertEquals(Collections.nCopies(3, "/m/api/queryConfigByKey?key=timeup.com.tomato"), requests);
            // 180_000 ms is three minutes, matching the "3" sent as adDelay.
            assertEquals(180_000, AdActivity.adDelayMillis);
            assertEquals(2, AdConfig.adMode);
            assertEquals("番茄", AdConfig.appName);
        } finally {
            server.stop(0);
            AdActivity.adDelayMillis = 60_000;
            AdConfig.adMode = 0;
        }
    }

    static String loadedUrl(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        // The "type" extra picks the page: 0 for privacy, 1 for the agreement.
        WebView web = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.webView);
        // Waits until the WebView has loaded some URL.
        return await(() -> shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void policyPagesFallBackToBundledFiles() throws Exception {
        // With the closed port from the setup, each type falls back to its bundled asset page.
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(0));
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(1));
        // A reply with a code other than 200 also leads to the bundled pages.
        HttpServer server = serve("{\"code\":0}");
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(0));
        assertEquals("file:///android_asset/user_agreement.html", loadedUrl(1));
        server.stop(0);
        for (String page : new String[]{"privacy_policy.html", "user_agreement.html"}) { // the JS it calls
            String html = new String(RuntimeEnvironment.getApplication().getAssets().open(page).readAllBytes(), UTF_8);
            // The bundled pages must define both JavaScript functions the screen calls.
            assertTrue(page, html.contains("function setCompany(") && html.contains("function textModify("));
        }
    }

    @Test
    public void policyPagesLoadTheServerPage() throws Exception {
        // Every request gets the same pageUrl, so both types load the same page.
        HttpServer server = serve("{\"code\":200,\"obj\":{\"pageUrl\":\"p/42.html\"}}");
        // The loaded address joins the relative pageUrl to a base that is not the local server's
        // address.
        assertEquals("http://policy.example/m/p/42.html", loadedUrl(0));
        assertEquals("http://policy.example/m/p/42.html", loadedUrl(1));
        server.stop(0);
    }
}
