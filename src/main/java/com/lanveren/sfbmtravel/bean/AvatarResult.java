/*
 * Server reply for an avatar: BaseResult's rc and msg, plus the "data" object as an Avatar.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvatarResult extends BaseResult {

	@SerializedName("data")
	@Expose
	private Avatar data;

	/**
	 * Null when "data" is absent.
	 */
	public Avatar getData() {
		return data;
	}
}
