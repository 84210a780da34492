package timeup.com.tomato.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.ref.WeakReference;

import timeup.com.tomato.App;
import timeup.com.tomato.util.SpUtils;

/**
 * Starts the ad SDK, loads the full-screen ad for the bound screen, and keeps the personalised-ad
 * setting. The ad SDK here is a stand-in that never initialises, so no ad is ever loaded.
 */
public class AdManager {

    /**
     * One shared instance, so the bound screen is shared by all callers.
     */
    private static final AdManager INSTANCE = new AdManager();

    /**
     * The screen the ad is loaded for; weak, so the manager does not keep a closed screen.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK gets the application context, never a screen.
     */
    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    public static boolean isInitialized() {
        return TTAdSdk.isInitSuccess();
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Personalised ads are on unless the user turned them off in the settings.
     */
    public static boolean isPersonalizedAdEnabled() {
        // Reads the "ad" preferences file; with nothing stored it is true, so personalised ads are
        // on by default.
        return new SpUtils(App.getContext(), "ad").getBoolean("personalized_ad", true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        new SpUtils(App.getContext(), "ad").putBoolean("personalized_ad", enabled);
    }

    /**
     * Replaces the earlier screen: ads load for the last screen bound.
     */
    public void bind(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Loads the full-screen ad for the bound screen, shown once loaded when show is true. Only an
     * initialised SDK loads ads, and the stand-in serves none, so this only records the time.
     */
    public void load(boolean show) {
        // Nothing is recorded when the SDK is not ready or the bound screen was never set or has
        // been collected.
        if (!isInitialized() || activity.get() == null) {
            return;
        }
        // Records the time of the load in ms.
        AdActivity.lastAdLoadTime = System.currentTimeMillis();
    }
}
