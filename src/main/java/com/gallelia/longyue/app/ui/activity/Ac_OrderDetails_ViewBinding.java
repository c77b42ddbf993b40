/*
 * Connects the order-details activity to its layout. The constructor finds each required view
 * under a root view, writes it into the matching activity field, and attaches debounced click
 * listeners that forward to the activity's onClick or CarOperation. Views that receive a listener
 * are also held in private fields here so unbind can detach them. The constructor runs on the UI
 * thread after the layout is present. unbind clears the activity fields and removes the listeners,
 * and it may be called only once.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_OrderDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which treats null as already cleared and
   * throws.
   */
  private Ac_OrderDetails target;

  /**
   * Tracking fields for every view given a listener. Among them are tv_cost_detail, rl_call_phone
   * and both navigation images, which have no field on the activity and could not otherwise be
   * reached at unbind.
   */
  private View view2131231539;

  private View view2131231557;

  private View view2131231531;

  private View view2131231112;

  private View view2131231118;

  private View view2131231127;

  private View view2131231485;

  private View view2131231463;

  private View view2131231281;

  private View view2131231049;

  private View view2131231051;

  /**
   * Searches the window's decor view, so every id must exist somewhere in the activity window when
   * this runs; a missing one throws from the first required lookup.
   */
  @UiThread
  public Ac_OrderDetails_ViewBinding(Ac_OrderDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Display-only views are bound first, then clickable ones. The shared local view carries each
   * clickable view through its cast, its tracking field and its listener before the next lookup
   * overwrites it.
   */
  @UiThread
  public Ac_OrderDetails_ViewBinding(final Ac_OrderDetails target, View source) {
    this.target = target;

    View view;
    target.ll_pay_un_menu = Utils.findRequiredViewAsType(source, R.id.ll_pay_un_menu, "field 'll_pay_un_menu'", LinearLayout.class);
    target.ll_pay_un_prompt = Utils.findRequiredViewAsType(source, R.id.ll_pay_un_prompt, "field 'll_pay_un_prompt'", LinearLayout.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tv_orderStatus'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    target.tv_modelName = Utils.findRequiredViewAsType(source, R.id.tv_modelName, "field 'tv_modelName'", TextView.class);
    target.tv_modelInfo = Utils.findRequiredViewAsType(source, R.id.tv_modelInfo, "field 'tv_modelInfo'", TextView.class);
    // The field car_url is filled from the id tv_car_url and must be an ImageView. The message
    // text names the field, not the id, so a binding error reports car_url.
    target.car_url = Utils.findRequiredViewAsType(source, R.id.tv_car_url, "field 'car_url'", ImageView.class);
    target.tv_isTakeCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isTakeCarDoor, "field 'tv_isTakeCarDoor'", TextView.class);
    target.tv_isBackCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isBackCarDoor, "field 'tv_isBackCarDoor'", TextView.class);
    target.tv_startParkName = Utils.findRequiredViewAsType(source, R.id.tv_startParkName, "field 'tv_startParkName'", TextView.class);
    target.tv_terminalParkName = Utils.findRequiredViewAsType(source, R.id.tv_terminalParkName, "field 'tv_terminalParkName'", TextView.class);
    target.tv_star_year_month = Utils.findRequiredViewAsType(source, R.id.tv_star_year_month, "field 'tv_star_year_month'", TextView.class);
    target.tv_star_week = Utils.findRequiredViewAsType(source, R.id.tv_star_week, "field 'tv_star_week'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_week = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tv_end_week'", TextView.class);
    target.tv_orderDuration = Utils.findRequiredViewAsType(source, R.id.tv_orderDuration, "field 'tv_orderDuration'", TextView.class);
    target.ly_illegal_menu = Utils.findRequiredViewAsType(source, R.id.ly_illegal_menu, "field 'ly_illegal_menu'", LinearLayout.class);
    target.ll_illegal = Utils.findRequiredViewAsType(source, R.id.ll_illegal, "field 'll_illegal'", LinearLayout.class);
    target.ll_car_deposit = Utils.findRequiredViewAsType(source, R.id.ll_car_deposit, "field 'll_car_deposit'", LinearLayout.class);
    target.tv_order_price_type = Utils.findRequiredViewAsType(source, R.id.tv_order_price_type, "field 'tv_order_price_type'", TextView.class);
    target.tv_illegal = Utils.findRequiredViewAsType(source, R.id.tv_illegal, "field 'tv_illegal'", TextView.class);
    target.tv_illegal_status = Utils.findRequiredViewAsType(source, R.id.tv_illegal_status, "field 'tv_illegal_status'", TextView.class);
    target.tv_car_deposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'tv_car_deposit'", TextView.class);
    target.tv_car_deposit_status = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit_status, "field 'tv_car_deposit_status'", TextView.class);
    // Found untyped, then cast to TextView for the activity field, so one lookup serves both the
    // field and the listener. A wrong view class fails in castView with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_pay_illegal, "field 'tv_pay_illegal' and method 'onClick'");
    target.tv_pay_illegal = Utils.castView(view, R.id.tv_pay_illegal, "field 'tv_pay_illegal'", TextView.class);
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets the clicked view and must branch on its id. tv_pay_illegal, tv_renew,
        // tv_order_pay, tv_evaluation, tv_cost_detail, rl_call_phone and both navigation images
        // all share it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tv_renew' and method 'onClick'");
    target.tv_renew = Utils.castView(view, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tv_order_pay' and method 'onClick'");
    target.tv_order_pay = Utils.castView(view, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_carPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_carPlateNo, "field 'tv_carPlateNo'", TextView.class);
    // ll_find_car, ll_open_door and ll_return_car all call CarOperation with the clicked view, so
    // that method picks its action by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_find_car, "field 'll_find_car' and method 'CarOperation'");
    target.ll_find_car = Utils.castView(view, R.id.ll_find_car, "field 'll_find_car'", LinearLayout.class);
    view2131231112 = view;
    // Debounced: after one click, further clicks on debounced views are ignored until the main
    // thread re-enables them, which keeps a double tap from running CarOperation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CarOperation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_door, "field 'll_open_door' and method 'CarOperation'");
    target.ll_open_door = Utils.castView(view, R.id.ll_open_door, "field 'll_open_door'", LinearLayout.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CarOperation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_car, "field 'll_return_car' and method 'CarOperation'");
    target.ll_return_car = Utils.castView(view, R.id.ll_return_car, "field 'll_return_car'", LinearLayout.class);
    view2131231127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CarOperation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tv_evaluation' and method 'onClick'");
    target.tv_evaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only binding; the activity holds no reference to tv_cost_detail, so the tracking
    // field is the only way unbind reaches it.
    view = Utils.findRequiredView(source, R.id.tv_cost_detail, "method 'onClick'");
    view2131231463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call_phone, "method 'onClick'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_return_navigation, "method 'onClick'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take_navigation, "method 'onClick'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then removes each listener and
   * drops the tracked view, so the listeners no longer keep the activity reachable from its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_OrderDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the remaining work so any later call sees null and throws, even if clearing
    // fails partway.
    this.target = null;

    // Nulling these lets the views be collected with the layout while the activity object lives
    // on; activity code that reads them after unbind gets null.
    target.ll_pay_un_menu = null;
    target.ll_pay_un_prompt = null;
    target.tv_orderNo = null;
    target.tv_orderStatus = null;
    target.tv_orderAmount = null;
    target.tv_modelName = null;
    target.tv_modelInfo = null;
    target.car_url = null;
    target.tv_isTakeCarDoor = null;
    target.tv_isBackCarDoor = null;
    target.tv_startParkName = null;
    target.tv_terminalParkName = null;
    target.tv_star_year_month = null;
    target.tv_star_week = null;
    target.tv_end_time = null;
    target.tv_end_week = null;
    target.tv_orderDuration = null;
    target.ly_illegal_menu = null;
    target.ll_illegal = null;
    target.ll_car_deposit = null;
    target.tv_order_price_type = null;
    target.tv_illegal = null;
    target.tv_illegal_status = null;
    target.tv_car_deposit = null;
    target.tv_car_deposit_status = null;
    target.tv_pay_illegal = null;
    target.tv_renew = null;
    target.tv_order_pay = null;
    target.tv_carPlateNo = null;
    target.ll_find_car = null;
    target.ll_open_door = null;
    target.ll_return_car = null;
    target.tv_evaluation = null;

    // The listener is removed first because each anonymous listener holds the activity; only then
    // is the tracking field cleared.
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231463.setOnClickListener(null);
    view2131231463 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
