/*
 * Splash screen that goes straight to LauncherActivity unless the first-launch privacy dialog
 * appears, in which case the user's answer decides. Agreeing opens LauncherActivity, and refusing
 * only closes this screen; every path finishes this activity.
 */
package timeup.com.tomato.activity;

import android.content.Intent;

import timeup.com.tomato.R;
import timeup.com.tomato.base.BaseActivity;
import timeup.com.tomato.view.PrivacyDialog;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        // Returns whether the dialog was shown; when it was, navigation waits for one of the
        // listener callbacks.
        boolean shown = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onRefuse() {
                StartActivity.this.finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }
        });
        // 对话框未弹出时直接进入LauncherActivity
        if (!shown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
