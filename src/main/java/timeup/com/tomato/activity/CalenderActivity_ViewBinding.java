/*
 * Binds the calendar, date heading, add button, record list and top bar of CalenderActivity's
 * layout to its fields by id when constructed. Each findRequiredViewAsType call throws an
 * exception naming the field if the id is missing or the view has a different type. So once
 * construction succeeds, none of these five fields is null.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class CalenderActivity_ViewBinding implements Unbinder {
    @UiThread
    public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qibAdd, "field 'qibAdd'", QMUIAlphaImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
