package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.api.FlightOrderApi;
import com.lanveren.sfbmtravel.api.service.ApprovalApi;
import com.lanveren.sfbmtravel.callback.StringPairCallback;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderDetailView;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderRefreshView;

import java.util.TreeMap;

/**
 * Each constructor fills one view: approval list results go to listView and every other action
 * reports to detailView. Use the matching constructor for the calls made.
 */
public class OrderPresenter implements StringPairCallback {
    PlaneOrderDetailView detailView;
    PlaneOrderRefreshView listView;
    private com.android.volley.RequestQueue client;
    private ApprovalApi service = new FlightOrderApi();

    public OrderPresenter(PlaneOrderDetailView detailView, com.android.volley.RequestQueue client) {
        this.detailView = detailView;
        this.client = client;
    }

    public OrderPresenter(PlaneOrderRefreshView listView, com.android.volley.RequestQueue client) {
        this.listView = listView;
        this.client = client;
    }


    @Override
    public void getApprovalList(Object tag, String userId) {
        service.getApprovalList(tag, userId, new PlaneApprovalListCallback(this), client);
    }

    @Override
    public void cancelOrder(Object tag, String orderId, String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", orderId);
        map.put("userID", userId);
        service.cancelOrder(tag, map, new OrderCancelCallback(this), client);
    }

    @Override
    public void changeOrder(Object tag, String orderId, String userId) {
        // Same orderID and userID map as cancelOrder; only the service call and its callback
        // differ.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", orderId);
        map.put("userID", userId);
        service.changeOrder(tag, map, new OrderChangeCallback(this), client);
    }

    @Override
    public void refundOrder(Object tag, String orderId, String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", orderId);
        map.put("userID", userId);
        service.refundOrder(tag, map, new OrderRefundCallback(this), client);
    }

    @Override
    public void agreeOrder(Object tag, String orderId, String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", orderId);
        map.put("userID", userId);
        // agreeOrder and disagreeOrder send the same reviewOrder request and differ only in this
        // status value, "1" here and "0" there, and in their callback.
        map.put("status", "1");
        service.reviewOrder(tag, map, new OrderAgreeCallback(this), client);
    }

    @Override
    public void disagreeOrder(Object tag, String orderId, String userId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", orderId);
        map.put("userID", userId);
        map.put("status", "0");
        service.reviewOrder(tag, map, new OrderDisagreeCallback(this), client);
    }

}
