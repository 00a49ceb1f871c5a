package com.lanveren.sfbmtravel.view.callback;

import com.lanveren.sfbmtravel.bean.PlaneOrder;

import java.util.List;

/**
 * Receives a list of plane orders to display.
 */
public interface PlaneOrderListView extends BaseView {

    public void onPlaneOrders(List<PlaneOrder> planeOrders);
}
