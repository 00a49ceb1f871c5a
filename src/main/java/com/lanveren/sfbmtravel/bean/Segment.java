/*
 * One leg of a Route, identified by flightKey, with its per-passenger-type prices as ints. Gson
 * fills it, and values can be read through the public fields or the getters.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***************************************
 ******          航段           ******
 ***************************************/
public class Segment {

    @SerializedName("flightKey")
    @Expose
    public  String flightKey;

    public String getFlightKey() {
        return flightKey;
    }

	/**
	 * An int tops out at 2147483647, whereas Route keeps its prices in longs. A missing key gives
	 * 0.
	 */
	@SerializedName("adultPrice")
	@Expose
    public int adultPrice;

    public int getAdultPrice() {
        return adultPrice;
    }
	@SerializedName("childPrice")
	@Expose
    public  int childPrice;

    public int getChildPrice() {
        return childPrice;
    }
	@SerializedName("babyPrice")
	@Expose
    public  int babyPrice;

    public int getBabyPrice() {
        return babyPrice;
    }

    @SerializedName("standardPrice")
	@Expose
    public  int standardPrice;

    public int getStandardPrice() {
        return standardPrice;
    }
}
