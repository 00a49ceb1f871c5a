/*
 * Adds a callback for the refreshed list of plane order segments.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.PlaneOrderSegment;

import java.util.List;

public interface PlaneOrderRefreshView extends BaseView {

    public void onRefreshedPlaneOrders(List<PlaneOrderSegment> orders);
}
