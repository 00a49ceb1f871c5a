/*
 * Sends the reply of a flight search to the presenter's flightView: an rc of 0 delivers the
 * flights, and any server or network failure becomes error text instead.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.FlightResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class FlightDetailCallback implements ResponseCallback<FlightResult> {
    /**
     * flightView is read from the presenter on each callback, so it must be set before the reply
     * arrives.
     */
    final BookingPresenter presenter;

    FlightDetailCallback(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FlightResult response) {
        // rc 0 means success. Any other value shows the server's msg instead of the flight result.
        if (response.getRc() == 0)
            presenter.flightView.onFlightResult(response);
        else
            presenter.flightView.showError(response.getMsg());
    }

    @Override
    public void onError(VolleyError error) {
        presenter.flightView.showError(ErrorMessages.getErrorMessage(error));
    }
}
