/*
 * Handles PersonCenterFragment's settings action sheet. Position 0 opens ModifyPasswordActivity.
 * Position 1 logs out by clearing the KEY_USER preferences, opening LoginActivity and finishing
 * the current activity. Other positions do nothing, and no option runs once the fragment is
 * detached.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.content.Context;

import com.bigkoo.alertview.OnItemClickListener;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.view.activity.LoginActivity;
import com.lanveren.sfbmtravel.view.activity.ModifyPasswordActivity;

class SettingsMenuListener implements OnItemClickListener {
    final PersonCenterFragment fragment;

    SettingsMenuListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (fragment.isAdded()) {
            switch (position) {
                case 0:
                    CommonUtils.startActivity(fragment.getActivity(), ModifyPasswordActivity.class);
                    break;
                case 1:
                    // commit writes synchronously, so the cleared user is stored before
                    // LoginActivity starts.
                    fragment.getActivity().getSharedPreferences("KEY_USER", Context.MODE_PRIVATE).edit()
                            .clear().commit();
                    CommonUtils.startActivity(fragment.getActivity(), LoginActivity.class);
                    // Finishing takes the host activity off the back stack, so pressing back from
                    // login does not return to it.
                    fragment.getActivity().finish();
                    break;
            }
        }
    }

}
