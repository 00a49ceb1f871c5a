package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class PassengerEditCallback implements ResponseCallback<BaseResult> {
    final PassengerPresenter owner;

    PassengerEditCallback(PassengerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResult response) {
        // rc 0 triggers onPassengerUpdated on the passenger view, and any other rc shows the server
        // message. A non-null response is assumed.
        if (response.getRc() == 0) {
            owner.passengerView.onPassengerUpdated();
        } else {
            owner.passengerView.showError(response.getMsg());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        owner.passengerView.showError(ErrorMessages.getErrorMessage(error));
    }
}
