/*
 * Passenger reply: BaseResult's rc and msg, with "data" read into a PassengerListWrap.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassengerResult extends BaseResult {

	@SerializedName("data")
	@Expose
	private PassengerListWrap passengerList;

	/**
	 * Null when "data" is absent.
	 */
	public PassengerListWrap getPassengerList() {
		return passengerList;
	}
}
