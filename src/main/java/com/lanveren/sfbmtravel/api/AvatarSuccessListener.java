/*
 * Success listener for AvatarUploadApi's multipart upload; Volley passes in the AvatarResult
 * parsed from the reply, and it reaches the caller's onSuccess untouched, with no inspection of
 * its fields here.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.AvatarResult;

class AvatarSuccessListener implements Response.Listener<AvatarResult> {
    final AvatarUploadApi avatarUploadApi;
    final ResponseCallback callback;

    AvatarSuccessListener(AvatarUploadApi avatarUploadApi, ResponseCallback callback) {
        this.avatarUploadApi = avatarUploadApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(AvatarResult response) {
        callback.onSuccess(response);
    }
}
