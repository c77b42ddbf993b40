/*
 * Binds the views of Ac_ModifyUserInfo and routes clicks on the avatar, nickname text and nickname
 * row to target.onClick(view). It keeps the three clickable views so unbind can detach their
 * listeners.
 */
package com.gallelia.longyue.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallelia.longyue.R;

public class Ac_ModifyUserInfo_ViewBinding implements Unbinder {
  private Ac_ModifyUserInfo target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View imgUserUrlView;

  private View tvNickNameView;

  private View lyNickNameView;

  @UiThread
  public Ac_ModifyUserInfo_ViewBinding(Ac_ModifyUserInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Ac_ModifyUserInfo_ViewBinding(final Ac_ModifyUserInfo target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.img_user_url, "field 'img_user_url' and method 'onClick'");
    target.img_user_url = Utils.castView(view, R.id.img_user_url, "field 'img_user_url'", ImageView.class);
    imgUserUrlView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name' and method 'onClick'");
    target.tv_nick_name = Utils.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addrDetail = Utils.findRequiredViewAsType(source, R.id.tv_addrDetail, "field 'tv_addrDetail'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    // The row has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.ly_nick_name, "method 'onClick'");
    lyNickNameView = view;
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
    Ac_ModifyUserInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_user_url = null;
    target.tv_nick_name = null;
    target.tv_name = null;
    target.tv_addrDetail = null;
    target.tv_sex = null;
    target.tv_birthday = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    imgUserUrlView.setOnClickListener(null);
    imgUserUrlView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    lyNickNameView.setOnClickListener(null);
    lyNickNameView = null;
  }
}
