/*
 * Maps a response's "data" object to a PlaneOrderListWrap; other response fields come from
 * BaseResult.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaneOrderListResult extends BaseResult {

	@SerializedName("data")
	@Expose
	private PlaneOrderListWrap planeOrderListWrap;

	public PlaneOrderListWrap getPlaneOrderListWrap() {
		return planeOrderListWrap;
	}
}
