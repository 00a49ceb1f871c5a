package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/***************************************
 ******          航班           ******
 ***************************************/
public class FlightInfo {

	// 航班号
	@SerializedName("flightNo")
	@Expose
	private String flightNo;

	// 航空公司 二字码
	@SerializedName("airlineCode")
	@Expose
	private String airlineCode;

	// 机型代码
	@SerializedName("craftCode")
	@Expose
	private String craftCode;

	// 机场三字码
	@SerializedName("departAirportCode")
	@Expose
	private String departAirportCode;

	@SerializedName("arriveAirportCode")
	@Expose
	private String arriveAirportCode;

	/**
	 * Times are epoch milliseconds and duration is milliseconds of flying time.
	 */
	@SerializedName("departTime")
	@Expose
	private long departTime;

	@SerializedName("arriveTime")
	@Expose
	private long arriveTime;

	@SerializedName("duration")
	@Expose
	private long duration;

	// 是否有餐食 1有 0无
	@SerializedName("isHaveMeal")
	@Expose
	private int isHaveMeal;

	/**
	 * Taxes are per person in fen (1/100 yuan), for adults, children and babies.
	 */
	@SerializedName("adultAirportTax")
	@Expose
	private long adultAirportTax;

	@SerializedName("childAirportTax")
	@Expose
	private long childAirportTax;

	@SerializedName("babyAirportTax")
	@Expose
	private long babyAirportTax;

	@SerializedName("adultOilTax")
	@Expose
	private long adultOilTax;

	@SerializedName("childOilTax")
	@Expose
	private long childOilTax;

	@SerializedName("babyOilTax")
	@Expose
	private long babyOilTax;

	// 可售舱位
	@SerializedName("cabins")
	@Expose
	private List<Cabin> cabins;

	/**
	 * The cabin chosen for booking. The server does not send it; setCabin fills it before the
	 * flight goes into a RouteParam.
	 */
	@SerializedName("cabin")
	@Expose
	private Cabin cabin;

	public String getFlightNo() {
		return flightNo;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public String getCraftCode() {
		return craftCode;
	}

	public String getDepartAirportCode() {
		return departAirportCode;
	}

	public String getArriveAirportCode() {
		return arriveAirportCode;
	}

	public long getDepartTime() {
		return departTime;
	}

	public long getArriveTime() {
		return arriveTime;
	}

	public long getDuration() {
		return duration;
	}

	public int getIsHaveMeal() {
		return isHaveMeal;
	}

	public long getAdultAirportTax() {
		return adultAirportTax;
	}

	public long getChildAirportTax() {
		return childAirportTax;
	}

	public long getBabyAirportTax() {
		return babyAirportTax;
	}

	public long getAdultOilTax() {
		return adultOilTax;
	}

	public long getChildOilTax() {
		return childOilTax;
	}

	public long getBabyOilTax() {
		return babyOilTax;
	}

	/**
	 * Null, not empty, when "cabins" is missing.
	 */
	public List<Cabin> getCabins() {
		return cabins;
	}

	public void setCabin(Cabin cabin) {
		this.cabin = cabin;
	}
}
