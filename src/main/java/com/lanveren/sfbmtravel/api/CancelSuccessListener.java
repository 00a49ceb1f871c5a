/*
 * Success listener for FlightOrderApi.cancelOrder's POST; the BaseResult Volley parsed from the
 * reply goes unchanged to the caller's onSuccess, which must read the result itself to judge the
 * outcome.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class CancelSuccessListener implements Response.Listener<BaseResult> {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    CancelSuccessListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
