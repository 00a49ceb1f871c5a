/*
 * Turns a sorted parameter map into a Volley GsonRequest for flight search, flight detail,
 * booking, order list or order detail, and adds it to the caller's queue. Four of the calls fold
 * the map into a signed URL and pass a null body map. Booking instead posts the map to an unsigned
 * URL. Each request gets its own success and error listener pair, which forwards the parsed bean
 * or the VolleyError to the callback, and each request carries the caller's tag.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.api.service.FlightApi;
import com.lanveren.sfbmtravel.bean.SubmitOrderResult;
import com.lanveren.sfbmtravel.bean.FlightResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderDetailResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;
import com.lanveren.sfbmtravel.network.GsonRequest;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.Logger;

import java.util.TreeMap;

public class FlightApiImpl implements FlightApi {
    @Override
    public void searchFlights(Object tag, TreeMap<String, String> param, ResponseCallback<FlightResult> callback,
            RequestQueue queue) {
        // The parameters travel only inside the signed URL, which is why the map argument to the
        // request below is null.
        String url = CommonUtils.buildSignedUrl("/Flight/FlightList", param);
        // Writes the whole URL, parameters included, to the log at error level; only search and
        // detail log here.
        Logger.error(url);
        GsonRequest<FlightResult> request = new GsonRequest<FlightResult>(url, FlightResult.class, null, new FlightSearchSuccessListener(
        		this, callback), new FlightSearchErrorListener(this, callback));
        // Tagging lets the caller cancel every pending request it started, for example with
        // queue.cancelAll(tag).
        request.setTag(tag);
        queue.add(request);
    }

    @Override
    public void getFlightDetail(Object tag, TreeMap<String, String> param, ResponseCallback<FlightResult> callback, RequestQueue queue) {
        String url = CommonUtils.buildSignedUrl("/Flight/FlightDetail", param);
        Logger.error(url);
        GsonRequest<FlightResult> request = new GsonRequest<FlightResult>(url, FlightResult.class, null, new FlightDetailSuccessListener(
        		this, callback), new FlightDetailErrorListener(this, callback));
        request.setTag(tag);
        queue.add(request);
    }

    @Override
    public void bookFlight(Object tag, TreeMap<String, String> param, ResponseCallback<SubmitOrderResult> callback, RequestQueue queue) {
        // No parameters are folded into this URL; they reach the server only as the POST body map
        // given to the request.
        String url = CommonUtils.buildUrl("/Flight/Book");
        GsonRequest<SubmitOrderResult> request = new GsonRequest<SubmitOrderResult>(Request.Method.POST, url, SubmitOrderResult.class,
                param, new FlightBookSuccessListener(this, callback),
                new FlightBookErrorListener(this, callback));
        request.setTag(tag);
        queue.add(request);
    }

    @Override
    public void getOrderList(Object tag, TreeMap<String, String> param, ResponseCallback<PlaneOrderListResult> callback,
            RequestQueue queue) {
        String url = CommonUtils.buildSignedUrl("/Flight/OrderList", param);
        GsonRequest<PlaneOrderListResult> request = new GsonRequest<PlaneOrderListResult>(url, PlaneOrderListResult.class, null, new OrderListSuccessListener(
        		this, callback), new OrderListErrorListener(this, callback));
        request.setTag(tag);
        queue.add(request);
    }

    @Override
    public void getOrderDetail(Object tag, TreeMap<String, String> param, ResponseCallback<PlaneOrderDetailResult> callback,
            RequestQueue queue) {
        String url = CommonUtils.buildSignedUrl("/Flight/OrderDetail", param);
        GsonRequest<PlaneOrderDetailResult> request = new GsonRequest<PlaneOrderDetailResult>(url, PlaneOrderDetailResult.class, null, new OrderDetailSuccessListener(
        		this, callback), new OrderDetailErrorListener(this, callback));
        request.setTag(tag);
        queue.add(request);
    }

}
