/*
 * Error listener for FlightOrderApi.reviewOrder's POST; a VolleyError from the review request
 * reaches the caller only through this unchanged forward to the supplied callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class ReviewErrorListener implements Response.ErrorListener {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    ReviewErrorListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
