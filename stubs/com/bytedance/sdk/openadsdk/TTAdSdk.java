// Stand-in for the Pangle (CSJ) ad SDK entry, TTAdSdk: no ad network is reached and no ad is ever
// shown. init always answers fail, so the app goes on as with ads closed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, Callback callback) {
        callback.fail(4000, "ad SDK stand-in");
    }

    /**
     * Fixed false, unlike a successful SDK init.
     */
    public static boolean isInitSuccess() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
