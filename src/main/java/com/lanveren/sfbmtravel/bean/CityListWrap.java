/*
 * The "data" of a city list reply, as Gson fills it: the hot cities, plus every city grouped under
 * its first letter.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListWrap {

	// 热门城市
	@SerializedName("hotCities")
	@Expose
	private List<City> hotCities;

	// 按首字母分组的全部城市
	@SerializedName("cities")
	@Expose
	private List<CityWrap> cities;

	/**
	 * Null, not empty, when "hotCities" is missing.
	 */
	public List<City> getHotCities() {
		return hotCities;
	}

	/**
	 * Null, not empty, when "cities" is missing.
	 */
	public List<CityWrap> getCities() {
		return cities;
	}
}
