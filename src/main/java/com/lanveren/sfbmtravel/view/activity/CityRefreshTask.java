package com.lanveren.sfbmtravel.view.activity;

/**
 * Loads the city list with a visible loading indicator; posted once from onCreate.
 */
class CityRefreshTask implements Runnable {

    final ChooseCityActivity activity;

    CityRefreshTask(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The spinner is shown first, so it is already up while onRefresh sends the request.
        activity.showLoading();
        activity.onRefresh();
    }
}
