/*
 * Looks up each widget of an inflated order-detail screen by resource id and stores it on the
 * matching field of a PlaneOrderDetailActivity, then clears those fields on request. bind resolves
 * views through the supplied Finder against a source object, so the same lookups work for whatever
 * root the finder searches. unbind nulls the same 24 fields that bind sets, so the two methods
 * must be kept in step whenever a field is added or removed. Nothing is cached here; all state
 * lives on the target.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

/**
 * The type bound T lets one binder fill any subclass of the activity, as long as it keeps these
 * package-visible fields.
 */
public class PlaneOrderDetailActivity$$ViewBinder<T extends com.lanveren.sfbmtravel.view.activity.PlaneOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each typed field takes two calls: the view is found first, then castView converts it to the
    // field's declared type and reports the field name if the view has some other class.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.return_flight_show, "field 'mReturnFlightShow'");
    target.mReturnFlightShow = finder.castView(view, R.id.return_flight_show, "field 'mReturnFlightShow'");
    view = finder.findRequiredView(source, R.id.return_container, "field 'mReturnContainer'");
    // mReturnContainer, mAuditOperation and mContainer are declared as plain View, so the found
    // view is assigned directly with no cast step.
    target.mReturnContainer = view;
    view = finder.findRequiredView(source, R.id.flight_show, "field 'mFlightShow'");
    target.mFlightShow = finder.castView(view, R.id.flight_show, "field 'mFlightShow'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'mOrderNum'");
    target.mOrderNum = finder.castView(view, R.id.order_num, "field 'mOrderNum'");
    view = finder.findRequiredView(source, R.id.create_date, "field 'mCreateDate'");
    target.mCreateDate = finder.castView(view, R.id.create_date, "field 'mCreateDate'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'mOrderStatus'");
    target.mOrderStatus = finder.castView(view, R.id.order_status, "field 'mOrderStatus'");
    view = finder.findRequiredView(source, R.id.contact, "field 'mContact'");
    target.mContact = finder.castView(view, R.id.contact, "field 'mContact'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.plane_passenger_show, "field 'mPlanePassengerShow'");
    target.mPlanePassengerShow = finder.castView(view, R.id.plane_passenger_show, "field 'mPlanePassengerShow'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.depart_brief_info, "field 'mDepartBriefInfo'");
    target.mDepartBriefInfo = finder.castView(view, R.id.depart_brief_info, "field 'mDepartBriefInfo'");
    view = finder.findRequiredView(source, R.id.return_brief_info, "field 'mReturnBriefInfo'");
    target.mReturnBriefInfo = finder.castView(view, R.id.return_brief_info, "field 'mReturnBriefInfo'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    view = finder.findRequiredView(source, R.id.pay_order, "field 'mPayOrder'");
    target.mPayOrder = finder.castView(view, R.id.pay_order, "field 'mPayOrder'");
    view = finder.findRequiredView(source, R.id.refund_order, "field 'mRefundOrder'");
    target.mRefundOrder = finder.castView(view, R.id.refund_order, "field 'mRefundOrder'");
    view = finder.findRequiredView(source, R.id.change_order, "field 'mChangeOrder'");
    target.mChangeOrder = finder.castView(view, R.id.change_order, "field 'mChangeOrder'");
    view = finder.findRequiredView(source, R.id.audit_operation, "field 'mAuditOperation'");
    target.mAuditOperation = view;
    view = finder.findRequiredView(source, R.id.agree, "field 'mAgree'");
    target.mAgree = finder.castView(view, R.id.agree, "field 'mAgree'");
    view = finder.findRequiredView(source, R.id.disagree, "field 'mDisagree'");
    target.mDisagree = finder.castView(view, R.id.disagree, "field 'mDisagree'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.travel_aim, "field 'mTravelAim'");
    target.mTravelAim = finder.castView(view, R.id.travel_aim, "field 'mTravelAim'");
    view = finder.findRequiredView(source, R.id.endorse_show, "field 'mEndorseShow'");
    target.mEndorseShow = finder.castView(view, R.id.endorse_show, "field 'mEndorseShow'");
    view = finder.findRequiredView(source, R.id.refund_show, "field 'mRefundShow'");
    target.mRefundShow = finder.castView(view, R.id.refund_show, "field 'mRefundShow'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mReturnFlightShow = null;
    target.mReturnContainer = null;
    target.mFlightShow = null;
    target.mOrderNum = null;
    target.mCreateDate = null;
    target.mOrderStatus = null;
    target.mContact = null;
    target.mPhone = null;
    target.mPlanePassengerShow = null;
    target.mTotalPrice = null;
    target.mDepartBriefInfo = null;
    target.mReturnBriefInfo = null;
    target.mCancelOrder = null;
    target.mPayOrder = null;
    target.mRefundOrder = null;
    target.mChangeOrder = null;
    target.mAuditOperation = null;
    target.mAgree = null;
    target.mDisagree = null;
    target.mContainer = null;
    target.mTravelAim = null;
    target.mEndorseShow = null;
    target.mRefundShow = null;
  }
}
