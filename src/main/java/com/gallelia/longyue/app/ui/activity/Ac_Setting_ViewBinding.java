/*
 * Connects Ac_Setting to its layout by filling tv_pre and attaching debouncing click listeners to
 * five views. rel_password calls password(). btn_login, rel_about, rel_privacy and rel_pre all
 * call onClick with the clicked view, which switches on its id. unbind nulls tv_pre, detaches all
 * five listeners, and throws if called twice.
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

public class Ac_Setting_ViewBinding implements Unbinder {
  private Ac_Setting target;

  /**
   * One field per clickable view, kept so unbind can detach its listener.
   */
  private View view2131230828;

  private View view2131231257;

  private View view2131231265;

  private View view2131231263;

  private View view2131231264;

  @UiThread
  public Ac_Setting_ViewBinding(Ac_Setting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Setting_ViewBinding(final Ac_Setting target, View source) {
    this.target = target;

    View view;
    // tv_pre is required, so binding throws if the layout lacks that id.
    target.tv_pre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tv_pre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_password, "method 'password'");
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can pick its branch by id. The same applies to
        // the three listeners below.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about, "method 'onClick'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_privacy, "method 'onClick'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pre, "method 'onClick'");
    view2131231264 = view;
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
    Ac_Setting target = this.target;
    // Fails fast on a repeated unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pre = null;

    // All five listeners are removed so no click reaches the activity after unbinding.
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
  }
}
