/*
 * Binds CountdownDayActivity's list and top bar by id on construction. findRequiredViewAsType
 * throws an exception naming the field if either view is missing or of the wrong type.
 */
package timeup.com.tomato.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class CountdownDayActivity_ViewBinding implements Unbinder {
    @UiThread
    public CountdownDayActivity_ViewBinding(CountdownDayActivity target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
