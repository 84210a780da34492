/*
 * Binds FeedbackActivity's views by looking up the top bar and two text inputs in the given root
 * view. It also attaches a click handler on the submit view that forwards each accepted tap to the
 * activity's onViewClick.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import timeup.com.tomato.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.editDes = Utils.findRequiredViewAsType(view, R.id.edit_des, "field 'editDes'", EditText.class);
        activity.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        // Each lookup is required, so a missing id fails during construction rather than leaving a
        // null field. The debouncing listener ignores rapid repeat taps, so one tap reaches
        // onViewClick once.
        Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClick(clickedView);
            }
        });
    }

    /**
     * Releases nothing; the bound fields stay set on the activity.
     */
    public void unbind() {
    }
}
