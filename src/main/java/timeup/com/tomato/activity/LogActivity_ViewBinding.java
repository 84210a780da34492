package timeup.com.tomato.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the top bar and the five note fields, all of which must be present in the layout.
 */
public class LogActivity_ViewBinding implements Unbinder {
    @UiThread
    public LogActivity_ViewBinding(LogActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, 2131231444, "field 'topBar'", QMUITopBarLayout.class);
        activity.etTitle = Utils.findRequiredViewAsType(view, 2131230983, "field 'etTitle'", EditText.class);
        activity.etPlace = Utils.findRequiredViewAsType(view, 2131230981, "field 'etPlace'", EditText.class);
        activity.etTime = Utils.findRequiredViewAsType(view, 2131230982, "field 'etTime'", EditText.class);
        activity.etMan = Utils.findRequiredViewAsType(view, 2131230980, "field 'etMan'", EditText.class);
        activity.etContent = Utils.findRequiredViewAsType(view, 2131230979, "field 'etContent'", EditText.class);
    }

    /**
     * Nothing is released on unbind.
     */
    public void unbind() {
    }
}
