package com.lanveren.sfbmtravel.api;

import com.lanveren.sfbmtravel.bean.PlaneOrderDetailResult;

/**
 * Hands the parsed PlaneOrderDetailResult to the callback unchanged, with no checks of its own.
 */
class OrderDetailSuccessListener implements com.a.a.t.b_2<PlaneOrderDetailResult> {
	final FlightApiImpl owner;
	final com.lanveren.sfbmtravel.ResponseCallback callback;
	
	OrderDetailSuccessListener(FlightApiImpl owner, com.lanveren.sfbmtravel.ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a(PlaneOrderDetailResult object) {
		callback.onSuccess(object);
	}
}
