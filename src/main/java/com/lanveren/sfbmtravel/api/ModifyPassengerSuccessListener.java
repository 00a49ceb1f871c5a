/*
 * Success listener for PassengerApi.updatePassenger's POST to the ModifyPassenger path; the parsed
 * BaseResult is handed unchanged to the caller's onSuccess, which must inspect it for the outcome.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class ModifyPassengerSuccessListener implements Response.Listener<BaseResult> {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    ModifyPassengerSuccessListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
