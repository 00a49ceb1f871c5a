/*
 * Returns the result of PassengerPresenter.getPassengers to the list view, sending rc 0 responses
 * to onPassengerResult and showing the server message or the Volley error text otherwise.
 */
package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.PassengerResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class PassengerListCallback implements ResponseCallback<PassengerResult> {
    final PassengerPresenter owner;

    PassengerListCallback(PassengerPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(PassengerResult response) {
        // Only passengerListView is used, so the presenter must come from its PassengerView
        // constructor.
        if (response.getRc() == 0) {
            owner.passengerListView.onPassengerResult(response);
        } else {
            owner.passengerListView.showError(response.getMsg());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        owner.passengerListView.showError(ErrorMessages.getErrorMessage(error));
    }
}
