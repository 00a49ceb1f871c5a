/*
 * Error side of FlightOrderApi.getApprovalList: when the review-order list request fails, Volley
 * calls onErrorResponse and the VolleyError is forwarded as-is to the callback given to that
 * method.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class ApprovalListErrorListener implements Response.ErrorListener {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    ApprovalListErrorListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
