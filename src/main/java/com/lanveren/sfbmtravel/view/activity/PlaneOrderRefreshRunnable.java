/*
 * Task that reloads the plane order detail screen by calling the activity's refresh handler when
 * run.
 */
package com.lanveren.sfbmtravel.view.activity;

class PlaneOrderRefreshRunnable implements Runnable {

    final PlaneOrderDetailActivity activity;

    PlaneOrderRefreshRunnable(PlaneOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onRefresh();
    }
}
