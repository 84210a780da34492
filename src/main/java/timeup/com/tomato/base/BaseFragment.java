package timeup.com.tomato.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views with Butter Knife, then calls
 * initViews and bindListeners. A fragment with @Subscribe methods gets EventBus events while its
 * view exists.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * How long a tip stays on screen, in ms.
     */
    private static final long TIP_DURATION = 1500;

    /**
     * The host activity, set in onAttach.
     */
    protected Activity activity;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so the dialog helpers below can build dialogs on the host.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initViews and bindListeners use them; registering after both
        // means events arrive only once the views are set up.
        ButterKnife.bind(this, view);
        initViews();
        bindListeners();
        // EventBus refuses to register a class without @Subscribe methods.
        if (hasSubscribeMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered with the view, so no events reach a fragment without views; the
        // isRegistered check covers fragments that were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private boolean hasSubscribeMethods() {
        // getMethods sees only public methods, inherited ones included; a @Subscribe method that
        // is not public is not found, and the fragment is then not registered.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a tip and closes it after TIP_DURATION, timed on the given view.
     */
    public void showTip(View view, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        dialog.show();
        view.postDelayed(() -> {
            // Skips the dismiss once the host is gone, as the tip's window went with it.
            if (!activity.isDestroyed()) {
                dialog.dismiss();
            }
        }, TIP_DURATION);
    }

    /**
     * Shows the text in a dialog with one 确定 button that closes it.
     */
    public void showMessage(String text) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setMessage(text)
                .addAction("确定", (dialog, index) -> dialog.dismiss())
                .show();
    }
}
