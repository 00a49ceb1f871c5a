package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.UserResult;

/**
 * The typed UserResult is handed to a raw callback, so no compile-time check applies.
 */
class LoginSuccessListener implements Response.Listener<UserResult> {
    final UserApi userApi;
    final ResponseCallback callback;

    LoginSuccessListener(UserApi userApi, ResponseCallback callback) {
        this.userApi = userApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(UserResult response) {
        callback.onSuccess(response);
    }
}
