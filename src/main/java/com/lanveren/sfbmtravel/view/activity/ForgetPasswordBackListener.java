package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

/**
 * Closes the forgot-password screen when the back icon is clicked.
 */
class ForgetPasswordBackListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordBackListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
