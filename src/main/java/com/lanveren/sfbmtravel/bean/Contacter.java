package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 订单联系人. Sent with an order and kept in preferences for the next one.
 */
public class Contacter {

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("mobile")
	@Expose
	private String mobile;

	public Contacter(String name, String mobile) {
		this.name = name;
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}
}
