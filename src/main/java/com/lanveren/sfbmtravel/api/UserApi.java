/*
 * Account requests over Volley: sending a reset code, resetting the password and changing it all
 * funnel through postBaseRequest, which POSTs the caller's params and expects a BaseResult. Login
 * builds its own request, parses the reply as UserResult and passes an extra ResponseListener into
 * GsonRequest. Every path logs the URL, tags the request and adds it to the given queue, and each
 * listener pair only forwards the outcome to the caller's callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.api.service.LoginApi;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.UserResult;
import com.lanveren.sfbmtravel.network.GsonRequest;
import com.lanveren.sfbmtravel.network.ResponseListener;
import com.lanveren.sfbmtravel.util.CommonUtils;
import com.lanveren.sfbmtravel.util.Logger;

import java.util.TreeMap;

public class UserApi implements LoginApi {

    @Override
    public void sendSmsCode(Object tag, TreeMap<String, String> params, ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        // The reset-code send goes through the same shared path and UserRequest listener pair as
        // resetPassword and modifyPassword.
        postBaseRequest(CommonUtils.buildUrl("/User/SendResetCode"), tag, params, callback, requestQueue);
    }

    @Override
    public void login(Object tag, TreeMap<String, String> params, final ResponseCallback<UserResult> callback, RequestQueue requestQueue, ResponseListener listener) {
        String url = CommonUtils.buildUrl("/User/Login");
        Logger.error(url);
        // The reply is parsed into UserResult rather than BaseResult, so it cannot share
        // postBaseRequest.
        GsonRequest request = new GsonRequest(Request.Method.POST, url, UserResult.class, params, new LoginSuccessListener(this, callback), new LoginErrorListener(this, callback), listener);
        request.setTag(tag);
        requestQueue.add(request);
    }

    @Override
    public void resetPassword(Object tag, TreeMap<String, String> params, ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        postBaseRequest(CommonUtils.buildUrl("/User/ResetPassword"), tag, params, callback, requestQueue);
    }

    @Override
    public void modifyPassword(Object tag, TreeMap<String, String> params, ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        postBaseRequest(CommonUtils.buildUrl("/User/ModifyPassword"), tag, params, callback, requestQueue);
    }

    /**
     * The caller supplies a full URL already built by buildUrl; each call made through here is
     * logged, tagged with the caller's tag and queued on the given RequestQueue.
     */
    private void postBaseRequest(String url, Object tag, TreeMap<String, String> params, final ResponseCallback<BaseResult> callback, RequestQueue requestQueue) {
        Logger.error(url);
        // Unlike PassengerApi and FlightOrderApi, the params map goes to GsonRequest as given,
        // without CommonUtils.buildParams; login does the same.
        GsonRequest request = new GsonRequest(Request.Method.POST, url, BaseResult.class, params, new UserRequestSuccessListener(this, callback), new UserRequestErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }
}
