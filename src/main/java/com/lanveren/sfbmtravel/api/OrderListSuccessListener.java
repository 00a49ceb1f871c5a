/*
 * Passes the PlaneOrderListResult parsed for an order-list request to getOrderList's callback as
 * is; with a raw callback field, the result type goes unchecked.
 */
package com.lanveren.sfbmtravel.api;

import com.lanveren.sfbmtravel.bean.PlaneOrderListResult;

class OrderListSuccessListener implements com.android.volley.Response.Listener<PlaneOrderListResult> {
	final FlightApiImpl owner;
	final com.lanveren.sfbmtravel.ResponseCallback callback;
	
	OrderListSuccessListener(FlightApiImpl owner, com.lanveren.sfbmtravel.ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(PlaneOrderListResult object) {
		callback.onSuccess(object);
	}
}
