/*
 * Volley error listener for the add-passenger POST that PassengerApi queues; it passes the
 * VolleyError unchanged to the caller's callback and does no retry, logging or translation of its
 * own.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class AddPassengerErrorListener implements Response.ErrorListener {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    AddPassengerErrorListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
