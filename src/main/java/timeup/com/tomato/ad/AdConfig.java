package timeup.com.tomato.ad;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import timeup.com.tomato.App;
import timeup.com.tomato.R;

/**
 * Ad settings of this build and the ad config LauncherActivity receives from the config server.
 */
public class AdConfig {

    /**
     * Key of this app's own config on the server; "1" means none, so the config is fetched under
     * the package name.
     */
    private static final String CONFIG_KEY = "1";
    /**
     * Code id of the splash ad slot; empty means this build has no ad slot, which turns ads off.
     */
    private static final String SPLASH_CODE_ID = "";

    public static String umengAppKey = "";
    public static boolean adClosed = false;
    /**
     * 2: the main screen also preloads the full-screen ad through AdManager.
     */
    public static int adType = 2;
    public static int adMode;
    public static boolean showSplash;
    public static String appName;

    /**
     * The server's value for each store channel, keyed by the channel name (huawei, vivo, ...).
     */
    private static final Map<String, String> channelConfigs = new HashMap<>();

    public static String getConfigKey() {
        return CONFIG_KEY;
    }

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    /**
     * Each setter overwrites the channel's earlier value, so the latest config wins.
     */
    public static void setHuaweiConfig(String value) {
        channelConfigs.put("huawei", value);
    }

    public static void setVivoConfig(String value) {
        channelConfigs.put("vivo", value);
    }

    public static void setXiaomiConfig(String value) {
        channelConfigs.put("xiaomi", value);
    }

    public static void setOppoConfig(String value) {
        channelConfigs.put("oppo", value);
    }

    /**
     * Stored under the key "three", as named.
     */
    public static void setThreeConfig(String value) {
        channelConfigs.put("three", value);
    }

    /**
     * True when the server's value for this build's channel (R.string.channel) is set and not "0".
     */
    public static boolean isChannelEnabled() {
        // The key is this build's channel string resource, so each store build reads its own
        // entry; a channel never set reads null.
        String value = channelConfigs.get(App.getContext().getString(R.string.channel));
        // Null, empty and "0" all mean off; any other value, e.g. "1", means on.
        return !TextUtils.isEmpty(value) && !"0".equals(value);
    }
}
