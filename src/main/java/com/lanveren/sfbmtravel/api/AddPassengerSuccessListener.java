/*
 * Volley success listener for PassengerApi's add-passenger POST; the parsed BaseResult goes
 * straight to the caller's onSuccess, so any check of what the result says is left to that
 * callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class AddPassengerSuccessListener implements Response.Listener<BaseResult> {
    final PassengerApi passengerApi;
    final ResponseCallback callback;

    AddPassengerSuccessListener(PassengerApi passengerApi, ResponseCallback callback) {
        this.passengerApi = passengerApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
