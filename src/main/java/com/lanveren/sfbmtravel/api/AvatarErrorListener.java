/*
 * Error listener that AvatarUploadApi attaches to its multipart upload request; any VolleyError
 * from the upload goes unchanged to the caller's callback, which alone decides how the failure is
 * reported.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class AvatarErrorListener implements Response.ErrorListener {
    final AvatarUploadApi avatarUploadApi;
    final ResponseCallback callback;

    AvatarErrorListener(AvatarUploadApi avatarUploadApi, ResponseCallback callback) {
        this.avatarUploadApi = avatarUploadApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
