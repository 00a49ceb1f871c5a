/*
 * Starts a city list request through the API object, passing the presenter's queue and a
 * CityListCallback that reports back through the view field.
 */
package com.lanveren.sfbmtravel.presenter;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.api.service.CityListApi;
import com.lanveren.sfbmtravel.callback.ObjectCallback;
import com.lanveren.sfbmtravel.view.callback.CityListView;

import java.util.TreeMap;

public class CityListPresenter implements ObjectCallback {
    /**
     * Written fully qualified because the imported CityListApi is the service interface with the
     * same simple name.
     */
    private CityListApi cityApi = new com.lanveren.sfbmtravel.api.CityListApi();
    private RequestQueue requestQueue;
    CityListView view;

    public CityListPresenter(CityListView view, RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        this.view = view;
    }

    @Override
    public void getCityList(Object tag) {
        // The parameter map is empty and, unlike the login and password requests, is not passed
        // through CommonUtils.sign.
        cityApi.getCityList(tag,
                new TreeMap<String, String>(),
                new CityListCallback(this),
                requestQueue);
    }
}
