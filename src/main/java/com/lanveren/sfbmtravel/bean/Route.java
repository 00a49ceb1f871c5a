/*
 * Models a route as a list of Segment legs, with its key and per-passenger-type prices, all filled
 * by Gson from the named keys.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/***************************************
 ******          航线           ******
 ***************************************/
public class Route {

    /**
     * Starts as an empty list, so a response without "segments" leaves it empty. An explicit JSON
     * null replaces it with null.
     */
    @SerializedName("segments")
    @Expose
    public List<Segment> segments = new ArrayList<>();

    public List<Segment> getSegments() {
        return segments;
    }

    @SerializedName("routeKey")
    @Expose
    public String routeKey;

    public String getRouteKey() {
        return routeKey;
    }

	/**
	 * Route prices are longs, while Segment prices are ints.
	 */
	@SerializedName("standardPrice")
	@Expose
    public long standardPrice;

    public long getStandardPrice() {
        return standardPrice;
    }

	@SerializedName("babyPrice")
    @Expose
    public long babyPrice;
    public long getBabyPrice() {
        return babyPrice;
    }

    @SerializedName("childPrice")
	@Expose
    public long childPrice;
    public long getChildPrice() {
        return childPrice;
    }

	@SerializedName("adultPrice")
	@Expose
    public long adultPrice;

    public long getAdultPrice() {
        return adultPrice;
    }
}
