/*
 * Adds a callback that delivers a list of plane order segments.
 */
package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.PlaneOrderSegment;

import java.util.List;

public interface PlaneOrderListView extends BaseView {

    public void onPlaneOrders(List<PlaneOrderSegment> planeOrders);
}
