/*
 * Maps the response's "data" object to a User; other response fields come from BaseResult.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResult extends BaseResult {

	@SerializedName("data")
	@Expose
	private User user;

	public User getUser() {
		return user;
	}
}
