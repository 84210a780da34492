/*
 * Binds MatterEditActivity's QMUI top bar from the root view by id; the lookup throws with the
 * quoted field name when the view is absent or is not a QMUITopBarLayout.
 */
package timeup.com.tomato.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import timeup.com.tomato.R;

public class MatterEditActivity_ViewBinding implements Unbinder {
    @UiThread
    public MatterEditActivity_ViewBinding(MatterEditActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
