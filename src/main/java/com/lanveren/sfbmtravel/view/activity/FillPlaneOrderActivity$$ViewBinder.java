/*
 * Connects the order screen's layout to the activity's view fields. bind finds each of twenty
 * required views by id in the source, casts it to the field's declared type and assigns it to the
 * matching field on the target. unbind sets the same twenty fields back to null. bind must run
 * before the activity reads any of these fields, and nothing should read them after unbind.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;
import com.lanveren.sfbmtravel.widget.NoScrollListView;

public class FillPlaneOrderActivity$$ViewBinder<T extends FillPlaneOrderActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines works the same way: findRequiredView looks up the id in source, and
     * castView converts the result to the field's type. The quoted "field '…'" text only labels
     * the error ButterKnife raises when an id is missing or the view has the wrong type, so
     * binding stops at the first field that fails.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.depart_flight_info, "field 'mDepartFlightInformation'");
        target.mDepartFlightInformation = finder.<TextView>castView(view, R.id.depart_flight_info, "field 'mDepartFlightInformation'");
        view = finder.findRequiredView(source, R.id.submit_apply, "field 'mSubmitApply'");
        target.mSubmitApply = finder.<Button>castView(view, R.id.submit_apply, "field 'mSubmitApply'");
        view = finder.findRequiredView(source, R.id.passenger_container, "field 'mChoosePassenger'");
        // No cast is needed because mChoosePassenger is declared as a plain View; the activity
        // only uses it as a click target.
        target.mChoosePassenger = view;
        view = finder.findRequiredView(source, R.id.passengers_show, "field 'mPassengersShow'");
        target.mPassengersShow =
            finder.<NoScrollListView>castView(view, R.id.passengers_show, "field 'mPassengersShow'");
        view = finder.findRequiredView(source, R.id.adult_price, "field 'mAdultPrice'");
        target.mAdultPrice = finder.<TextView>castView(view, R.id.adult_price, "field 'mAdultPrice'");
        view = finder.findRequiredView(source, R.id.child_price, "field 'mChildPrice'");
        target.mChildPrice = finder.<TextView>castView(view, R.id.child_price, "field 'mChildPrice'");
        view = finder.findRequiredView(source, R.id.infant_price, "field 'mInfantPrice'");
        target.mInfantPrice = finder.<TextView>castView(view, R.id.infant_price, "field 'mInfantPrice'");
        view = finder.findRequiredView(source, R.id.adult, "field 'mAdult'");
        target.mAdult = finder.<TextView>castView(view, R.id.adult, "field 'mAdult'");
        view = finder.findRequiredView(source, R.id.child, "field 'mChild'");
        target.mChild = finder.<TextView>castView(view, R.id.child, "field 'mChild'");
        // mInfant takes the view whose id is refund_tip, which matches the @Bind annotation on
        // mInfant in the activity.
        view = finder.findRequiredView(source, R.id.refund_tip, "field 'mInfant'");
        target.mInfant = finder.<TextView>castView(view, R.id.refund_tip, "field 'mInfant'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mContactMobile'");
        target.mContactMobile = finder.<EditText>castView(view, R.id.mobile, "field 'mContactMobile'");
        view = finder.findRequiredView(source, R.id.travel_aim, "field 'mTravelAim'");
        target.mTravelAim = finder.<TextView>castView(view, R.id.travel_aim, "field 'mTravelAim'");
        view = finder.findRequiredView(source, R.id.name, "field 'mContactName'");
        target.mContactName = finder.<EditText>castView(view, R.id.name, "field 'mContactName'");
        view = finder.findRequiredView(source, R.id.return_flight_brief_info, "field 'mReturnFlightBriefInfo'");
        // Kept as a plain View because the activity only changes its visibility, showing it for
        // round trips.
        target.mReturnFlightBriefInfo = view;
        view = finder.findRequiredView(source, R.id.return_flight_info, "field 'mReturnFlightInformation'");
        target.mReturnFlightInformation =
            finder.<TextView>castView(view, R.id.return_flight_info, "field 'mReturnFlightInformation'");
        view = finder.findRequiredView(source, R.id.cabin, "field 'mCabin'");
        target.mCabin = finder.<TextView>castView(view, R.id.cabin, "field 'mCabin'");
        view = finder.findRequiredView(source, R.id.head_flight_brief_info, "field 'mHead'");
        // Also left uncast because mHead is only used as a click target, where it opens the order
        // detail popup.
        target.mHead = view;
        view = finder.findRequiredView(source, R.id.insurance_detail, "field 'mInsuranceDetail'");
        target.mInsuranceDetail =
            finder.<TextView>castView(view, R.id.insurance_detail, "field 'mInsuranceDetail'");
        view = finder.findRequiredView(source, R.id.insurance, "field 'mInsurance'");
        target.mInsurance = finder.<CheckBox>castView(view, R.id.insurance, "field 'mInsurance'");
        view = finder.findRequiredView(source, R.id.insurance_description, "field 'mInsuranceDescription'");
        target.mInsuranceDescription =
            finder.<TextView>castView(view, R.id.insurance_description, "field 'mInsuranceDescription'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding references to the
     * views. Any code that touches these fields afterwards gets null.
     */
    @Override public void unbind(T target) {
        target.mDepartFlightInformation = null;
        target.mSubmitApply = null;
        target.mChoosePassenger = null;
        target.mPassengersShow = null;
        target.mAdultPrice = null;
        target.mChildPrice = null;
        target.mInfantPrice = null;
        target.mAdult = null;
        target.mChild = null;
        target.mInfant = null;
        target.mContactMobile = null;
        target.mTravelAim = null;
        target.mContactName = null;
        target.mReturnFlightBriefInfo = null;
        target.mReturnFlightInformation = null;
        target.mCabin = null;
        target.mHead = null;
        target.mInsuranceDetail = null;
        target.mInsurance = null;
        target.mInsuranceDescription = null;
    }
}
