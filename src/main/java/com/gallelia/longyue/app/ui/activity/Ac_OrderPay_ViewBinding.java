/*
 * Connects the views of Ac_OrderPay's layout to its fields and sends clicks on nine views to its
 * single onClick method. The constructor looks up each view by id and assigns seven of them to
 * target fields. It also keeps the nine clickable views in private fields so unbind can detach
 * their listeners. unbind then clears both the target fields and these references, and it can
 * succeed only once.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_OrderPay_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null value also marks the binding as already released.
   */
  private Ac_OrderPay target;

  /**
   * Held only so that unbind can remove each view's click listener.
   */
  private View cbxApliyView;
  private View cbxWeChatView;
  private View cbxChangeView;
  private View cbxUnionPayView;
  private View rlChangeView;
  private View rlWchatView;
  private View btnPayView;
  private View rlApliyView;
  private View rlUnionPayView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  @UiThread
  public Ac_OrderPay_ViewBinding(Ac_OrderPay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_OrderPay_ViewBinding(final Ac_OrderPay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cbx_apliy, "field 'cbx_apliy' and method 'onClick'");
    target.cbx_apliy = Utils.castView(view, R.id.cbx_apliy, "field 'cbx_apliy'", CheckBox.class);
    cbxApliyView = view;
    // A debouncing listener ignores a click that arrives before the main thread runs its next
    // posted task. A fast double tap on btn_pay therefore sends only one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_weChat, "field 'cbx_weChat' and method 'onClick'");
    target.cbx_weChat = Utils.castView(view, R.id.cbx_weChat, "field 'cbx_weChat'", CheckBox.class);
    cbxWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_change, "field 'cbx_change' and method 'onClick'");
    target.cbx_change = Utils.castView(view, R.id.cbx_change, "field 'cbx_change'", CheckBox.class);
    cbxChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbx_union_pay, "field 'cbx_union_pay' and method 'onClick'");
    target.cbx_union_pay = Utils.castView(view, R.id.cbx_union_pay, "field 'cbx_union_pay'", CheckBox.class);
    cbxUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_price and pay_webView get no click listener, so no view reference is kept for them.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change, "field 'rl_change' and method 'onClick'");
    target.rl_change = Utils.castView(view, R.id.rl_change, "field 'rl_change'", RelativeLayout.class);
    rlChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_webView = Utils.findRequiredViewAsType(source, R.id.my_WebView, "field 'pay_webView'", WebView.class);
    // rl_wchat, btn_pay, rl_apliy and rl_union_pay have no field in the activity; they only
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.rl_wchat, "method 'onClick'");
    rlWchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apliy, "method 'onClick'");
    rlApliyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_union_pay, "method 'onClick'");
    rlUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because target was cleared on the
   * first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_OrderPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbx_apliy = null;
    target.cbx_weChat = null;
    target.cbx_change = null;
    target.cbx_union_pay = null;
    target.tv_price = null;
    target.rl_change = null;
    target.pay_webView = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    cbxApliyView.setOnClickListener(null);
    cbxApliyView = null;
    cbxWeChatView.setOnClickListener(null);
    cbxWeChatView = null;
    cbxChangeView.setOnClickListener(null);
    cbxChangeView = null;
    cbxUnionPayView.setOnClickListener(null);
    cbxUnionPayView = null;
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;
    rlWchatView.setOnClickListener(null);
    rlWchatView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlApliyView.setOnClickListener(null);
    rlApliyView = null;
    rlUnionPayView.setOnClickListener(null);
    rlUnionPayView = null;
  }
}
