package timeup.com.tomato.ad;

import android.widget.FrameLayout;

import timeup.com.tomato.base.BaseFragment;

/**
 * Base of the fragments with ad slots: as AdActivity, with afterViewCreated as the action behind
 * showAd. No ad is ever available here, so afterViewCreated runs at once.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Runs afterViewCreated once the ad is over; with the stand-in SDK there is none, so at once.
     */
    public void showAd() {
        // afterViewCreated runs inside this call, before showAd returns, on the caller's thread.
        afterViewCreated();
    }

    /**
     * The action behind showAd; not a lifecycle step, it runs only after showAd.
     */
    protected void afterViewCreated() {
    }

    /**
     * Puts a feed ad into the slot; the stand-in SDK serves none, so the slot stays empty.
     */
    protected void showFeedAd(FrameLayout feedView) {
    }
}
