/*
 * Fills seven view fields of an AccountBillActivity from the views under source, checking each
 * id's presence and type in turn. No click listeners are attached here, and the first missing or
 * mistyped view throws and leaves the later fields unset.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import timeup.com.tomato.R;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AccountBillActivity_ViewBinding implements Unbinder {
  @UiThread
  public AccountBillActivity_ViewBinding(AccountBillActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.label_year = Utils.findRequiredViewAsType(source, R.id.label_year, "field 'label_year'", TextView.class);
    target.label_month = Utils.findRequiredViewAsType(source, R.id.label_month, "field 'label_month'", TextView.class);
    target.labelout = Utils.findRequiredViewAsType(source, R.id.labelout, "field 'labelout'", TextView.class);
    target.labelin = Utils.findRequiredViewAsType(source, R.id.labelin, "field 'labelin'", TextView.class);
    target.choose_date = Utils.findRequiredViewAsType(source, R.id.choose_date, "field 'choose_date'", LinearLayout.class);
    target.rec_day = Utils.findRequiredViewAsType(source, R.id.rec_day, "field 'rec_day'", RecyclerView.class);
  }

  /**
   * Releases nothing, so all seven fields keep their views after this call.
   */
  @Override
  public void unbind() {}
}
