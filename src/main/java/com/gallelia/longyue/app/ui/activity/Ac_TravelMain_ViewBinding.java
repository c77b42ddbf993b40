/*
 * ButterKnife binding for Ac_TravelMain. It looks up the three tab views and the message and
 * member views in the window's decor view, and stores the tabs in the activity's fields. It routes
 * all five clicks to the activity's onClick through debouncing listeners. unbind reverses this so
 * the views no longer refer to the activity. It must be called once; a second call throws.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_TravelMain_ViewBinding implements Unbinder {
  private Ac_TravelMain target;

  private View tvTabShortView;

  private View tvTabLongView;

  private View tvTabTravelView;

  private View tvMessageView;

  private View tvMemberView;

  @UiThread
  public Ac_TravelMain_ViewBinding(Ac_TravelMain target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_TravelMain_ViewBinding(final Ac_TravelMain target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.tv_tab_short, "field 'tv_tab_short' and method 'onClick'");
    target.tv_tab_short = Utils.castView(view, R.id.tv_tab_short, "field 'tv_tab_short'", TextView.class);
    tvTabShortView = view;
    // ButterKnife's debouncing listener forwards the click to onClick and ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_long, "field 'tv_tab_long' and method 'onClick'");
    target.tv_tab_long = Utils.castView(view, R.id.tv_tab_long, "field 'tv_tab_long'", TextView.class);
    tvTabLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_travel, "field 'tv_tab_travel' and method 'onClick'");
    target.tv_tab_travel = Utils.castView(view, R.id.tv_tab_travel, "field 'tv_tab_travel'", TextView.class);
    tvTabTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The message and member views are only clicked and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'onClick'");
    tvMemberView = view;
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
    Ac_TravelMain target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_short = null;
    target.tv_tab_long = null;
    target.tv_tab_travel = null;

    // Removing the listeners drops their references to the activity as well as the saved views.
    tvTabShortView.setOnClickListener(null);
    tvTabShortView = null;
    tvTabLongView.setOnClickListener(null);
    tvTabLongView = null;
    tvTabTravelView.setOnClickListener(null);
    tvTabTravelView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
  }
}
