/*
 * Gson maps one plane order for the detail screen: the outbound leg and the optional return leg,
 * the passengers, the contact, the price and the status text. The four boolean flags are the only
 * place in this data that says whether approve, cancel, refund or change may be offered now.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One plane order as shown on the detail screen. The is* flags say which operations the server
 * allows on it now.
 */
public class PlaneOrderDetail {

	// 去程
	@SerializedName("departRoute")
	@Expose
	private PlaneOrderDetailRoute departRoute;

	// 返程，单程订单为 null
	@SerializedName("returnRoute")
	@Expose
	private PlaneOrderDetailRoute returnRoute;

	/**
	 * Null, not empty, when "passengers" is missing.
	 */
	@SerializedName("passengers")
	@Expose
	private List<Passenger> passengers;

	// 下单时间，毫秒数的文本
	@SerializedName("ctime")
	@Expose
	private String ctime;

	// 订单总价(分)
	@SerializedName("orderPrice")
	@Expose
	private long orderPrice;

	// 订单状态文字，如 待审批
	@SerializedName("status")
	@Expose
	private String status;

	/**
	 * The contact comes as two flat keys here, not as a Contacter object.
	 */
	@SerializedName("contacterName")
	@Expose
	private String contacterName;

	@SerializedName("contacterMobile")
	@Expose
	private String contacterMobile;

	// 出行目的
	@SerializedName("reason")
	@Expose
	private String reason;

	// 是否可审批 / 取消 / 退票 / 改签
	@SerializedName("isReview")
	@Expose
	private boolean isReview;

	@SerializedName("isCancel")
	@Expose
	private boolean isCancel;

	@SerializedName("isRefund")
	@Expose
	private boolean isRefund;

	@SerializedName("isResign")
	@Expose
	private boolean isResign;

	public PlaneOrderDetailRoute getDepartRoute() {
		return departRoute;
	}

	/**
	 * Null for a one-way order.
	 */
	public PlaneOrderDetailRoute getReturnRoute() {
		return returnRoute;
	}

	public List<Passenger> getPassengers() {
		return passengers;
	}

	/**
	 * Millisecond text: CommonUtils.formatDate(String) turns it into yyyy-MM-dd and returns
	 * non-numeric text unchanged.
	 */
	public String getCtime() {
		return ctime;
	}

	/**
	 * Fen; CommonUtils.formatPrice(long) turns 12345 into "123.45".
	 */
	public long getOrderPrice() {
		return orderPrice;
	}

	public String getStatus() {
		return status;
	}

	public String getContacterName() {
		return contacterName;
	}

	public String getContacterMobile() {
		return contacterMobile;
	}

	public String getReason() {
		return reason;
	}

	/**
	 * These flags read false when their key is absent, so a missing flag means the action is not
	 * allowed.
	 */
	public boolean isReview() {
		return isReview;
	}

	public boolean isCancel() {
		return isCancel;
	}

	public boolean isRefund() {
		return isRefund;
	}

	public boolean isResign() {
		return isResign;
	}
}
