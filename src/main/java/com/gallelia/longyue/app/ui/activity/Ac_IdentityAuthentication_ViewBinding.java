/*
 * Binds the identity screen's four document images and submit button to Ac_IdentityAuthentication.
 * Each image is both assigned to a field and given a click listener, while the button only gets
 * the listener. Every click goes to the activity's one onClick, which tells the views apart by id.
 * unbind clears the fields and listeners and refuses a second call.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

/**
 * Unlike the list screens' bindings, this one has no base binding to chain to, so it implements
 * Unbinder directly.
 */
public class Ac_IdentityAuthentication_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind.
   */
  private Ac_IdentityAuthentication target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View imgCardFrontView;

  private View imgCardBackView;

  private View imgLicenceFrontView;

  private View imgLicenceBackView;

  private View btnSubmitView;

  @UiThread
  public Ac_IdentityAuthentication_ViewBinding(Ac_IdentityAuthentication target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_IdentityAuthentication_ViewBinding(final Ac_IdentityAuthentication target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this image fails when the
    // screen opens.
    view = Utils.findRequiredView(source, R.id.img_card_front, "field 'img_card_front' and method 'onClick'");
    // castView checks that the found view really is an ImageView before storing it on the
    // activity.
    target.img_card_front = Utils.castView(view, R.id.img_card_front, "field 'img_card_front'", ImageView.class);
    imgCardFrontView = view;
    // The debouncing listener ignores clicks that follow too closely, so one tap does not open
    // Matisse twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card_back, "field 'img_card_back' and method 'onClick'");
    target.img_card_back = Utils.castView(view, R.id.img_card_back, "field 'img_card_back'", ImageView.class);
    imgCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_licence_front, "field 'img_licence_front' and method 'onClick'");
    target.img_licence_front = Utils.castView(view, R.id.img_licence_front, "field 'img_licence_front'", ImageView.class);
    imgLicenceFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_licence_back, "field 'img_licence_back' and method 'onClick'");
    target.img_licence_back = Utils.castView(view, R.id.img_licence_back, "field 'img_licence_back'", ImageView.class);
    imgLicenceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit has no field on the activity. The view is looked up only to attach the shared
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    Ac_IdentityAuthentication target = this.target;
    // Calling unbind twice throws rather than clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released after destroy.
    target.img_card_front = null;
    target.img_card_back = null;
    target.img_licence_front = null;
    target.img_licence_back = null;

    // The listeners hold the activity, so they are detached before the view references are
    // dropped.
    imgCardFrontView.setOnClickListener(null);
    imgCardFrontView = null;
    imgCardBackView.setOnClickListener(null);
    imgCardBackView = null;
    imgLicenceFrontView.setOnClickListener(null);
    imgLicenceFrontView = null;
    imgLicenceBackView.setOnClickListener(null);
    imgLicenceBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
