/*
 * Runnable for the first load: it turns on the fragment's spinner and then asks it to refresh, the
 * same pair of calls the EventBus handlers make.
 */
package com.lanveren.sfbmtravel.view.fragment;

class PlaneRouteRefreshTask implements Runnable {
    final PlaneRouteFragment fragment;

    PlaneRouteRefreshTask(PlaneRouteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showLoading();
        fragment.onRefresh();
    }

}
