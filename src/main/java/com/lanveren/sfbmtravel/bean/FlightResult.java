/*
 * Flight search reply: BaseResult's rc and msg, with the Flight read from "data".
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightResult extends BaseResult {

	@SerializedName("data")
	@Expose
	private Flight flight;

	/**
	 * Null when "data" is absent.
	 */
	public Flight getFlight() {
		return flight;
	}
}
