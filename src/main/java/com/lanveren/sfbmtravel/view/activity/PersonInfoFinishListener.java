/*
 * Click handler that closes the personal-info screen by finishing its activity, whichever view was
 * clicked.
 */
package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

class PersonInfoFinishListener implements View.OnClickListener {

    final PersonInfoActivity activity;

    PersonInfoFinishListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
