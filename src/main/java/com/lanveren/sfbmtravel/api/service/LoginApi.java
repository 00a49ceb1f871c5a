/*
 * Declares four account calls that share the same tag, sorted parameter map, callback and queue
 * arguments; three of them report a BaseResult, while login reports a UserResult.
 */
package com.lanveren.sfbmtravel.api.service;

import com.android.volley.RequestQueue;
import com.lanveren.sfbmtravel.ResponseCallback;
import com.lanveren.sfbmtravel.bean.BaseResult;
import com.lanveren.sfbmtravel.bean.UserResult;
import com.lanveren.sfbmtravel.network.ResponseListener;

import java.util.TreeMap;

/**
 * 登陆相关接口
 */
public interface LoginApi {
	public void sendSmsCode(Object tag, TreeMap<String, String> param,
            ResponseCallback<BaseResult> callback,
            RequestQueue queue);

	/**
	 * Unlike the other three calls, login also receives a ResponseListener from the network
	 * package in addition to the callback.
	 */
	public void login(Object tag, TreeMap<String, String> param,
            ResponseCallback<UserResult> callback,
            RequestQueue queue, ResponseListener listener);

	public void resetPassword(Object tag, TreeMap<String, String> param,
            ResponseCallback<BaseResult> callback,
            RequestQueue queue);

	public void modifyPassword(Object tag, TreeMap<String, String> param,
            ResponseCallback<BaseResult> callback,
            RequestQueue queue);
}
