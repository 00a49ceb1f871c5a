/*
 * Gson-mapped holder of the single "avatarUrl" field, which is null when that key is absent.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Avatar {

	@SerializedName("avatarUrl")
	@Expose
	private String avatarUrl;

	public String getAvatarUrl() {
		return avatarUrl;
	}
}
