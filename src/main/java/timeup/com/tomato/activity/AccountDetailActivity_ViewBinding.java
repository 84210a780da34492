/*
 * Wires the views of AccountDetailActivity's layout into its bound fields by id when the binder is
 * constructed. Each findRequiredViewAsType call throws an exception naming the field if the id is
 * absent or the view has another type, so a mismatched layout fails as soon as the binder is
 * constructed.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
        // paymethodtext and the camel-case text fields are not set here; the activity finds those
        // itself.
        target.imageProperty = Utils.findRequiredViewAsType(source, R.id.imageProperty, "field 'imageProperty'", ImageView.class);
        target.propertyText = Utils.findRequiredViewAsType(source, R.id.propertyText, "field 'propertyText'", TextView.class);
        target.moneytext = Utils.findRequiredViewAsType(source, R.id.moneytext, "field 'moneytext'", TextView.class);
        target.remarktext = Utils.findRequiredViewAsType(source, R.id.remarktext, "field 'remarktext'", TextView.class);
        target.datetext = Utils.findRequiredViewAsType(source, R.id.datetext, "field 'datetext'", TextView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
