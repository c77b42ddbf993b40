/*
 * Connects the order-confirmation activity to its layout. The constructor looks up each required
 * view under a root view and writes it into the matching activity field. It also attaches click
 * handlers that forward to the activity's onClick, OnLine, onPreAuthorization and onPreShop
 * methods. Every view that gets a listener is also kept in a private field of this class so unbind
 * can detach it later. The constructor must run on the UI thread once the layout holding these ids
 * is in place, and unbind may run only once because a second call throws.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;
import com.gallelia.longyue.app.ui.view.ITextView;

/**
 * Holds the activity reference and the clickable views from construction until unbind. The
 * activity's view fields are written directly from here, so they cannot be private.
 */
public class Ac_OrderConfirm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as the sign that bindings were
   * already cleared.
   */
  private Ac_OrderConfirm target;

  /**
   * This field and the other View fields below keep each view that got a click listener, including
   * rows such as ll_cb_online that have no field on the activity, so unbind can remove the
   * listener again.
   */
  private View view2131230864;

  private View view2131230863;

  private View view2131230859;

  private View view2131230865;

  private View view2131231451;

  private View view2131230866;

  private View view2131230867;

  private View view2131231459;

  private View view2131231102;

  private View view2131231101;

  private View view2131231429;

  private View view2131231122;

  private View view2131231123;

  private View view2131231109;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. Calling this before the content view is set makes the first required lookup
   * throw.
   */
  @UiThread
  public Ac_OrderConfirm_ViewBinding(Ac_OrderConfirm target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain display fields are bound with findRequiredViewAsType. Each clickable view goes through
   * four steps: it is found, cast into the activity field if one exists, stored in a tracking
   * field, and given a debounced listener. The local variable view is reused for every clickable
   * view, so the store into the tracking field must happen before view is reassigned.
   */
  @UiThread
  public Ac_OrderConfirm_ViewBinding(final Ac_OrderConfirm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not the given class; the quoted text names the field in that message.
    target.tv_yajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tv_yajin'", TextView.class);
    target.rcy_order_change = Utils.findRequiredViewAsType(source, R.id.rcy_order_change, "field 'rcy_order_change'", RecyclerView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_car_config = Utils.findRequiredViewAsType(source, R.id.tv_car_config, "field 'tv_car_config'", TextView.class);
    target.img_car_pic = Utils.findRequiredViewAsType(source, R.id.img_car_pic, "field 'img_car_pic'", ImageView.class);
    target.tv_take_car_time = Utils.findRequiredViewAsType(source, R.id.tv_take_car_time, "field 'tv_take_car_time'", TextView.class);
    target.tv_take_car_locations = Utils.findRequiredViewAsType(source, R.id.tv_take_car_locations, "field 'tv_take_car_locations'", TextView.class);
    target.tv_return_car_time = Utils.findRequiredViewAsType(source, R.id.tv_return_car_time, "field 'tv_return_car_time'", TextView.class);
    target.tv_return_car_location = Utils.findRequiredViewAsType(source, R.id.tv_return_car_location, "field 'tv_return_car_location'", TextView.class);
    target.tv_orderDuration = Utils.findRequiredViewAsType(source, R.id.tv_orderDuration, "field 'tv_orderDuration'", TextView.class);
    target.tv_isTakeCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isTakeCarDoor, "field 'tv_isTakeCarDoor'", TextView.class);
    target.tv_isBackCarDoor = Utils.findRequiredViewAsType(source, R.id.tv_isBackCarDoor, "field 'tv_isBackCarDoor'", TextView.class);
    target.tv_carVehicleRental_details = Utils.findRequiredViewAsType(source, R.id.tv_carVehicleRental_details, "field 'tv_carVehicleRental_details'", TextView.class);
    target.tv_carVehicleRental = Utils.findRequiredViewAsType(source, R.id.tv_carVehicleRental, "field 'tv_carVehicleRental'", TextView.class);
    target.tv_carRentalAmount = Utils.findRequiredViewAsType(source, R.id.tv_carRentalAmount, "field 'tv_carRentalAmount'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_price_name = Utils.findRequiredViewAsType(source, R.id.tv_order_price_name, "field 'tv_order_price_name'", TextView.class);
    // Looked up untyped first so the same instance can be cast into cb_online and also kept for
    // listener removal; the description mentions the method because this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.cb_online, "field 'cb_online' and method 'onClick'");
    target.cb_online = Utils.castView(view, R.id.cb_online, "field 'cb_online'", CheckBox.class);
    view2131230864 = view;
    // DebouncingOnClickListener ignores a click that arrives while debounced listeners are
    // disabled after an earlier click, until the main thread re-enables them, so a rapid double
    // tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick must branch on its id. cb_online, cb_offline,
        // cb_order_explain, tv_choose_coupons, tv_confirm_order, both ll_cb rows and
        // tv_agreement_return all share this one handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_offline, "field 'cb_offline' and method 'onClick'");
    target.cb_offline = Utils.castView(view, R.id.cb_offline, "field 'cb_offline'", CheckBox.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb_depositOnLine and ll_depositOnLine both call OnLine without the view, so the handler
    // behaves the same whichever of the two is tapped.
    view = Utils.findRequiredView(source, R.id.cb_depositOnLine, "field 'cb_depositOnLine' and method 'OnLine'");
    target.cb_depositOnLine = Utils.castView(view, R.id.cb_depositOnLine, "field 'cb_depositOnLine'", CheckBox.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_order_explain, "field 'cb_order_explain' and method 'onClick'");
    target.cb_order_explain = Utils.castView(view, R.id.cb_order_explain, "field 'cb_order_explain'", CheckBox.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_coupons, "field 'tv_choose_coupons' and method 'onClick'");
    target.tv_choose_coupons = Utils.castView(view, R.id.tv_choose_coupons, "field 'tv_choose_coupons'", TextView.class);
    view2131231451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_explain is cast to the app's ITextView, so the layout must declare that class for this id
    // or binding throws.
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", ITextView.class);
    target.tv_html = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tv_html'", TextView.class);
    // Both this check box and the ll_pre_authorization row call onPreAuthorization; the same
    // pairing holds for cb_pre_shop and ll_pre_shop with onPreShop.
    view = Utils.findRequiredView(source, R.id.cb_pre_authorization, "field 'cb_pre_authorization' and method 'onPreAuthorization'");
    target.cb_pre_authorization = Utils.castView(view, R.id.cb_pre_authorization, "field 'cb_pre_authorization'", CheckBox.class);
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreAuthorization();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pre_shop, "field 'cb_pre_shop' and method 'onPreShop'");
    target.cb_pre_shop = Utils.castView(view, R.id.cb_pre_shop, "field 'cb_pre_shop'", CheckBox.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreShop();
      }
    });
    target.tv_auth_success = Utils.findRequiredViewAsType(source, R.id.tv_auth_success, "field 'tv_auth_success'", TextView.class);
    // Listener-only binding: the activity keeps no field for tv_confirm_order, so the tracking
    // field here is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "method 'onClick'");
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row around cb_online routes to the same onClick as the check box itself, so a tap on
    // either lands in one handler, and the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_cb_online, "method 'onClick'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_offline, "method 'onClick'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement_return, "method 'onClick'");
    view2131231429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_authorization, "method 'onPreAuthorization'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreAuthorization();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pre_shop, "method 'onPreShop'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_depositOnLine, "method 'OnLine'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLine();
      }
    });
  }

  /**
   * Clears the activity's view fields, then detaches and drops every listener this class set, so
   * the activity is no longer reachable through those listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    Ac_OrderConfirm target = this.target;
    // A second unbind finds target already null and throws rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    target.tv_yajin = null;
    target.rcy_order_change = null;
    target.tv_car_name = null;
    target.tv_car_config = null;
    target.img_car_pic = null;
    target.tv_take_car_time = null;
    target.tv_take_car_locations = null;
    target.tv_return_car_time = null;
    target.tv_return_car_location = null;
    target.tv_orderDuration = null;
    target.tv_isTakeCarDoor = null;
    target.tv_isBackCarDoor = null;
    target.tv_carVehicleRental_details = null;
    target.tv_carVehicleRental = null;
    target.tv_carRentalAmount = null;
    target.tv_order_price = null;
    target.tv_order_price_name = null;
    target.cb_online = null;
    target.cb_offline = null;
    target.cb_depositOnLine = null;
    target.cb_order_explain = null;
    target.tv_choose_coupons = null;
    target.tv_explain = null;
    target.tv_html = null;
    target.cb_pre_authorization = null;
    target.cb_pre_shop = null;
    target.tv_auth_success = null;

    // Each anonymous listener captures the activity, so setting it to null cuts that reference
    // from the view before the tracking field is dropped.
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231429.setOnClickListener(null);
    view2131231429 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
  }
}
