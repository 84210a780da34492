/*
 * Fills MatterDetailActivity's only bound field, the banner FrameLayout, from the root view;
 * findRequiredViewAsType throws, naming the field, if the id is missing or holds another view
 * type.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import timeup.com.tomato.R;

public class MatterDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public MatterDetailActivity_ViewBinding(MatterDetailActivity target, View source) {
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
