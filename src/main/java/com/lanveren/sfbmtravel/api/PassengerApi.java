/*
 * Passenger maintenance over Volley: getPassengers fetches the list with its params folded into
 * the URL by buildSignedUrl, while add, update and delete POST the caller's params after passing
 * them through CommonUtils.buildParams. Each method logs the URL it is about to call, builds a
 * GsonRequest with its own success and error listener pair that only forward to the caller's
 * callback, tags the request and adds it to the supplied queue. The class holds no fields, so each
 * call stands alone.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.PassengerResult;
import com.lanveren.sfbmtravel.network.GsonRequest;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.Logger;

import java.util.TreeMap;

public class PassengerApi implements com.lanveren.sfbmtravel.api.service.PassengerApi {

    @Override
    public void getPassengers(Object tag, TreeMap<String, String> params, final ResponseCallback<PassengerResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildSignedUrl("/User/PassengerList", params);
        // The URL is logged at error level, whatever buildSignedUrl returned for these params, so
        // it shows up wherever that level is enabled.
        Logger.error(url);
        // The null sits where the POST methods pass a parameter map, so the params reach this
        // request only through the URL; the reply is parsed as PassengerResult.
        GsonRequest request = new GsonRequest(url, PassengerResult.class, null, new PassengerListSuccessListener(this, callback), new PassengerListErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void addPassenger(Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildUrl("/User/AddPassenger");
        // Only the URL is logged for the POSTs; the body built by buildParams is not, so the log
        // alone does not show what was sent.
        Logger.error(url);
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, CommonUtils.buildParams(params), new AddPassengerSuccessListener(this, callback), new AddPassengerErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void updatePassenger(Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildUrl("/User/ModifyPassenger");
        Logger.error(url);
        // Update maps onto the ModifyPassenger path and its listener pair; the reply, like add and
        // delete, is read only as a BaseResult.
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, CommonUtils.buildParams(params), new ModifyPassengerSuccessListener(this, callback), new ModifyPassengerErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void deletePassenger(Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildUrl("/User/DeletePassenger");
        Logger.error(url);
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, CommonUtils.buildParams(params), new DeletePassengerSuccessListener(this, callback), new DeletePassengerErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

}
