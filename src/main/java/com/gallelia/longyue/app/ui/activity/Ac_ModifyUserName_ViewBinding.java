/*
 * Binds the nickname edit text and routes save-button clicks to target.onClick(). unbind clears
 * both and throws if called twice.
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

public class Ac_ModifyUserName_ViewBinding implements Unbinder {
  private Ac_ModifyUserName target;

  private View btnSaveView;

  @UiThread
  public Ac_ModifyUserName_ViewBinding(Ac_ModifyUserName target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_ModifyUserName_ViewBinding(final Ac_ModifyUserName target, View source) {
    this.target = target;

    View view;
    target.edt_nick_name = Utils.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edt_nick_name'", EditText.class);
    // The button has no field, only a click handler, so only the view is kept.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view is dropped.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ModifyUserName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_nick_name = null;

    // Detaching the listener stops the button from holding a reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
