/*
 * Connects a Frg_ShortRental fragment to its layout. Ten views are stored only as fields, eight
 * are stored and also made clickable, and three are clickable only. Every click goes through a
 * debouncing listener to the fragment's single onClick, so that method must branch on the view id.
 * The eleven clickable views are kept in this object's own fields, so unbind can remove their
 * listeners after it has nulled every fragment field. unbind may run only once.
 */
package com.gallelia.longyue.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Frg_ShortRental_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the bindings as already cleared.
   */
  private Frg_ShortRental target;

  /**
   * The eleven View fields hold the clickable views in the order they are bound: ll_take,
   * take_city_name, return_city_name, take_car_locations, return_car_locations, cb_send_car,
   * cb_take_car, go_take_car, ll_send, ll_take_date and ll_startDate.
   */
  private View view2131756126;

  private View view2131756133;

  private View view2131756129;

  private View view2131756136;

  private View view2131756139;

  private View view2131756142;

  private View view2131756143;

  private View view2131756149;

  private View view2131756147;

  private View view2131756780;

  private View view2131756777;

  @UiThread
  public Frg_ShortRental_ViewBinding(final Frg_ShortRental target, View source) {
    this.target = target;

    View view;
    // These four lookups fill fields only and attach no listener.
    target.rcy_recommended_models = Utils.findRequiredViewAsType(source, R.id.rcy_recommended_models, "field 'rcy_recommended_models'", RecyclerView.class);
    target.ll_home_pick_car = Utils.findRequiredViewAsType(source, R.id.ll_home_pick_car, "field 'll_home_pick_car'", LinearLayout.class);
    target.sw_service = Utils.findRequiredViewAsType(source, R.id.sw_service, "field 'sw_service'", Switch.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once and
    // castView checks its class. The same object is then kept for unbind before its listener is
    // set.
    view = Utils.findRequiredView(source, R.id.ll_take, "field 'll_take' and method 'onClick'");
    target.ll_take = Utils.castView(view, R.id.ll_take, "field 'll_take'", LinearLayout.class);
    view2131756126 = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, then
    // hands the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_city_name, "field 'take_city_name' and method 'onClick'");
    target.take_city_name = Utils.castView(view, R.id.take_city_name, "field 'take_city_name'", TextView.class);
    view2131756133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_city_name, "field 'return_city_name' and method 'onClick'");
    target.return_city_name = Utils.castView(view, R.id.return_city_name, "field 'return_city_name'", TextView.class);
    view2131756129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_car_locations, "field 'take_car_locations' and method 'onClick'");
    target.take_car_locations = Utils.castView(view, R.id.take_car_locations, "field 'take_car_locations'", TextView.class);
    view2131756136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_car_locations, "field 'return_car_locations' and method 'onClick'");
    target.return_car_locations = Utils.castView(view, R.id.return_car_locations, "field 'return_car_locations'", TextView.class);
    view2131756139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two check boxes get click listeners, not change listeners, so only taps reach onClick;
    // setChecked calls made from code do not.
    view = Utils.findRequiredView(source, R.id.cb_send_car, "field 'cb_send_car' and method 'onClick'");
    target.cb_send_car = Utils.castView(view, R.id.cb_send_car, "field 'cb_send_car'", CheckBox.class);
    view2131756142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_take_car, "field 'cb_take_car' and method 'onClick'");
    target.cb_take_car = Utils.castView(view, R.id.cb_take_car, "field 'cb_take_car'", CheckBox.class);
    view2131756143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date and week labels and sw_self_help are plain fields with no listener.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_star_year_month = Utils.findRequiredViewAsType(source, R.id.tv_star_year_month, "field 'tv_star_year_month'", TextView.class);
    target.tv_star_week = Utils.findRequiredViewAsType(source, R.id.tv_star_week, "field 'tv_star_week'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_week = Utils.findRequiredViewAsType(source, R.id.tv_end_week, "field 'tv_end_week'", TextView.class);
    target.sw_self_help = Utils.findRequiredViewAsType(source, R.id.sw_self_help, "field 'sw_self_help'", Switch.class);
    // go_take_car is cast to Button, so the view with this id in the layout must be a Button or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.go_take_car, "field 'go_take_car' and method 'onClick'");
    target.go_take_car = Utils.castView(view, R.id.go_take_car, "field 'go_take_car'", Button.class);
    view2131756149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three click targets have no fragment field; they are kept only in this object's
    // fields, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onClick'");
    view2131756147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_date, "method 'onClick'");
    view2131756780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_startDate, "method 'onClick'");
    view2131756777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_ShortRental target = this.target;
    // Checking and clearing target first makes a second unbind throw before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbind; dereferencing them
    // later throws a NullPointerException.
    target.rcy_recommended_models = null;
    target.ll_home_pick_car = null;
    target.sw_service = null;
    target.tv_send = null;
    target.ll_take = null;
    target.take_city_name = null;
    target.return_city_name = null;
    target.take_car_locations = null;
    target.return_car_locations = null;
    target.cb_send_car = null;
    target.cb_take_car = null;
    target.tv_day = null;
    target.tv_star_year_month = null;
    target.tv_star_week = null;
    target.tv_end_time = null;
    target.tv_end_week = null;
    target.sw_self_help = null;
    target.go_take_car = null;

    // Each listener is removed before its field is cleared, so the views stop referring to the
    // fragment through the anonymous listener classes.
    view2131756126.setOnClickListener(null);
    view2131756126 = null;
    view2131756133.setOnClickListener(null);
    view2131756133 = null;
    view2131756129.setOnClickListener(null);
    view2131756129 = null;
    view2131756136.setOnClickListener(null);
    view2131756136 = null;
    view2131756139.setOnClickListener(null);
    view2131756139 = null;
    view2131756142.setOnClickListener(null);
    view2131756142 = null;
    view2131756143.setOnClickListener(null);
    view2131756143 = null;
    view2131756149.setOnClickListener(null);
    view2131756149 = null;
    view2131756147.setOnClickListener(null);
    view2131756147 = null;
    view2131756780.setOnClickListener(null);
    view2131756780 = null;
    view2131756777.setOnClickListener(null);
    view2131756777 = null;
  }
}
