/*
 * Error listener for PassengerApi.deletePassenger's POST; a failed delete request reaches the
 * caller only through this forwarding of the VolleyError, unchanged, to the supplied callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class DeletePassengerErrorListener implements Response.ErrorListener {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    DeletePassengerErrorListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
