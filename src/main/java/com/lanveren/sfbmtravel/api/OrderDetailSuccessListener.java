/*
 * Delivers the PlaneOrderDetailResult parsed for an order-detail request to getOrderDetail's
 * callback unchanged; the raw callback field means its generic type is not checked at compile
 * time.
 */
package com.lanveren.sfbmtravel.api;

import com.lanveren.sfbmtravel.bean.PlaneOrderDetailResult;

class OrderDetailSuccessListener implements com.android.volley.Response.Listener<PlaneOrderDetailResult> {
	final FlightApiImpl owner;
	final com.lanveren.sfbmtravel.ResponseCallback callback;
	
	OrderDetailSuccessListener(FlightApiImpl owner, com.lanveren.sfbmtravel.ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(PlaneOrderDetailResult object) {
		callback.onSuccess(object);
	}
}
