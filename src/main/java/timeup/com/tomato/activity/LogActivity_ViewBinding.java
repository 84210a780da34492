/*
 * Binds LogActivity's top bar and five text inputs from the root view by id. The lookups are
 * required and typed, so a layout missing any of them fails at bind time instead of leaving null
 * fields.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import timeup.com.tomato.R;

public class LogActivity_ViewBinding implements Unbinder {
    @UiThread
    public LogActivity_ViewBinding(LogActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.etTitle = Utils.findRequiredViewAsType(view, R.id.et_title, "field 'etTitle'", EditText.class);
        activity.etPlace = Utils.findRequiredViewAsType(view, R.id.et_place, "field 'etPlace'", EditText.class);
        activity.etTime = Utils.findRequiredViewAsType(view, R.id.et_time, "field 'etTime'", EditText.class);
        activity.etMan = Utils.findRequiredViewAsType(view, R.id.et_man, "field 'etMan'", EditText.class);
        activity.etContent = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'etContent'", EditText.class);
    }

    /**
     * Empty, so the activity keeps its view references after unbind.
     */
    public void unbind() {
    }
}
