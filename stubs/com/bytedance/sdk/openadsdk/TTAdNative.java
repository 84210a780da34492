// Stand-in for the ad SDK's TTAdNative: every splash load fails at once, no ad is shown.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * Slot and timeout go unused.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        listener.onSplashLoadFail(new CSJAdError(4000, "ad SDK stand-in: no ad"));
    }
}
