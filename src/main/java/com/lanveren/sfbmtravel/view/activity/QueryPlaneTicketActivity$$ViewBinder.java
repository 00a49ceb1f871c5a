/*
 * Connects the query form's views to QueryPlaneTicketActivity's fields and releases them again.
 * bind finds each required view by id in source and casts it to the field's type; the two
 * date-picker rows and the swap button are kept as plain Views. unbind nulls all twelve fields.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class QueryPlaneTicketActivity$$ViewBinder<T extends com.lanveren.sfbmtravel.view.activity
        .QueryPlaneTicketActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The field label in each call goes into the error raised when a view is missing or has the
     * wrong type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.choose_depart_date, "field 'mChooseDepartDate'");
        target.mChooseDepartDate = view;
        view = finder.findRequiredView(source, R.id.choose_return_date, "field 'mChooseReturnDate'");
        target.mChooseReturnDate = view;
        view = finder.findRequiredView(source, R.id.depart_city, "field 'mDepartCity'");
        target.mDepartCity = finder.castView(view, R.id.depart_city,
                "field 'mDepartCity'");
        view = finder.findRequiredView(source, R.id.arrive_city, "field 'mArriveCity'");
        target.mArriveCity = finder.castView(view, R.id.arrive_city,
                "field 'mArriveCity'");
        view = finder.findRequiredView(source, R.id.depart_date, "field 'mDepartDate'");
        target.mDepartDate = finder.castView(view, R.id.depart_date,
                "field 'mDepartDate'");
        // mReturnDate is bound to the arrive_date id, and mReturnDescription below is bound to
        // arrive_description. The ids and the field names differ, so renaming either side must
        // keep this mapping intact.
        view = finder.findRequiredView(source, R.id.arrive_date, "field 'mReturnDate'");
        target.mReturnDate = finder.castView(view, R.id.arrive_date,
                "field 'mReturnDate'");
        view = finder.findRequiredView(source, R.id.query, "field 'mQuery'");
        target.mQuery = finder.castView(view, R.id.query,
                "field 'mQuery'");
        view = finder.findRequiredView(source, R.id.rg_choose, "field 'mTripType'");
        target.mTripType = finder.castView(view, R.id.rg_choose,
                "field 'mTripType'");
        view = finder.findRequiredView(source, R.id.single_trip, "field 'mSingleTrip'");
        target.mSingleTrip = finder.castView(view, R.id.single_trip,
                "field 'mSingleTrip'");
        view = finder.findRequiredView(source, R.id.arrive_description, "field 'mReturnDescription'");
        target.mReturnDescription = finder.castView(view, R.id.arrive_description,
                "field 'mReturnDescription'");
        view = finder.findRequiredView(source, R.id.depart_description, "field 'mDepartDescription'");
        target.mDepartDescription = finder.castView(view, R.id.depart_description,
                "field 'mDepartDescription'");
        view = finder.findRequiredView(source, R.id.switch_button, "field 'mSwitchButton'");
        target.mSwitchButton = view;
    }

    /**
     * Must clear exactly the fields that bind fills, so each new binding needs a matching null
     * here.
     */
    @Override public void unbind(T target) {
        target.mChooseDepartDate = null;
        target.mChooseReturnDate = null;
        target.mDepartCity = null;
        target.mArriveCity = null;
        target.mDepartDate = null;
        target.mReturnDate = null;
        target.mQuery = null;
        target.mTripType = null;
        target.mSingleTrip = null;
        target.mReturnDescription = null;
        target.mDepartDescription = null;
        target.mSwitchButton = null;
    }
}
