package com.lanveren.sfbmtravel.view.callback;

/**
 * Base view plus a callback fired when the new avatar is uploaded.
 */
public interface AvatarUploadView extends BaseView {
    public void onAvatarUploaded();
}
