/*
 * Error listener for FlightOrderApi.refundOrder's POST; the VolleyError from a failed refund
 * request is handed unchanged to the callback passed into refundOrder.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class RefundErrorListener implements Response.ErrorListener {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    RefundErrorListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
