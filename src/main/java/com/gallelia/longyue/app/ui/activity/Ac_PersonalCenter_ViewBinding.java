/*
 * Connects views in the personal-center layout to Ac_PersonalCenter's fields and to its onClick
 * handler, then releases them in unbind. The constructor finds each view by id, casting where a
 * field needs a specific type. Each clickable view gets a debouncing listener that forwards to
 * target.onClick, and it is kept in its own field so unbind can remove that listener later. unbind
 * nulls the target's view fields and each stored listener, and a second call throws.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_PersonalCenter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private Ac_PersonalCenter target;

  /**
   * Each of the 13 view fields holds one click-bound view only so unbind can detach its listener.
   */
  private View view2131231037;

  private View view2131231023;

  private View view2131231124;

  private View view2131231281;

  private View view2131231559;

  private View view2131231498;

  private View view2131231107;

  private View view2131231581;

  private View view2131231515;

  private View view2131231604;

  private View view2131231579;

  private View view2131231283;

  private View view2131231508;

  @UiThread
  public Ac_PersonalCenter_ViewBinding(Ac_PersonalCenter target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_PersonalCenter_ViewBinding(final Ac_PersonalCenter target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, stored, and then given its listener; the description string is used in the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.img_heard, "field 'img_heard' and method 'onClick'");
    target.img_heard = Utils.castView(view, R.id.img_heard, "field 'img_heard'", ImageView.class);
    view2131231037 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These labels are display-only, so they are only looked up and typed, with no listener
    // attached.
    target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
    target.tv_couponNum = Utils.findRequiredViewAsType(source, R.id.tv_couponNum, "field 'tv_couponNum'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_deposit_amount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tv_deposit_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_authentication, "field 'img_authentication' and method 'onClick'");
    target.img_authentication = Utils.castView(view, R.id.img_authentication, "field 'img_authentication'", ImageView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views are not stored on the activity, only in this binding's own fields.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    view2131231124 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_rescue, "method 'onClick'");
    view2131231559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_illegal, "method 'onClick'");
    view2131231498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_ren, "method 'onClick'");
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_rent, "method 'onClick'");
    view2131231515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_travel_booking, "method 'onClick'");
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131231579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onClick'");
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice, "method 'onClick'");
    view2131231508 = view;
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
    Ac_PersonalCenter target = this.target;
    // Throws on a second call instead of failing on the already-nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding views from a torn-down layout.
    target.img_heard = null;
    target.tv_levelName = null;
    target.tv_couponNum = null;
    target.tv_integral = null;
    target.tv_nick_name = null;
    target.tv_deposit = null;
    target.tv_deposit_amount = null;
    target.img_authentication = null;

    // Removing each listener drops the inner-class reference to the activity before the view field
    // is cleared.
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231559.setOnClickListener(null);
    view2131231559 = null;
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231515.setOnClickListener(null);
    view2131231515 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231579.setOnClickListener(null);
    view2131231579 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
  }
}
