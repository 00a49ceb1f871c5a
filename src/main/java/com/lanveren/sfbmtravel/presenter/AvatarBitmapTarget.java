/*
 * Bridges image loading and upload for the avatar: when the loader delivers a bitmap, it is
 * compressed into a byte array and passed, with the source file name, to the owning presenter's
 * uploadAvatar.
 */
package com.lanveren.sfbmtravel.presenter;

import android.graphics.Bitmap;

import com.lanveren.sfbmtravel.util.ImageUtils;

class AvatarBitmapTarget extends AvatarPresenter.BitmapTarget<Bitmap> {
    final AvatarPresenter owner;

    AvatarBitmapTarget(AvatarPresenter owner, String fileName, int width, int height) {
        super(fileName, width, height);
        this.owner = owner;
    }

    @Override
    public void saveBitmap(String fileName, Bitmap bitmap) {
        byte[] avatarData = ImageUtils.compressBitmap(bitmap, 100);
        owner.uploadAvatar(owner.activity, owner.tag, avatarData, fileName);
    }
}
