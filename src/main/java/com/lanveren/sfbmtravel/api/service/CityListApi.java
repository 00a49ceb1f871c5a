/*
 * Declares a single call that sends a sorted parameter map on the caller's queue and reports a
 * CityListResult through the callback.
 */
package com.lanveren.sfbmtravel.api.service;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.CityListResult;

import java.util.TreeMap;

/**
 * 城市列表
 */
public interface CityListApi {
	public void getCityList(Object tag, TreeMap<String, String> param,
            ResponseCallback<CityListResult> callback,
            RequestQueue queue);
}
