/*
 * Hands the VolleyError from a failed order-list request directly to the callback that
 * getOrderList supplied, without wrapping or retrying it.
 */
package com.lanveren.sfbmtravel.api;

class OrderListErrorListener implements com.android.volley.Response.ErrorListener {
	final FlightApiImpl owner;
	final com.lanveren.sfbmtravel.ResponseCallback callback;
	
	OrderListErrorListener(FlightApiImpl owner, com.lanveren.sfbmtravel.ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		callback.onError(error);
	}
}
