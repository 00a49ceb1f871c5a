package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One letter group of the city list: the letter and the cities filed under it.
 */
public class CityWrap {

	@SerializedName("firstChar")
	@Expose
	private String firstChar;

	@SerializedName("cities")
	@Expose
	private List<City> cities;

	public String getFirstChar() {
		return firstChar;
	}

	/**
	 * Null, not empty, when "cities" is missing.
	 */
	public List<City> getCities() {
		return cities;
	}
}
