/*
 * Maps the response's "data" object to a SubmitOrder carrying the orderID; other response fields
 * come from BaseResult.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitOrderResult extends BaseResult {

	@SerializedName("data")
	@Expose
	private SubmitOrder submitOrder;

	public SubmitOrder getSubmitOrder() {
		return submitOrder;
	}
}
