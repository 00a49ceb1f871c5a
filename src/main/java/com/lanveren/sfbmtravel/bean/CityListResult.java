/*
 * Server reply carrying BaseResult's rc and msg and a CityListWrap read from "data".
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityListResult extends BaseResult {

	/**
	 * Gson fills this from the "data" key, not from the field name.
	 */
	@SerializedName("data")
	@Expose
	private CityListWrap cityListWrap;

	public CityListWrap getCityListWrap() {
		return cityListWrap;
	}
}
