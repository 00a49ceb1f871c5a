package com.lanveren.sfbmtravel.api.service;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.PassengerResult;

import java.util.TreeMap;

/**
 * 旅客管理接口
 */
public interface PassengerApi {
	/**
	 * 获取旅客列表
	 */
	public void getPassengers(Object tag, TreeMap<String, String> param,
			ResponseCallback<PassengerResult> callback, RequestQueue queue);

	/**
	 * 添加旅客
	 */
	public void addPassenger(Object tag, TreeMap<String, String> param,
			ResponseCallback<BaseResult> callback, RequestQueue queue);

	/**
	 * 修改旅客
	 */
	public void updatePassenger(Object tag, TreeMap<String, String> param,
			ResponseCallback<BaseResult> callback, RequestQueue queue);

	/**
	 * 删除旅客
	 */
	public void deletePassenger(Object tag, TreeMap<String, String> param,
			ResponseCallback<BaseResult> callback, RequestQueue queue);
}
