package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One leg (去程 or 返程) of an order detail, with its flight segments.
 */
public class PlaneOrderDetailRoute {

	@SerializedName("departCity")
	@Expose
	private String departCity;

	@SerializedName("arriveCity")
	@Expose
	private String arriveCity;

	@SerializedName("segments")
	@Expose
	private List<PlaneOrderDetailSegment> planeOrderDetailSegments;

	public String getDepartCity() {
		return departCity;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	/**
	 * Null, not empty, when "segments" is missing.
	 */
	public List<PlaneOrderDetailSegment> getPlaneOrderDetailSegments() {
		return planeOrderDetailSegments;
	}
}
