// Stand-in for the ad SDK's TTAdManager: hands out the loader of ads (which never has an ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
