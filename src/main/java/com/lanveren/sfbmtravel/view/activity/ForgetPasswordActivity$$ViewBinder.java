/*
 * Binds the forgot-password screen's five widgets to the activity's fields, and clears them again
 * on unbind. bind looks up each view by its id in the given source through the finder and casts it
 * to the field's declared type. unbind sets each of those same five fields back to null.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the bound
   * layout must contain all five ids. Each view is cast to its field's type, so a widget of
   * another kind under one of these ids fails here too.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'mGetVerifyCode'");
    target.mGetVerifyCode = finder.castView(view, R.id.get_verify_code, "field 'mGetVerifyCode'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = finder.castView(view, R.id.phone_num, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'mVerifyCode'");
    target.mVerifyCode = finder.castView(view, R.id.verify_code, "field 'mVerifyCode'");
    view = finder.findRequiredView(source, R.id.new_psw, "field 'mNewPsw'");
    target.mNewPsw = finder.castView(view, R.id.new_psw, "field 'mNewPsw'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
  }

  /**
   * Nulls every field; the activity's null checks in onTick and onFinish depend on this.
   */
  @Override public void unbind(T target) {
    target.mGetVerifyCode = null;
    target.mPhoneNum = null;
    target.mVerifyCode = null;
    target.mNewPsw = null;
    target.mConfirm = null;
  }
}
