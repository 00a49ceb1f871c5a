/*
 * Handles the avatar upload response: rc 0 stores the returned avatar URL in the cached user and
 * tells the view the upload finished; otherwise the view shows an error.
 */
package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.AvatarResult;
import com.lanveren.sfbmtravel.util.ErrorMessages;

class AvatarCallback implements ResponseCallback<AvatarResult> {
    final AvatarPresenter owner;

    AvatarCallback(AvatarPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(AvatarResult response) {
        if (response != null && response.getRc() == 0) {
            // The URL is cached before onAvatarUploaded so the view reads the new avatar.
            owner.saveAvatarUrl(response.getData().getAvatarUrl());
            owner.view.onAvatarUploaded();
        } else {
            // A null response shows an error with a null message, and a non-zero rc shows the
            // server's message.
            owner.view.showError(response == null ? null : response.getMsg());
        }
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        owner.view.showError(ErrorMessages.getErrorMessage(error));
    }
}
