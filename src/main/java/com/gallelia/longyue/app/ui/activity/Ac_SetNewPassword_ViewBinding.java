/*
 * Connects Ac_SetNewPassword to its layout by filling its five view fields. Three of those views
 * get debouncing click listeners that call confirm, imgPassword and imgPasswordA. Each clickable
 * view is kept in its own field so unbind can remove its listener later. unbind nulls the
 * activity's fields, detaches the three listeners, and throws if the bindings were already
 * cleared.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_SetNewPassword_ViewBinding implements Unbinder {
  private Ac_SetNewPassword target;

  /**
   * These three fields hold the clickable views, one per click method, for unbind.
   */
  private View view2131230825;

  private View view2131231043;

  private View view2131231044;

  @UiThread
  public Ac_SetNewPassword_ViewBinding(Ac_SetNewPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_SetNewPassword_ViewBinding(final Ac_SetNewPassword target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. castView then checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'confirm'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230825 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not send
    // updatePass twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // The two edit texts are bound as fields only. Their text watchers are added later by the
    // activity's initListener.
    target.edt_password_a = Utils.findRequiredViewAsType(source, R.id.edt_password_a, "field 'edt_password_a'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    // Same field-plus-click pattern as the confirm button, here for the first eye icon.
    view = Utils.findRequiredView(source, R.id.img_password, "field 'img_password' and method 'imgPassword'");
    target.img_password = Utils.castView(view, R.id.img_password, "field 'img_password'", ImageView.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPassword();
      }
    });
    // The second eye icon is bound the same way and calls imgPasswordA.
    view = Utils.findRequiredView(source, R.id.img_password_a, "field 'img_password_a' and method 'imgPasswordA'");
    target.img_password_a = Utils.castView(view, R.id.img_password_a, "field 'img_password_a'", ImageView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgPasswordA();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_SetNewPassword target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_confirm = null;
    target.edt_password_a = null;
    target.edt_password = null;
    target.img_password = null;
    target.img_password_a = null;

    // Listeners are removed as well as the references, so the views no longer call back into the
    // activity.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
  }
}
