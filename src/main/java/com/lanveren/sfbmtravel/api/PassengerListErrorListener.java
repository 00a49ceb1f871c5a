/*
 * Error listener for PassengerApi.getPassengers; when the passenger-list request fails, Volley's
 * VolleyError is forwarded unchanged to the caller's callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class PassengerListErrorListener implements Response.ErrorListener {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    PassengerListErrorListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
