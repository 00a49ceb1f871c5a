/*
 * Wraps the "orderList" array from the list response's data object, which Gson turns into
 * PlaneOrderSegment entries; a missing key gives null.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaneOrderListWrap {

	@SerializedName("orderList")
	@Expose
	private List<PlaneOrderSegment> planeOrders;

    public List<PlaneOrderSegment> getPlaneOrders() {
        return planeOrders;
    }
}
