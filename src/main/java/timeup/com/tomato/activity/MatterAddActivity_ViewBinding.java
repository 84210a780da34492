/*
 * Assigns MatterAddActivity's banner container and QMUI top bar from the given root view, looking
 * each one up by resource id.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import timeup.com.tomato.R;

public class MatterAddActivity_ViewBinding implements Unbinder {
    @UiThread
    public MatterAddActivity_ViewBinding(MatterAddActivity target, View source) {
        // Throws, naming the quoted field, if bannerView is absent or is not a FrameLayout.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
