/*
 * Success listener for PassengerApi.deletePassenger's POST; the BaseResult parsed from the reply
 * goes unchanged to the caller's onSuccess, so a server-side refusal must be detected by that
 * callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class DeletePassengerSuccessListener implements Response.Listener<BaseResult> {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    DeletePassengerSuccessListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
