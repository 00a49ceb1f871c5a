package com.lanveren.sfbmtravel.presenter;

import com.lanveren.sfbmtravel.api.FlightOrderApi;
import com.lanveren.sfbmtravel.api.service.ApprovalApi;
import com.lanveren.sfbmtravel.callback.StringPairCallback;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderDetailView;
import com.lanveren.sfbmtravel.view.callback.PlaneOrderRefreshView;

import java.util.TreeMap;

/**
 * Each constructor fills one view: approval list results go to orderView and every other action
 * reports to approvalView. Use the matching constructor for the calls made.
 */
public class OrderPresenter implements StringPairCallback {
    PlaneOrderDetailView approvalView;
    PlaneOrderRefreshView orderView;
    private com.android.volley.RequestQueue client;
    private ApprovalApi service = new FlightOrderApi();

    public OrderPresenter(PlaneOrderDetailView approvalView, com.android.volley.RequestQueue client) {
        this.approvalView = approvalView;
        this.client = client;
    }

    public OrderPresenter(PlaneOrderRefreshView orderView, com.android.volley.RequestQueue client) {
        this.orderView = orderView;
        this.client = client;
    }


    @Override
    public void onNotify(Object tag, String param1) {
        // param1 is passed to the service as is, not wrapped in a map.
        service.getApprovalList(tag, param1, new PlaneApprovalListCallback(this), client);
    }

    /**
     *
     * @param param1 orderID
     * @param param2 userID
     */
    @Override
    public void onNotifyPair(Object tag, String param1, String param2) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", param1);
        map.put("userID", param2);
        service.submitApproval(tag, map, new OrderApproveCallback(this), client);
    }

    @Override
    public void onUpdate(Object tag, String param1, String param2) {
        // Same orderID and userID map as onNotifyPair; only the service call and its callback
        // differ.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", param1);
        map.put("userID", param2);
        service.approve(tag, map, new OrderRejectCallback(this), client);
    }

    @Override
    public void onRemove(Object tag, String param1, String param2) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", param1);
        map.put("userID", param2);
        service.reject(tag, map, new OrderCancelCallback(this), client);
    }

    @Override
    public void onAdd(Object tag, String param1, String param2) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", param1);
        map.put("userID", param2);
        // onAdd and onClear send the same withdrawApproval request and differ only in this status
        // value, "1" here and "0" there, and in their callback.
        map.put("status", "1");
        service.withdrawApproval(tag, map, new OrderEnableCallback(this), client);
    }

    @Override
    public void onClear(Object tag, String param1, String param2) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderID", param1);
        map.put("userID", param2);
        map.put("status", "0");
        service.withdrawApproval(tag, map, new OrderDisableCallback(this), client);
    }

}
