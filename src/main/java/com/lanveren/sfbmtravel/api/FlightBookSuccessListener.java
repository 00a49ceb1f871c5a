package com.lanveren.sfbmtravel.api;

import com.lanveren.sfbmtravel.bean.SubmitOrderResult;

/**
 * Hands the parsed SubmitOrderResult to the callback unchanged, with no checks of its own.
 */
class FlightBookSuccessListener implements com.android.volley.Response.Listener<SubmitOrderResult> {
	final FlightApiImpl owner;
	final com.lanveren.sfbmtravel.ResponseCallback callback;
	
	FlightBookSuccessListener(FlightApiImpl owner, com.lanveren.sfbmtravel.ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(SubmitOrderResult object) {
		callback.onSuccess(object);
	}
}
