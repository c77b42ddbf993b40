/*
 * Binds the list, refresh layout and empty text of Ac_Message into its fields by id, and nulls
 * them on unbind. A second unbind throws.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.longyue.R;

public class Ac_Message_ViewBinding implements Unbinder {
  private Ac_Message target;

  @UiThread
  public Ac_Message_ViewBinding(Ac_Message target) {
    // Searches from the window's decor view, so every view of the activity's layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_Message_ViewBinding(Ac_Message target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.rcy_message = Utils.findRequiredViewAsType(source, R.id.rcy_message, "field 'rcy_message'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_Message target = this.target;
    // Guards against double unbind; target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_message = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;
  }
}
