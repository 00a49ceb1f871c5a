/*
 * Error listener shared by UserApi's postBaseRequest calls; a VolleyError from a reset-code, reset
 * or password-change request is forwarded unchanged to the caller's callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class UserRequestErrorListener implements Response.ErrorListener {
    final UserApi userApi;
    final ResponseCallback callback;

    UserRequestErrorListener(UserApi userApi, ResponseCallback callback) {
        this.userApi = userApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
