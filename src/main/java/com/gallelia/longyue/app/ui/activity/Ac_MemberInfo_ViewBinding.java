/*
 * Binds Ac_MemberInfo's three text views by id and nulls them again on unbind. There are no click
 * listeners, so only the activity's fields are touched.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_MemberInfo_ViewBinding implements Unbinder {
  /**
   * This is cleared in unbind, and a null value marks the binding as released.
   */
  private Ac_MemberInfo target;

  @UiThread
  public Ac_MemberInfo_ViewBinding(Ac_MemberInfo target) {
    // The activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_MemberInfo_ViewBinding(final Ac_MemberInfo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_driver_license = Utils.findRequiredViewAsType(source, R.id.tv_driver_license, "field 'tv_driver_license'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_MemberInfo target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released so the destroyed activity is not kept alive through them.
    target.tv_name = null;
    target.tv_id_card = null;
    target.tv_driver_license = null;
  }
}
