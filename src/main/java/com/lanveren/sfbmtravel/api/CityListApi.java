/*
 * Fetches the city list: getCityList folds the caller's sorted params into the URL through
 * CommonUtils.buildSignedUrl, builds a GsonRequest that parses the reply as CityListResult, tags
 * it with the caller's tag and queues it, and the two city-list listeners forward either outcome
 * to the callback.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.CityListResult;
import com.lanveren.sfbmtravel.network.GsonRequest;
import com.lanveren.sfbmtravel.util.CommonUtils;

import java.util.TreeMap;

public class CityListApi implements com.lanveren.sfbmtravel.api.service.CityListApi {

    @Override
    public void getCityList(Object tag, TreeMap<String, String> params, final ResponseCallback<CityListResult> callback, RequestQueue requestQueue) {
        String url = CommonUtils.buildSignedUrl("/Flight/CityList", params);
        GsonRequest request = new GsonRequest(url, CityListResult.class, null, new CityListSuccessListener(this, callback), new CityListErrorListener(this, callback));
        request.setTag(tag);
        requestQueue.add(request);
    }
}
