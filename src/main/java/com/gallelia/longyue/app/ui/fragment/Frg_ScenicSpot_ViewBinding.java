/*
 * Fills the three view fields of a Frg_ScenicSpot from its layout and clears them again in unbind;
 * no click listeners are attached.
 */
package com.gallelia.longyue.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gallelia.longyue.R;

public class Frg_ScenicSpot_ViewBinding implements Unbinder {
  private Frg_ScenicSpot target;

  @UiThread
  public Frg_ScenicSpot_ViewBinding(Frg_ScenicSpot target, View source) {
    this.target = target;

    // The field rcy_scenic_spot is bound to the rcy_car id, so any layout used with this fragment
    // needs a RecyclerView with that id.
    target.rcy_scenic_spot = Utils.findRequiredViewAsType(source, R.id.rcy_car, "field 'rcy_scenic_spot'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_ScenicSpot target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_scenic_spot = null;
    target.mRefreshLayout = null;
    target.tv_empty = null;
  }
}
