package com.lanveren.sfbmtravel.api;

import com.lanveren.sfbmtravel.bean.FlightBookResult;

/**
 * Hands the parsed FlightBookResult to the callback unchanged, with no checks of its own.
 */
class FlightBookSuccessListener implements com.a.a.t.b_2<FlightBookResult> {
	final FlightApiImpl owner;
	final com.lanveren.sfbmtravel.ResponseCallback callback;
	
	FlightBookSuccessListener(FlightApiImpl owner, com.lanveren.sfbmtravel.ResponseCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a(FlightBookResult object) {
		callback.onSuccess(object);
	}
}
