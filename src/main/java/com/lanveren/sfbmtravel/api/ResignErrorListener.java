/*
 * Error listener for FlightOrderApi.changeOrder, which posts to the Resign path; a VolleyError
 * from that request is forwarded unchanged to the caller's callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class ResignErrorListener implements Response.ErrorListener {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    ResignErrorListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
