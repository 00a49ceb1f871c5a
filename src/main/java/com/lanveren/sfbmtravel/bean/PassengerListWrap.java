/*
 * The "data" of the passenger list reply, as Gson fills it, holding the saved passengers.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassengerListWrap {

	/**
	 * Gson skips Passenger's transient selected flag, so every entry arrives unselected.
	 */
	@SerializedName("passengers")
	@Expose
	private List<Passenger> passengers;

	/**
	 * Null, not empty, when "passengers" is missing.
	 */
	public List<Passenger> getPassengers() {
		return passengers;
	}
}
