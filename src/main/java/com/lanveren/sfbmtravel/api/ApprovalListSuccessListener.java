/*
 * Success side of FlightOrderApi.getApprovalList: Volley passes in the PlaneOrderListResult parsed
 * from the reply and it is forwarded unchanged; the callback field is raw, so the compiler does
 * not match its type argument.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;

class ApprovalListSuccessListener implements Response.Listener<PlaneOrderListResult> {
    final FlightOrderApi flightOrderApi;
    final ResponseCallback callback;

    ApprovalListSuccessListener(FlightOrderApi flightOrderApi, ResponseCallback callback) {
        this.flightOrderApi = flightOrderApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(PlaneOrderListResult response) {
        callback.onSuccess(response);
    }
}
