/*
 * Splash screen that fetches remote ad configuration, writes it into static AdConfig and
 * AdActivity fields, and then shows a splash ad or goes straight to MainActivity. initView resets
 * AdActivity's timing fields and picks fetchDefaultConfig or fetchAdConfig. Each successful
 * response sets the flags and calls showMainDelayed, which runs initAdSdk after 500 ms. initAdSdk
 * starts analytics and the ad SDK unless ads are closed, and after SDK success it loads the splash
 * ad when showSplash is set. Ad failure, ad close, SDK failure and closed ads all end in goToMain.
 * Network errors retry through the shared retryCount before the flow continues anyway.
 */
package timeup.com.tomato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import i.f.i.p;
import i.f.i.r;

import java.util.Map;

import timeup.com.tomato.MainActivity;
import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.ad.AdConfig;
import timeup.com.tomato.ad.AdManager;
import timeup.com.tomato.ad.ScreenUtils;
import timeup.com.tomato.base.BaseActivity;
import timeup.com.tomato.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both fetch methods. Starting at 1, an error retries while the count is 1 or 2, so
     * at most three requests are sent: 1 to 2, 2 to 3, then 3 > 2 calls showMainDelayed.
     */
    private int retryCount = 1;

    /**
     * 功能：跳转到主页面
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Clears any ad view from the splash container before this activity finishes.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void fetchAdConfig() {
        p request = p.n("api/queryConfigByKey");
        // The key comes from AdConfig.getConfigKey, whereas fetchDefaultConfig always sends a
        // fixed key.
        request.d("key", AdConfig.getConfigKey());
        ((f_2) ((r) request).b(AdConfigModel.class).g(h_2.c(this))).a(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                Log.i("广告TAG", "http--" + adConfigModel.toString());
                // Detailed settings apply only to a 200 code with a non-null obj map. In that
                // branch adClosed can only become true, while the two fallback branches assign it
                // from closeAd and can set it back to false.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        // Closes ads when status is "0" and obj's entry under this build's channel
                        // string equals the fixed value, compared ignoring case.
                        if ("0".equals(obj.get("status")) && "6.6.6".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        }
                        if (adConfigModel.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }
                        // adMode starts from the vacation field and is overridden only when obj's
                        // adMode is "1" to "5"; a missing or other value keeps the vacation value.
                        AdConfig.adMode = adConfigModel.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // adDelay is read as minutes and stored as milliseconds: "5" gives
                                // 5 * 60 * 1000 = 300000. A non-numeric value is logged and the
                                // previous delay kept. Above 35791 minutes the int product wraps
                                // around.
                                AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // The splash is shown when zol is empty and adMode is not 3. Otherwise
                        // isChannelEnabled decides, and a true result turns the splash off.
                        if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3) {
                            AdConfig.showSplash = true;
                        } else {
                            if(AdConfig.isChannelEnabled()) {
                                AdConfig.showSplash = false;
                            } else {
                                AdConfig.showSplash = true;
                            }
                        }
                    } else {
                        AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                // Runs after every successful response, whatever it contains, so the launch always
                // moves on.
                showMainDelayed();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2) {
                    showMainDelayed();
                } else {
                    retryCount += 1;
                    fetchAdConfig();
                }
            }
        });
    }

    private void initUmeng() {
        // The channel resource is passed as the analytics channel, with automatic page collection
        // turned on next.
        UMConfigure
                .init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        // With ads closed, neither analytics nor the ad SDK is started, and the app goes straight
        // to the main screen.
        if (!AdConfig.adClosed) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdManager.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // An SDK start failure marks ads closed in the static config for the rest of
                    // the process.
                    AdConfig.adClosed = true;
                    // Navigation from the SDK callback is switched onto the UI thread before
                    // starting the next activity.
                    runOnUiThread(() -> goToMain());
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdConfig.showSplash) {
                        showSplashAd();
                    } else {
                        runOnUiThread(() -> goToMain());
                    }
                }
            });
        } else {
            goToMain();
        }
    }

    private void showSplashAd() {
        // Does nothing when AdManager reports the SDK as not initialised.
        if (!AdManager.isInitialized()) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);

        // The express size is given in dp (screen width, and screen height converted from pixels),
        // while the image size uses raw pixels.
        float expressViewWidth = ScreenUtils.getScreenWidthDp(LauncherActivity.this);
        float expressViewHeight = ScreenUtils.pxToDp(LauncherActivity.this, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative mTTAdNative = AdManager.getTTAdManager()
                .createAdNative(LauncherActivity.this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container becomes visible only after an ad has rendered. From here the ad's
                // close callback, not a timer, leads to the main screen.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMain();
                    }

                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                // Render failure, like load failure, skips the ad and continues to the main
                // screen.
                goToMain();
            }
        }, 5000);
    }

    private void fetchDefaultConfig() {
        p request = p.n("api/queryConfigByKey");
        // Uses a fixed key and handles the response like fetchAdConfig, but also stores the app
        // name and per-store configs, and has no status-and-channel closing rule.
        request.d("key", "timeup.com.tomato");
        ((f_2) ((r) request).b(AdConfigModel.class).g(h_2.c(this))).a(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> obj = adConfigModel.getObj();
                    if (obj != null) {
                        // Each setter receives the raw map value, which is null when that key is
                        // absent from obj.
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuaweiConfig(obj.get("huawei"));
                        AdConfig.setVivoConfig(obj.get("vivo"));
                        AdConfig.setXiaomiConfig(obj.get("xiaomi"));
                        AdConfig.setOppoConfig(obj.get("oppo"));
                        AdConfig.setThreeConfig(obj.get("three"));
                        if ((adConfigModel.getCloseAd() == 1)) {
                            AdConfig.adClosed = true;
                        }
                        AdConfig.adMode = adConfigModel.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adDelayMillis = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.adMode != 3) {
                            AdConfig.showSplash = true;
                        } else {
                            if(AdConfig.isChannelEnabled()) {
                                AdConfig.showSplash = false;
                            } else {
                                AdConfig.showSplash = true;
                            }
                        }
                    } else {
                        AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                showMainDelayed();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2) {
                    showMainDelayed();
                } else {
                    retryCount += 1;
                    fetchDefaultConfig();
                }
            }
        });
    }

    private void showMainDelayed() {
        Log.i("广告TAG", "showMain--" + AdConfig.adClosed);
        // Checked after the config has been applied: an empty splash code id forces ads closed, so
        // initAdSdk goes straight to the main screen.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // Waits 500 ms on the calling thread's Looper before starting the ad flow.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // When an existing task is only being brought to the front, this launcher closes at once
        // instead of running the startup flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0) {
            finish();
            return;
        }
        // Resets AdActivity's static timing fields and marks a first launch before any config is
        // fetched.
        AdActivity.lastAdShowTime = 0;
        AdActivity.lastAdLoadTime = 0;
        AdActivity.firstLaunch = true;
        // A config key of "1" or an empty splash code id selects the fixed-key request, which also
        // fills the per-store configs.
        if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchDefaultConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            fetchAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this runs ahead of
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the MobclickAgent.onResume call below for analytics session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
