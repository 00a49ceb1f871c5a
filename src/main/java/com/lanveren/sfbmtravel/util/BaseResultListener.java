/*
 * Turns a BaseResult response into user feedback: any nonzero result code shows the response
 * message as a short toast, and a zero code does nothing.
 */
package com.lanveren.sfbmtravel.util;

import android.content.Context;

import com.android.volley.Response;
import com.lanveren.sfbmtravel.bean.BaseResult;

final class BaseResultListener implements Response.Listener<BaseResult> {

	final Context context;

	BaseResultListener(final Context context) {
		this.context = context;
	}

	@Override
	public void onResponse(BaseResult response) {
		if (response.getRc() != 0) {
			ToastUtil.showShort(context, response.getMsg());
		}
	}
}
