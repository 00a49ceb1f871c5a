/*
 * Fills PersonCenterFragment's nine bound fields from the source view and clears them again in
 * unbind. Each view is looked up with findRequiredView, which fails with the quoted field name if
 * the id is missing from the layout. Fields typed narrower than View (the two text views, the
 * header RelativeLayout and the avatar ImageView) are also cast with castView. The other five are
 * stored as plain View.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PersonCenterFragment$$ViewBinder<T extends PersonCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting, "field 'mSetting'");
    target.mSetting = view;
    view = finder.findRequiredView(source, R.id.my_approve, "field 'mApprove'");
    target.mApprove = view;
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.company_name, "field 'mCompanyName'");
    target.mCompanyName = finder.castView(view, R.id.company_name, "field 'mCompanyName'");
    view = finder.findRequiredView(source, R.id.all_orders, "field 'mAllOrders'");
    target.mAllOrders = view;
    view = finder.findRequiredView(source, R.id.head_contain, "field 'mHeadContain'");
    target.mHeadContain = finder.castView(view, R.id.head_contain, "field 'mHeadContain'");
    view = finder.findRequiredView(source, R.id.person_info, "field 'mPersonInfo'");
    target.mPersonInfo = view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadView'");
    target.mHeadView = finder.castView(view, R.id.head_img, "field 'mHeadView'");
    view = finder.findRequiredView(source, R.id.contact_client, "field 'mContactClient'");
    target.mContactClient = view;
  }

  /**
   * Nulls every field that bind set, in the same order, so no view stays referenced by the
   * fragment once unbind runs.
   */
  @Override public void unbind(T target) {
    target.mSetting = null;
    target.mApprove = null;
    target.mUsername = null;
    target.mCompanyName = null;
    target.mAllOrders = null;
    target.mHeadContain = null;
    target.mPersonInfo = null;
    target.mHeadView = null;
    target.mContactClient = null;
  }
}
