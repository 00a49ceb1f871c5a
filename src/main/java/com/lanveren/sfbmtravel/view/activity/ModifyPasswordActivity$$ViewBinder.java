/*
 * Looks up the change-password screen's four widgets by id, casts each to its field's type and
 * stores it in the activity; unbind resets those same four fields to null.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing, so the bound
   * layout must hold all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_password, "field 'mOldPsw'");
    target.mOldPsw = finder.castView(view, R.id.old_password, "field 'mOldPsw'");
    view = finder.findRequiredView(source, R.id.new_psw, "field 'mNewPsw'");
    target.mNewPsw = finder.castView(view, R.id.new_psw, "field 'mNewPsw'");
    view = finder.findRequiredView(source, R.id.new_psw_confirm, "field 'mNewPswConfirm'");
    target.mNewPswConfirm = finder.castView(view, R.id.new_psw_confirm, "field 'mNewPswConfirm'");
    view = finder.findRequiredView(source, R.id.modify_password, "field 'mModify'");
    target.mModify = finder.castView(view, R.id.modify_password, "field 'mModify'");
  }

  @Override public void unbind(T target) {
    target.mOldPsw = null;
    target.mNewPsw = null;
    target.mNewPswConfirm = null;
    target.mModify = null;
  }
}
