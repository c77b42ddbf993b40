/*
 * Binds the three text views of Ac_MessageDetails into its fields by id and clears them again on
 * unbind. unbind may run once only.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_MessageDetails_ViewBinding implements Unbinder {
  private Ac_MessageDetails target;

  @UiThread
  public Ac_MessageDetails_ViewBinding(Ac_MessageDetails target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_MessageDetails_ViewBinding(Ac_MessageDetails target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted string is used in
    // that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pushTime = Utils.findRequiredViewAsType(source, R.id.tv_pushTime, "field 'tv_pushTime'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_MessageDetails target = this.target;
    // A second unbind throws, because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds its views.
    target.tv_title = null;
    target.tv_pushTime = null;
    target.tv_content = null;
  }
}
