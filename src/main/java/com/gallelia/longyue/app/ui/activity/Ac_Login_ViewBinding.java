/*
 * Connects Ac_Login's view fields and click methods to views found under a source view. Each
 * lookup fails with the given description if the view is missing or of the wrong type. Every
 * clickable view is kept in a field so unbind can detach its listener. Clicks pass through
 * DebouncingOnClickListener before reaching Ac_Login's onClick, forgotPassword or passwordLogin.
 * unbind clears everything, and a second call throws.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_Login_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private Ac_Login target;

  /**
   * These fields keep the clickable views: view7f080068 for btn_login, view7f080166 for
   * tv_getVerificationCode, view7f080117 for tv_forgot_password, view7f080167 for
   * tv_password_login, view7f080164 for tv_agreement_service, view7f080057 for btn_weChat_login
   * and view7f08005b for btn_ail_login.
   */
  private View view7f080068;

  private View view7f080166;

  private View view7f080117;

  private View view7f080167;

  private View view7f080164;

  private View view7f080057;

  private View view7f08005b;

  @UiThread
  public Ac_Login_ViewBinding(Ac_Login target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Login_ViewBinding(final Ac_Login target, View source) {
    this.target = target;

    View view;
    target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
    target.edt_VerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_VerificationCode, "field 'edt_VerificationCode'", EditText.class);
    // btn_login is needed both as a field and for clicks, so it is found once, cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick's switch on getId can pick the route.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode' and method 'onClick'");
    target.tv_getVerificationCode = Utils.castView(view, R.id.tv_getVerificationCode, "field 'tv_getVerificationCode'", TextView.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener here; initListener attaches its change listener.
    target.user_agreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'user_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tv_forgot_password' and method 'forgotPassword'");
    target.tv_forgot_password = Utils.castView(view, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'password_login' and method 'passwordLogin'");
    target.password_login = Utils.castView(view, R.id.tv_password_login, "field 'password_login'", TextView.class);
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordLogin();
      }
    });
    // These three views are bound only for clicks and have no field in Ac_Login.
    view = Utils.findRequiredView(source, R.id.tv_agreement_service, "method 'onClick'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weChat_login, "method 'onClick'");
    view7f080057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ail_login, "method 'onClick'");
    view7f08005b = view;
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
    Ac_Login target = this.target;
    // A second call throws instead of working on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_phone_number = null;
    target.edt_VerificationCode = null;
    target.btn_login = null;
    target.tv_getVerificationCode = null;
    target.user_agreement = null;
    target.tv_forgot_password = null;
    target.password_login = null;

    // Removing each listener drops the view's reference to the target through the click callback.
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080057.setOnClickListener(null);
    view7f080057 = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
