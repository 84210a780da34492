/*
 * Binds LatelyActivity's top bar and note list from the root view by id, with required typed
 * lookups that fail on a missing view; unbind releases nothing.
 */
package timeup.com.tomato.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import timeup.com.tomato.R;

public class LatelyActivity_ViewBinding implements Unbinder {
    @UiThread
    public LatelyActivity_ViewBinding(LatelyActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    public void unbind() {
    }
}
