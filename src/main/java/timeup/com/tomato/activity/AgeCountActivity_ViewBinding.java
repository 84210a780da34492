/*
 * Connects AgeCountActivity to its layout by binding topBar and tv_date and giving tv_date and
 * tv_count click listeners that both forward to target.onClick. A missing or mistyped view raises
 * an exception naming the field or method. DebouncingOnClickListener filters rapid repeat clicks,
 * so a double tap reaches onClick once.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class AgeCountActivity_ViewBinding implements Unbinder {
    @UiThread
    public AgeCountActivity_ViewBinding(final AgeCountActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tv_count gets only a listener; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_count, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
