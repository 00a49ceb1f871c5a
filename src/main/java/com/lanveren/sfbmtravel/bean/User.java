/*
 * Holds a user profile parsed by Gson from the named keys. All fields are read-only except the
 * avatar, which setAvatar can replace.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("mobile")
	@Expose
	private String mobile;

	@SerializedName("avatar")
	@Expose
	private String avatar;

	@SerializedName("company")
	@Expose
	private String company;

	@SerializedName("department")
	@Expose
	private String department;

	@SerializedName("ctime")
	@Expose
	private String ctime;


	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getCtime() {
		return ctime;
	}

	public String getCompany() {
		return company;
	}

	public String getDepartment() {
		return department;
	}

	public String getAvatar() {
		return avatar;
	}

	/**
	 * Overwrites whatever Gson read from "avatar", and later getAvatar calls return the new value.
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
