/*
 * Connects the views of an inflated account layout to fields of an AccountActivity and sends their
 * clicks to that activity. The constructor looks up each id under source, in order. It stores nine
 * views in the target's fields. It attaches a click listener to four of those views and to
 * fourteen keypad keys that have no field. Every listener forwards to the single target.onClick
 * method. Lookups run in sequence, so the first missing or mistyped view throws and leaves every
 * later field unset.
 */
package timeup.com.tomato.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import timeup.com.tomato.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AccountActivity_ViewBinding implements Unbinder {
  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    // Reused as a scratch reference for each view that needs a listener, whether or not it also
    // fills a field.
    View view;
    // findRequiredView throws an IllegalStateException naming this description when R.id.btn_date
    // is absent from source, so a layout without it fails at bind time rather than later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'btnDate' and method 'onClick'");
    // castView checks the found view against Button and throws with the description on a mismatch;
    // the same view object then receives the listener below.
    target.btnDate = Utils.castView(view, R.id.btn_date, "field 'btnDate'", Button.class);
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap on the date button reaches onClick once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // Passes the clicked view itself, so the one onClick handler can tell the controls
            // apart only by the view it receives.
            target.onClick(v);
          }
        });
    // Lookup and type check in one call, used for views that need a field but no listener.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.moneyShow = Utils.findRequiredViewAsType(source, R.id.money_show, "field 'moneyShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_mode, "field 'btnPayMode' and method 'onClick'");
    target.btnPayMode = Utils.castView(view, R.id.btn_pay_mode, "field 'btnPayMode'", Button.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mViewPagerGrid = Utils.findRequiredViewAsType(source, R.id.viewPagerGrid, "field 'mViewPagerGrid'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onClick'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // From here the keypad keys are bound for clicks only: the activity keeps no field for them,
    // but each must still exist in the layout or binding throws.
    view = Utils.findRequiredView(source, R.id.KEY_1, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_2, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_3, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_4, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_5, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_6, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_7, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_8, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_9, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_DOT, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_DELETE, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_DONE, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.KEY_0, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Last binding; if this lookup throws, every earlier field and listener is already assigned on
    // target.
    view = Utils.findRequiredView(source, R.id.KEY_BILL, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }

  /**
   * Releases nothing, so the target's fields and the attached click listeners keep whatever the
   * constructor assigned.
   */
  @Override
  public void unbind() {}
}
