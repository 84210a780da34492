/*
 * Assigns NoteActivity's topBar and list1 from the given root view through findRequiredViewAsType,
 * which fails when a view is absent or of another type. unbind does nothing, so both fields keep
 * their views afterwards.
 */
package timeup.com.tomato.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class NoteActivity_ViewBinding implements Unbinder {

    @UiThread
    public NoteActivity_ViewBinding(NoteActivity noteActivity, View view) {
        noteActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        noteActivity.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
