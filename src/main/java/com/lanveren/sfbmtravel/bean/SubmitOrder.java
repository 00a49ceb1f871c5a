/*
 * Holds the order ID carried in SubmitOrderResult's data, read from the "orderID" key.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitOrder {

	@SerializedName("orderID")
	@Expose
	private String orderID;

	public String getOrderID() {
		return orderID;
	}
}
