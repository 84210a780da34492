/*
 * Binds the memo editor's top bar and five text inputs onto MemoEditActivity's package-visible
 * fields, matching its @BindView ids. Each lookup uses findRequiredViewAsType, which throws with
 * the quoted field name when the id is absent or the view has another type. The fields stay null
 * until this constructor runs, and initView and save dereference them.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import timeup.com.tomato.R;

public class MemoEditActivity_ViewBinding implements Unbinder {
    @UiThread
    public MemoEditActivity_ViewBinding(MemoEditActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The five EditText bindings must all succeed, because save reads every one of them before
        // it runs any check.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
        target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
        target.etMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'etMan'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
