package timeup.com.tomato.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds all five input fields and the top bar; every id must resolve to the named type or the
 * activity fails at creation.
 */
public class MemoEditActivity_ViewBinding implements Unbinder {
    @UiThread
    public MemoEditActivity_ViewBinding(MemoEditActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, 2131231444, "field 'topBar'", QMUITopBarLayout.class);
        // Each lookup carries the field name so a missing view reports which binding failed.
        target.etTitle = Utils.findRequiredViewAsType(source, 2131230983, "field 'etTitle'", EditText.class);
        target.etPlace = Utils.findRequiredViewAsType(source, 2131230981, "field 'etPlace'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, 2131230982, "field 'etTime'", EditText.class);
        target.etMan = Utils.findRequiredViewAsType(source, 2131230980, "field 'etMan'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, 2131230979, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
