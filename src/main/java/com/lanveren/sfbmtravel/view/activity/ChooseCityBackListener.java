package com.lanveren.sfbmtravel.view.activity;

import android.view.View;

/**
 * Leaves the city picker without choosing a city.
 */
class ChooseCityBackListener implements View.OnClickListener {

    final ChooseCityActivity activity;

    ChooseCityBackListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
