package com.lanveren.sfbmtravel.api.service;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.SubmitOrderResult;
import com.lanveren.sfbmtravel.bean.FlightResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;

import java.util.TreeMap;

/**
 * 机票相关接口
 */
public interface FlightApi {
    /**
     * 航班列表查询
     */
    public void searchFlights(Object tag, TreeMap<String, String> param, ResponseCallback<FlightResult> callback, RequestQueue queue);

    /**
     * 航班详情
     */
    public void getFlightDetail(Object tag, TreeMap<String, String> param, ResponseCallback<FlightResult> callback, RequestQueue queue);

    /**
     * 航班预定
     */
    public void bookFlight(Object tag, TreeMap<String, String> param, ResponseCallback<SubmitOrderResult> callback, RequestQueue queue);

    /**
     * 机票订单列表
     */
    public void getOrderList(Object tag, TreeMap<String, String> param, ResponseCallback<PlaneOrderListResult> callback, RequestQueue queue);

    /**
     * 机票订单详情
     */
    public void getOrderDetail(Object tag, TreeMap<String, String> param,
            ResponseCallback<PlaneOrderDetailResult> callback, RequestQueue queue);

}
