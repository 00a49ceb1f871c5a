/*
 * Success listener for PassengerApi.getPassengers; the PassengerResult parsed from the reply goes
 * unchanged to the caller's onSuccess, with no sorting or filtering of passengers here.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.PassengerResult;

class PassengerListSuccessListener implements Response.Listener<PassengerResult> {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    PassengerListSuccessListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(PassengerResult response) {
        callback.onSuccess(response);
    }
}
