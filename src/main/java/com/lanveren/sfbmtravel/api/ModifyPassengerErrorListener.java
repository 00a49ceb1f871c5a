/*
 * Error listener for PassengerApi.updatePassenger's POST to the ModifyPassenger path; the
 * VolleyError is forwarded unchanged to the caller's callback, with no retry or logging here.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class ModifyPassengerErrorListener implements Response.ErrorListener {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    ModifyPassengerErrorListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
