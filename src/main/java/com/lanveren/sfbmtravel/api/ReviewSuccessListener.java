/*
 * Success listener for FlightOrderApi.reviewOrder's POST; the BaseResult parsed from the reply is
 * handed unchanged to the caller's onSuccess, which must inspect it for the outcome.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class ReviewSuccessListener implements Response.Listener<BaseResult> {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    ReviewSuccessListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
