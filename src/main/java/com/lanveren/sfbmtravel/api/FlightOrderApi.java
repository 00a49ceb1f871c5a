/*
 * Sends flight-order requests through Volley: one fetch of orders awaiting review whose only
 * input, a userID, travels in the URL, and four POSTs for cancel, change, refund and review that
 * wrap the caller's params with CommonUtils.buildParams. Every method builds a GsonRequest, pairs
 * it with its own success and error listener that only forward to the caller's callback, tags it
 * and adds it to the supplied RequestQueue. The class has no fields, so no call depends on an
 * earlier one.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.api.service.ApprovalApi;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;
import com.lanveren.sfbmtravel.network.GsonRequest;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.TreeMap;

public class FlightOrderApi implements ApprovalApi {


    @Override
    public void getApprovalList(Object tag, String userID, final ResponseCallback<PlaneOrderListResult> callback, RequestQueue requestQueue) {
        // A fresh one-entry map is built here, so a userID of "42" yields {userID=42}; this method
        // offers no way to send any other key.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userID", userID);
        String url = CommonUtils.buildSignedUrl("/Flight/ReviewOrderList", params);
        // The null sits where the POST methods below pass their parameter map, so the userID
        // reaches the server only through the URL built above.
        GsonRequest request = new GsonRequest(url, PlaneOrderListResult.class, null, new ApprovalListSuccessListener(this, callback), new ApprovalListErrorListener(this, callback));
        // Tagging lets a caller drop the request with RequestQueue.cancelAll(tag); every request
        // in this class is tagged the same way before it is queued.
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void cancelOrder(Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildUrl("/Flight/Cancel");
        // The body fields come from buildParams applied to the caller's map, unlike
        // getApprovalList, and the reply is read only as a BaseResult.
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, CommonUtils.buildParams(params), new CancelSuccessListener(this, callback), new CancelErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void changeOrder(Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        // The change operation posts to the Resign path and uses the Resign listeners, so a rename
        // has to keep path, method and listener pair in step.
        String url = CommonUtils.buildUrl("/Flight/Resign");
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, CommonUtils.buildParams(params), new ResignSuccessListener(this, callback), new ResignErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void refundOrder(Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildUrl("/Flight/Refund");
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, CommonUtils.buildParams(params), new RefundSuccessListener(this, callback), new RefundErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void reviewOrder(Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildUrl("/Flight/Review");
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, CommonUtils.buildParams(params), new ReviewSuccessListener(this, callback), new ReviewErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

}
