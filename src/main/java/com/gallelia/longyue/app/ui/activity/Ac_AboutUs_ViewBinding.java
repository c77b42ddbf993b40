/*
 * Wires the two text views of Ac_AboutUs from a root view, by default the window's decor view, and
 * unbind clears them again. findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_AboutUs_ViewBinding implements Unbinder {
  private Ac_AboutUs target;

  @UiThread
  public Ac_AboutUs_ViewBinding(Ac_AboutUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_AboutUs_ViewBinding(final Ac_AboutUs target, View source) {
    // The target is kept only so unbind can reach the same activity.
    this.target = target;

    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_new_version = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_AboutUs target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_new_version = null;
  }
}
