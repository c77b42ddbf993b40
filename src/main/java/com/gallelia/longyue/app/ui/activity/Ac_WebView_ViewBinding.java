/*
 * ButterKnife binding for Ac_WebView. It finds web_view in the decor view and stores it in the
 * activity, and unbind clears that field. unbind must run only once; a second call throws.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_WebView_ViewBinding implements Unbinder {
  private Ac_WebView target;

  @UiThread
  public Ac_WebView_ViewBinding(Ac_WebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_WebView_ViewBinding(final Ac_WebView target, View source) {
    this.target = target;

    // Throws if the layout has no web_view or it is not a WebView.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ac_WebView target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
