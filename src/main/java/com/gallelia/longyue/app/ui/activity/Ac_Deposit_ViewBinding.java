/*
 * Wires Ac_Deposit's amount field, two payment checkboxes and recharge button to the activity
 * after the base list screen's views are bound. All three clickable views route to the single
 * onClick, which switches on the view id. unbind clears the activity's fields and listeners in
 * reverse, then lets the base class clear its own.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.BaseListActivity_ViewBinding;

public class Ac_Deposit_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * This is non-null while bound. unbind uses null to detect a second call.
   */
  private Ac_Deposit target;

  /**
   * Views with listeners are kept here so unbind can remove the listeners after the activity's
   * fields are cleared.
   */
  private View cbAlipayView;

  private View cbWechatView;

  private View btnRechargeView;

  @UiThread
  public Ac_Deposit_ViewBinding(Ac_Deposit target) {
    // With no root given, the window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Deposit_ViewBinding(final Ac_Deposit target, View source) {
    // The base list screen's views are bound first, then this screen's own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so layout changes fail at bind time.
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cb_alipay' and method 'onClick'");
    target.cb_alipay = Utils.castView(view, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
    cbAlipayView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not start two recharges.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat' and method 'onClick'");
    target.cb_wechat = Utils.castView(view, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recharge button has no field on the activity. Only its listener is bound and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Ac_Deposit target = this.target;
    // A second unbind fails fast instead of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_amount = null;
    target.cb_alipay = null;
    target.cb_wechat = null;

    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    // The base list views are released last, after this class has dropped its own references.
    super.unbind();
  }
}
