package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.FlightResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

/**
 * 获取飞机场次信息回调类
 */
class ResultCallback implements ResponseCallback<FlightResult> {

    final BookingPresenter presenter;

    ResultCallback(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Requires a presenter built with a FlightSearchView, the only constructor that sets
     * resultView.
     */
    @Override
    public void onSuccess(FlightResult flightResult) {
        presenter.resultView.onFlightSearchResult(flightResult);
    }

    @Override
    public void onError(VolleyError volleyError) {
        // The error is turned into text by ErrorMessages before the view shows it.
        presenter.resultView.showError(ErrorMessages.getErrorMessage(volleyError));
    }
}
