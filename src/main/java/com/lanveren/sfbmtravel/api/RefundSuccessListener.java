/*
 * Success listener for FlightOrderApi.refundOrder's POST; the parsed BaseResult goes unchanged to
 * the caller's onSuccess, which must read it to learn whether the refund went through.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class RefundSuccessListener implements Response.Listener<BaseResult> {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    RefundSuccessListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
