/*
 * Handles the reply to a flight booking. With rc 0 the whole SubmitOrderResult goes to the
 * presenter's bookView; other rc values and Volley failures show an error there instead.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.SubmitOrderResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class FlightBookCallback implements ResponseCallback<SubmitOrderResult> {
    final BookingPresenter presenter;

    FlightBookCallback(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SubmitOrderResult response) {
        // rc 0 means success. Any other value shows the server's msg on bookView.
        if (response.getRc() == 0)
            presenter.bookView.onFlightBookResult(response);
        else
            presenter.bookView.showError(response.getMsg());
    }

    @Override
    public void onError(VolleyError error) {
        // The error wording comes from ErrorMessages, not from this class.
        presenter.bookView.showError(ErrorMessages.getErrorMessage(error));
    }
}
