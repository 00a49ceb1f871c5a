/*
 * Success listener for CityListApi.getCityList; the CityListResult parsed by the GsonRequest is
 * handed unchanged to the caller's onSuccess, with no filtering or caching of cities here.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.CityListResult;

class CityListSuccessListener implements Response.Listener<CityListResult> {
    final CityListApi cityListApi;
    final ResponseCallback callback;

    CityListSuccessListener(CityListApi cityListApi, ResponseCallback callback) {
        this.cityListApi = cityListApi;
        this.callback = callback;
    }

    @Override
    public void onResponse(CityListResult response) {
        callback.onSuccess(response);
    }
}
