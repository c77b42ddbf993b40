/*
 * Connects Ac_ReturnCarCheck to its layout by filling its rec_check field and routing clicks on
 * btn_next to onNext through a debouncing listener. unbind reverses both steps and throws if it is
 * called a second time.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_ReturnCarCheck_ViewBinding implements Unbinder {
  private Ac_ReturnCarCheck target;

  /**
   * Keeps the next button so unbind can detach its click listener.
   */
  private View view2131230830;

  @UiThread
  public Ac_ReturnCarCheck_ViewBinding(Ac_ReturnCarCheck target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_ReturnCarCheck_ViewBinding(final Ac_ReturnCarCheck target, View source) {
    this.target = target;

    View view;
    target.rec_check = Utils.findRequiredViewAsType(source, R.id.rec_check, "field 'rec_check'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_ReturnCarCheck target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_check = null;

    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
