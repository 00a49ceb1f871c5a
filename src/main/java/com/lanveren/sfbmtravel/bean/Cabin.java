/*
 * Gson maps one bookable cabin of a searched flight from the keys named in @SerializedName, and
 * getters expose those values read-only. A missing key leaves a number at 0 and text at null, so a
 * zero price or discount can mean absent rather than free.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***************************************
 ******          舱位           ******
 ***************************************/
public class Cabin {

	// 舱位代码，如 Y，随订单原样提交
	@SerializedName("cabinCode")
	@Expose
	private String cabinCode;

	// 舱位名称，如 经济舱
	@SerializedName("cabinClassName")
	@Expose
	private String cabinClassName;

	// 折扣，10 及以上为全价，如 8.5
	@SerializedName("discount")
	@Expose
	private float discount;

	// 余座状态，A 充足，Q/S/C/L 无票，其他为剩余座位数
	@SerializedName("cabinNum")
	@Expose
	private String cabinNum;

	/**
	 * Prices are per person in fen (1/100 yuan).
	 */
	@SerializedName("adultPrice")
	@Expose
	private int adultPrice;

	/**
	 * Child fare per person, in fen like adultPrice.
	 */
	@SerializedName("childPrice")
	@Expose
	private int childPrice;

	/**
	 * Baby fare per person, in fen like adultPrice.
	 */
	@SerializedName("babyPrice")
	@Expose
	private int babyPrice;

	// 每人保险价格(分)，如 3000 即 30 元
	@SerializedName("insurePrice")
	@Expose
	private long insurePrice;

	// 是否强制购买保险 1是 0否
	@SerializedName("isForceInsure")
	@Expose
	private int isForceInsure;

	// 退改签规则
	@SerializedName("rule")
	@Expose
	private String rule;

	public String getCabinClassName() {
		return cabinClassName;
	}

	public float getDiscount() {
		return discount;
	}

	public String getCabinNum() {
		return cabinNum;
	}

	public int getAdultPrice() {
		return adultPrice;
	}

	public int getChildPrice() {
		return childPrice;
	}

	public int getBabyPrice() {
		return babyPrice;
	}

	/**
	 * Fen per person, so CommonUtils.formatPrice(3000) shows "30".
	 */
	public long getInsurePrice() {
		return insurePrice;
	}

	/**
	 * 1 forces insurance, 0 leaves it optional; an absent key also reads 0.
	 */
	public int getIsForceInsure() {
		return isForceInsure;
	}

	public String getRule() {
		return rule;
	}
}
