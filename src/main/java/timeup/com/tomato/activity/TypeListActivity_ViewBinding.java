/*
 * Sets TypeListActivity's bannerView from the root view, throwing if the id is missing or the view
 * is not a FrameLayout; unbind leaves the field set.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import timeup.com.tomato.R;

public class TypeListActivity_ViewBinding implements Unbinder {

    @UiThread
    public TypeListActivity_ViewBinding(TypeListActivity typeListActivity, View view) {
        typeListActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
