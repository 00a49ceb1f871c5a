/*
 * Click handler that closes the password-change screen by finishing the activity it was given,
 * whichever view was clicked.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

class ModifyPasswordFinishListener implements View.OnClickListener {

    final ModifyPasswordActivity activity;

    ModifyPasswordFinishListener(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
