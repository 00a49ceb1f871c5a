/*
 * Error listener for UserApi.login; a failed login request's VolleyError is forwarded unchanged to
 * the callback that login received.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class LoginErrorListener implements Response.ErrorListener {
    final UserApi userApi;
    final ResponseCallback callback;

    LoginErrorListener(UserApi userApi, ResponseCallback callback) {
        this.userApi = userApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
