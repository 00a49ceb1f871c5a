/*
 * Wires the result screen's layout views into PlaneTicketQueryResultActivity's fields and releases
 * them again. bind looks up each view by resource id in the given source, fails when a required
 * view is missing, and casts it to the field's declared type. unbind sets the same eleven fields
 * back to null, so the activity no longer holds them.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanveren.sfbmtravel.R;

public class PlaneTicketQueryResultActivity$$ViewBinder<T extends com.lanveren.sfbmtravel.view.activity
        .PlaneTicketQueryResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The string passed with each id names the target field, so a failed lookup or cast reports
     * which binding broke. The source must already hold the inflated layout, so this has to run
     * after setContentView.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout,
                "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.plane_flight_show, "field 'mPlaneFlightShow'");
        target.mPlaneFlightShow = finder.castView(view, R.id.plane_flight_show,
                "field 'mPlaneFlightShow'");
        view = finder.findRequiredView(source, R.id.depart_flight_info, "field 'mDepartFlightInfo'");
        target.mDepartFlightInfo = finder.castView(view, R.id.depart_flight_info,
                "field 'mDepartFlightInfo'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        // The empty view is kept as a plain View, like the two sort containers below, so it is
        // assigned without a cast.
        target.mEmptyView = view;
        view = finder.findRequiredView(source, R.id.empty_description, "field 'mEmptyDescription'");
        target.mEmptyDescription = finder.castView(view, R.id.empty_description,
                "field 'mEmptyDescription'");
        view = finder.findRequiredView(source, R.id.time_order_contanier, "field 'mTimeOrder'");
        target.mTimeOrder = view;
        view = finder.findRequiredView(source, R.id.time_order, "field 'mTimeText'");
        target.mTimeText = finder.castView(view, R.id.time_order,
                "field 'mTimeText'");
        view = finder.findRequiredView(source, R.id.time_order_image, "field 'mTimeImage'");
        target.mTimeImage = finder.castView(view, R.id.time_order_image,
                "field 'mTimeImage'");
        view = finder.findRequiredView(source, R.id.price_order_contanier, "field 'mPriceOrder'");
        target.mPriceOrder = view;
        view = finder.findRequiredView(source, R.id.price_order, "field 'mPriceText'");
        target.mPriceText = finder.castView(view, R.id.price_order,
                "field 'mPriceText'");
        view = finder.findRequiredView(source, R.id.price_order_image, "field 'mPriceImage'");
        target.mPriceImage = finder.castView(view, R.id.price_order_image,
                "field 'mPriceImage'");
    }

    /**
     * Clears every reference that bind set. After this call, any use of these fields from the
     * activity would hit null.
     */
    @Override public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mPlaneFlightShow = null;
        target.mDepartFlightInfo = null;
        target.mEmptyView = null;
        target.mEmptyDescription = null;
        target.mTimeOrder = null;
        target.mTimeText = null;
        target.mTimeImage = null;
        target.mPriceOrder = null;
        target.mPriceText = null;
        target.mPriceImage = null;
    }
}
