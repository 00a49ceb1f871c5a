package com.lanveren.sfbmtravel.presenter;

import com.a.a.y;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.FlightBookResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class FlightBookCallback implements ResponseCallback<FlightBookResult> {
    final BookingPresenter presenter;

    FlightBookCallback(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FlightBookResult response) {
        // rc 0 means success. Any other value shows the server's msg on contacterView.
        if (response.getRc() == 0)
            presenter.contacterView.showFlightBookResult(response);
        else
            presenter.contacterView.showError(response.getMsg());
    }

    @Override
    public void onError(y error) {
        presenter.contacterView.showError(ErrorMessages.getErrorMessage(error));
    }
}
