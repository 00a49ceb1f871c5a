/*
 * Success listener for FlightOrderApi.changeOrder's POST to the Resign path; the parsed BaseResult
 * is passed unchanged to the caller's onSuccess for it to interpret.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class ResignSuccessListener implements Response.Listener<BaseResult> {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    ResignSuccessListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
