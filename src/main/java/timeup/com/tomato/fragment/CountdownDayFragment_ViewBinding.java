/*
 * Fills the three CountdownDayFragment view fields by id on the UI thread; each lookup fails with
 * the quoted field name if the id is missing or the view has the wrong class. unbind does nothing,
 * so the fields keep their views afterwards.
 */
package timeup.com.tomato.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import timeup.com.tomato.R;

public class CountdownDayFragment_ViewBinding implements Unbinder {
    @UiThread
    public CountdownDayFragment_ViewBinding(CountdownDayFragment countdownDayFragment, View view) {
        countdownDayFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        countdownDayFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        countdownDayFragment.qibAdd = Utils.findRequiredViewAsType(view, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
