/*
 * Takes the FlightResult that Volley parsed for a flight-detail request and hands it to
 * getFlightDetail's callback as is; the raw callback type means no generic check applies.
 */
package com.lanveren.sfbmtravel.api;

import com.lanveren.sfbmtravel.bean.FlightResult;

class FlightDetailSuccessListener implements com.android.volley.Response.Listener<FlightResult> {
	final FlightApiImpl owner;
	final com.lanveren.sfbmtravel.ResponseCallback callback;
	
	FlightDetailSuccessListener(FlightApiImpl owner, com.lanveren.sfbmtravel.ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(FlightResult object) {
		callback.onSuccess(object);
	}
}
