/*
 * Task that shows the passenger list's loading indicator and then starts its refresh, in that
 * order.
 */
package com.lanveren.sfbmtravel.view.activity;

class PassengerListRefreshRunnable implements Runnable {

    final PassengerListActivity activity;

    PassengerListRefreshRunnable(PassengerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoading();
        activity.onRefresh();
    }
}
