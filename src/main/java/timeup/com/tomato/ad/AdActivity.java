package timeup.com.tomato.ad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import timeup.com.tomato.base.BaseActivity;

/**
 * Base of the screens with ad slots. A user action that may show an ad calls showAd; the action
 * itself goes in afterInitView, which runs once the ad is over. The ad SDK here is a stand-in that
 * never initialises and serves no ad, so afterInitView runs at once and the slots stay empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Ad timing kept for the config flow: LauncherActivity sets the least time between two
     * full-screen ads (ms) from the config and resets the times at each launch.
     */
    public static long adDelayMillis = 60 * 1000;
    /**
     * Times in ms from System.currentTimeMillis; AdManager.load sets lastAdLoadTime.
     */
    public static long lastAdShowTime;
    public static long lastAdLoadTime;
    public static boolean firstLaunch = true;

    /**
     * Runs afterInitView once the ad is over. A full-screen ad could only come from an initialised
     * SDK with ads on; the stand-in SDK never initialises, so afterInitView runs at once.
     */
    public void showAd() {
        afterInitView();
    }

    /**
     * The action behind showAd; not a lifecycle step, it runs only after showAd.
     */
    protected void afterInitView() {
    }

    /**
     * Banners show only when ads are on and the SDK is ready, unless a screen says otherwise.
     */
    protected boolean isBannerEnabled() {
        // Both must hold: adClosed turns banners off even with a ready SDK, and an SDK that is not
        // initialised gives none.
        return !AdConfig.adClosed && AdManager.isInitialized();
    }

    /**
     * The banner slot serves as its own container.
     */
    protected void loadBanner(FrameLayout bannerView) {
        loadBanner(bannerView, bannerView);
    }

    protected void loadBanner(FrameLayout bannerView, ViewGroup container) {
        // A screen that overrides isBannerEnabled to false never reaches showBannerAd.
        if (isBannerEnabled()) {
            showBannerAd(bannerView, container);
        }
    }

    /**
     * Puts a banner ad into bannerView inside container; the stand-in SDK serves none, so the
     * slot stays empty.
     */
    protected void showBannerAd(FrameLayout bannerView, ViewGroup container) {
    }

    /**
     * Puts a feed ad into the slot; the stand-in SDK serves none, so the slot stays empty.
     */
    protected void showFeedAd(FrameLayout feedView) {
    }
}
