/*
 * Looks up every view of the passenger form by id in the given source, requiring each to exist,
 * and assigns it to the matching field of PassengerInfoActivity. Fields typed as a widget go
 * through castView; fields that are plain View are assigned directly. Unbind sets all fifteen
 * fields back to null so the activity no longer references its views.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PassengerInfoActivity$$ViewBinder<T extends PassengerInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with a description string used in failure messages. A
   * layout lacking any of these ids stops binding at that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ID_type_button, "field 'mChooseIDType'");
    // mChooseIDType, mChooseBornDate, mAdditionInfo, mPassengerTypeButton and mTip are plain View
    // fields, so no cast is needed.
    target.mChooseIDType = view;
    view = finder.findRequiredView(source, R.id.ID_type, "field 'mIDType'");
    target.mIDType = finder.castView(view, R.id.ID_type, "field 'mIDType'");
    view = finder.findRequiredView(source, R.id.born_date, "field 'mBornDate'");
    target.mBornDate = finder.castView(view, R.id.born_date, "field 'mBornDate'");
    view = finder.findRequiredView(source, R.id.ID_num, "field 'mIDNum'");
    target.mIDNum = finder.castView(view, R.id.ID_num, "field 'mIDNum'");
    view = finder.findRequiredView(source, R.id.passenger_type, "field 'mPassengerType'");
    target.mPassengerType = finder.castView(view, R.id.passenger_type, "field 'mPassengerType'");
    view = finder.findRequiredView(source, R.id.name, "field 'mPassengerName'");
    target.mPassengerName = finder.castView(view, R.id.name, "field 'mPassengerName'");
    view = finder.findRequiredView(source, R.id.born_date_button, "field 'mChooseBornDate'");
    target.mChooseBornDate = view;
    view = finder.findRequiredView(source, R.id.addition_info, "field 'mAdditionInfo'");
    target.mAdditionInfo = view;
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view = finder.findRequiredView(source, R.id.choose_sex, "field 'mChooseSex'");
    target.mChooseSex = finder.castView(view, R.id.choose_sex, "field 'mChooseSex'");
    // The delete button field is bound to the id R.id.select, the same id the activity's onClick
    // switches on for deletion.
    view = finder.findRequiredView(source, R.id.select, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.select, "field 'mDelete'");
    view = finder.findRequiredView(source, R.id.passenger_type_button, "field 'mPassengerTypeButton'");
    target.mPassengerTypeButton = view;
    view = finder.findRequiredView(source, R.id.man, "field 'mMan'");
    target.mMan = finder.castView(view, R.id.man, "field 'mMan'");
    view = finder.findRequiredView(source, R.id.woman, "field 'mWoman'");
    target.mWoman = finder.castView(view, R.id.woman, "field 'mWoman'");
    view = finder.findRequiredView(source, R.id.name_title, "field 'mTip'");
    target.mTip = view;
  }

  /**
   * Clears the same fields bind set; after this the activity must not touch them.
   */
  @Override public void unbind(T target) {
    target.mChooseIDType = null;
    target.mIDType = null;
    target.mBornDate = null;
    target.mIDNum = null;
    target.mPassengerType = null;
    target.mPassengerName = null;
    target.mChooseBornDate = null;
    target.mAdditionInfo = null;
    target.mConfirm = null;
    target.mChooseSex = null;
    target.mDelete = null;
    target.mPassengerTypeButton = null;
    target.mMan = null;
    target.mWoman = null;
    target.mTip = null;
  }
}
