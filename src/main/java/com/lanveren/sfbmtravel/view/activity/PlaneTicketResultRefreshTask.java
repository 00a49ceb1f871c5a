package com.lanveren.sfbmtravel.view.activity;

/**
 * Loads the flight list with a visible loading indicator; posted once from onCreate.
 */
class PlaneTicketResultRefreshTask implements Runnable {

    final PlaneTicketQueryResultActivity activity;

    PlaneTicketResultRefreshTask(PlaneTicketQueryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The spinner is shown first, so it is already up while onRefresh sends the request.
        activity.showLoading();
        activity.onRefresh();
    }
}
