/*
 * Order detail reply: BaseResult's rc and msg, with "data" read into a PlaneOrderDetail.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaneOrderDetailResult extends BaseResult {

	/**
	 * Gson fills this from the "data" key, not from the field name.
	 */
	@SerializedName("data")
	@Expose
	private PlaneOrderDetail planeOrderDetail;

	/**
	 * Null when "data" is absent.
	 */
	public PlaneOrderDetail getPlaneOrderDetail() {
		return planeOrderDetail;
	}
}
