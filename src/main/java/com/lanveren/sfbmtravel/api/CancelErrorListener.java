/*
 * Error listener for FlightOrderApi.cancelOrder's POST; a VolleyError from that request is handed
 * unchanged to the callback passed into cancelOrder, with one listener instance per queued
 * request.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class CancelErrorListener implements Response.ErrorListener {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    CancelErrorListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
