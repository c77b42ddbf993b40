/*
 * Connects a Frg_LongRental fragment to the views of its layout and sends clicks from three of
 * them to the fragment's onClick. The constructor looks up each view by id and stores it in the
 * fragment's fields. It also keeps the three clickable views in its own fields so that unbind can
 * detach their listeners later. unbind may run only once: it nulls the fragment's view fields, and
 * a second call throws.
 */
package com.gallelia.longyue.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Frg_LongRental_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the bindings as already cleared.
   */
  private Frg_LongRental target;

  /**
   * Holds the take_city view so unbind can remove its listener; the next two View fields do the
   * same for go_rent_car and ll_star_time.
   */
  private View view2131756048;

  private View view2131756104;

  private View view2131756049;

  @UiThread
  public Frg_LongRental_ViewBinding(final Frg_LongRental target, View source) {
    this.target = target;

    View view;
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_star_time = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tv_star_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_star_year = Utils.findRequiredViewAsType(source, R.id.tv_star_year, "field 'tv_star_year'", TextView.class);
    target.tv_end_year = Utils.findRequiredViewAsType(source, R.id.tv_end_year, "field 'tv_end_year'", TextView.class);
    // take_city is both a field and a click target, so it is fetched once as a plain View, cast to
    // TextView for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.take_city, "field 'take_city' and method 'onClick'");
    target.take_city = Utils.castView(view, R.id.take_city, "field 'take_city'", TextView.class);
    view2131756048 = view;
    // The debouncing listener drops a click that comes too soon after another, then passes the
    // view to the fragment's single onClick, which must tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcy_tenancy_term = Utils.findRequiredViewAsType(source, R.id.rcy_tenancy_term, "field 'rcy_tenancy_term'", RecyclerView.class);
    target.rcy_recommended_models = Utils.findRequiredViewAsType(source, R.id.rcy_recommended_models, "field 'rcy_recommended_models'", RecyclerView.class);
    // go_rent_car and ll_star_time are click targets only, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.go_rent_car, "method 'onClick'");
    view2131756104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star_time, "method 'onClick'");
    view2131756049 = view;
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
    Frg_LongRental target = this.target;
    // Checking and clearing target first makes any later unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month = null;
    target.tv_star_time = null;
    target.tv_end_time = null;
    target.tv_star_year = null;
    target.tv_end_year = null;
    target.take_city = null;
    target.rcy_tenancy_term = null;
    target.rcy_recommended_models = null;

    // Removing each listener stops the view from keeping the fragment reachable through the
    // anonymous listener class.
    view2131756048.setOnClickListener(null);
    view2131756048 = null;
    view2131756104.setOnClickListener(null);
    view2131756104 = null;
    view2131756049.setOnClickListener(null);
    view2131756049 = null;
  }
}
