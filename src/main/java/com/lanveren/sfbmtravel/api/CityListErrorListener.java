/*
 * Error listener for CityListApi.getCityList; Volley calls it when the city-list request fails,
 * and the VolleyError is passed to the caller's callback exactly as received.
 */
package com.lanveren.sfbmtravel.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanveren.sfbmtravel.ResponseCallback;

class CityListErrorListener implements Response.ErrorListener {
    final CityListApi cityListApi;
    final ResponseCallback callback;

    CityListErrorListener(CityListApi cityListApi, ResponseCallback callback) {
        this.cityListApi = cityListApi;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
