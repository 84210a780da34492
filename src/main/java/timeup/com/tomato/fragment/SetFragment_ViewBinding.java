/*
 * Wires SetFragment's views and clicks on the UI thread. Three fields are filled by id, and the
 * three clickable ids all call viewClick through DebouncingOnClickListener, which ignores repeat
 * clicks that arrive before the main thread's next pass. unbind is empty, so the fields and
 * listeners stay attached.
 */
package timeup.com.tomato.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class SetFragment_ViewBinding implements Unbinder {
    @UiThread
    public SetFragment_ViewBinding(SetFragment setFragment, View view) {
        setFragment.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        setFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // One lookup serves both the field and the listener, and its description names both uses
        // so a missing id reports each of them.
        View personalizedAdView = Utils.findRequiredView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        // castView fails with the field name if the view found under this id is not an ImageView.
        setFragment.qibPersonalizedAd = Utils.castView(personalizedAdView, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        personalizedAdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                setFragment.viewClick(view2);
            }
        });
        // These rows have no field, so the view is only looked up, checked to exist and given the
        // click listener.
        Utils.findRequiredView(view, R.id.rl_feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                setFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.rl_about, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                setFragment.viewClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
