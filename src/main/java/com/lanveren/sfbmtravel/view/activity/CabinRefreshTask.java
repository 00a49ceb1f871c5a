package com.lanveren.sfbmtravel.view.activity;

/**
 * Loads the cabins of the flight with a visible loading indicator; posted once from onCreate.
 */
class CabinRefreshTask implements Runnable {

    final ChooseCabinActivity activity;

    CabinRefreshTask(ChooseCabinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The spinner is shown first, so it is already up while onRefresh sends the request.
        activity.showLoading();
        activity.onRefresh();
    }
}
