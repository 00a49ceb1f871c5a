/*
 * Handles the buttons of PersonCenterFragment's help dialog. Position 0 dials the help number,
 * read from string resources, through an ACTION_CALL intent. Any other position dismisses
 * helpDialog, which relies on initDialogs having set that field.
 */
package com.lanveren.sfbmtravel.view.fragment;

import android.content.Intent;
import android.net.Uri;

import com.bigkoo.alertview.OnItemClickListener;
import com.lanveren.sfbmtravel.R;

class HelpCallListener implements OnItemClickListener {
    final PersonCenterFragment fragment;

    HelpCallListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                    "tel:" + fragment.getActivity().getString(R.string.helpphone)));
            fragment.startActivity(intent);
        } else {
            fragment.helpDialog.dismiss();
        }
    }

}
