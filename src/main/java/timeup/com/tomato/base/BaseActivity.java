package timeup.com.tomato.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds the views with Butter Knife,
 * then calls initView. Also holds the loading, tip, message and toast helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * How long a tip stays on screen, in ms.
     */
    private static final long TIP_DURATION = 1500;

    /**
     * Four names for this same screen, all set in onCreate, so subclasses may use any of them.
     */
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected Activity activity;

    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    /**
     * Runs once the layout is set and the views are bound.
     */
    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        context = this;
        mActivity = this;
        activity = this;
        // Order matters: the layout must be set before Butter Knife binds its views, and initView
        // runs last so it can use them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // A loading tip still open is closed before the screen is torn down.
        hideLoading();
        super.onDestroy();
    }

    /**
     * Hook for the back button of a top bar; subclasses decide what back does (the base does
     * nothing, so it does not close the screen).
     */
    protected void handleBack() {
    }

    /**
     * Shows a loading tip until hideLoading is called; an empty text shows the spinner alone.
     */
    public void showLoading(String text) {
        // Any earlier loading tip is closed first, so at most one is open and hideLoading can
        // always reach it.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a second hideLoading does nothing.
            loadingDialog = null;
        }
    }

    public void showTip(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    public void showTip(String text) {
        // With no view given, the tip is timed on the window's decor view.
        showTipDialog(getWindow().getDecorView(), QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    public void showErrorTip(View view, String text) {
        showTipDialog(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    public void showSuccessTip(String text) {
        showTipDialog(getWindow().getDecorView(), QMUITipDialog.Builder.ICON_TYPE_SUCCESS, text);
    }

    /**
     * Shows the text in a dialog with one 确定 button that closes it.
     */
    public void showMessage(String text) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(text)
                .addAction("确定", (dialog, index) -> dialog.dismiss())
                .show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a tip with the given icon and closes it after TIP_DURATION, timed on the given view.
     * A tip whose screen is already gone is not dismissed: its window went with the screen.
     */
    private void showTipDialog(View view, int iconType, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(text)
                .create();
        dialog.show();
        // Each tip closes itself; unlike the loading tip, nothing else tracks it.
        view.postDelayed(() -> {
            if (!isDestroyed()) {
                dialog.dismiss();
            }
        }, TIP_DURATION);
    }
}
