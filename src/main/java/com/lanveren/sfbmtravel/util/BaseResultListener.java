package com.lanveren.sfbmtravel.util;

import android.content.Context;

import com.a.a.t;
import com.lanveren.sfbmtravel.bean.BaseResult;

final class BaseResultListener implements t.b_2<BaseResult> {

	final Context context;

	BaseResultListener(final Context context) {
		this.context = context;
	}

	@Override
	public void a(BaseResult response) {
		// A zero rc shows nothing. Any other rc toasts the server's message.
		if (response.getRc() != 0) {
			ToastUtil.showShort(context, response.getMsg());
		}
	}
}
