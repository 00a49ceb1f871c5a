/*
 * Attaches the login screen's four widgets to the activity's fields by id, casting each found view
 * to its field's type; unbind nulls the same four fields.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any missing id makes findRequiredView fail with the quoted field name, so all four ids must
   * exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'mForgetPsw'");
    target.mForgetPsw = finder.castView(view, R.id.forget_password, "field 'mForgetPsw'");
  }

  @Override public void unbind(T target) {
    target.mLogin = null;
    target.mMobile = null;
    target.mPassword = null;
    target.mForgetPsw = null;
  }
}
