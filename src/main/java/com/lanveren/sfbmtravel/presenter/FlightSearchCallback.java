/*
 * Sends a flight search result to the presenter's searchView without checking rc, and sends a
 * Volley failure to the same view as an error message.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.FlightResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

/**
 * 获取飞机场次信息回调类
 */
class FlightSearchCallback implements ResponseCallback<FlightResult> {

    final BookingPresenter presenter;

    FlightSearchCallback(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Requires a presenter built with a FlightSearchView, the only constructor that sets
     * searchView.
     */
    @Override
    public void onSuccess(FlightResult flightResult) {
        presenter.searchView.onFlightSearchResult(flightResult);
    }

    @Override
    public void onError(VolleyError volleyError) {
        // On failure only showError is called, with ErrorMessages' text, and onFlightSearchResult
        // is not reached.
        presenter.searchView.showError(ErrorMessages.getErrorMessage(volleyError));
    }
}
