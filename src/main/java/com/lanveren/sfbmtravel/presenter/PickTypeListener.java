/*
 * Turns the tapped action-sheet row into the image source: position 0 opens the camera and 1 the
 * gallery, both through AvatarPresenter's static methods on the stored fragment.
 */
package com.lanveren.sfbmtravel.presenter;

import android.support.v4.app.Fragment;

class PickTypeListener implements com.bigkoo.alertview.OnItemClickListener {
    final AvatarPresenter owner;
    final Fragment fragment;

    PickTypeListener(AvatarPresenter owner, Fragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Other positions start nothing.
        switch (position) {
            case 0:
                AvatarPresenter.openCamera(fragment);
                break;
            case 1:
                AvatarPresenter.openGallery(fragment);
                break;
        }
    }
}
