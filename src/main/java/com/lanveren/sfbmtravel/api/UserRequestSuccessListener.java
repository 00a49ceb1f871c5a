/*
 * Success listener shared by UserApi's postBaseRequest calls; the parsed BaseResult from any of
 * those three requests is passed unchanged to the caller's onSuccess.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;

class UserRequestSuccessListener implements Response.Listener<BaseResult> {
    final UserApi userApi;
    final ResponseCallback callback;

    UserRequestSuccessListener(UserApi userApi, ResponseCallback callback) {
        this.userApi = userApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResult response) {
        callback.onSuccess(response);
    }
}
