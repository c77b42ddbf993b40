/*
 * Binds the two input fields of Ac_BindPhone and routes both the code and confirm clicks to its
 * single onClick, which tells them apart by view id. The clickable views are kept in fields so
 * unbind can remove their listeners, and unbind clears every reference and fails if called twice.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_BindPhone_ViewBinding implements Unbinder {
  private Ac_BindPhone target;

  private View tvGetVerificationCodeView;

  private View btnConfirmView;

  @UiThread
  public Ac_BindPhone_ViewBinding(Ac_BindPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_BindPhone_ViewBinding(final Ac_BindPhone target, View source) {
    this.target = target;

    View view;
    target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
    target.edt_VerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificationCode, "field 'edt_VerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "method 'onClick'");
    tvGetVerificationCodeView = view;
    // The debouncing listener drops further clicks until the main thread has run once more, so a
    // quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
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
    Ac_BindPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone_number = null;
    target.edt_VerificationCode = null;

    // Listeners are removed before the references go, so the views no longer hold the activity.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
