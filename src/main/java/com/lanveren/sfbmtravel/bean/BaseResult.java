package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common head of every server response: rc 0 means success, any other value is an error whose
 * text is in msg.
 */
public class BaseResult {

	@SerializedName("rc")
	@Expose
	private int rc;

	@SerializedName("msg")
	@Expose
	private String msg;

	/**
	 * 0 when the key is absent, so a body without "rc" reads as success.
	 */
	public int getRc() {
		return rc;
	}

	public String getMsg() {
		return msg;
	}
}
