/*
 * Holds one flight order's detail as Gson parses it from JSON. Each field is filled from the key
 * named in its @SerializedName, and the class has only getters, so its values come solely from
 * deserialization. The "tickets" array becomes a list of PlaneTicket objects, and each of those
 * can be linked back to this object through its own setter. Prices, taxes, flags and counts are
 * kept as the raw text Gson produced. departTime and arriveTime are numbers, and payPrice is an
 * untyped Object, so callers convert values themselves.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one. Any key missing from the
 * JSON leaves its field null, or 0 for the two long times.
 */
public class PlaneOrderDetailSegment {

	@SerializedName("tickets")
	private List<PlaneTicket> planeTickets;
	/**
	 * Airport, city and cabin-class text is kept apart from the matching code fields further down,
	 * such as departAirportCode and cabinClass. The two come from different keys, and nothing here
	 * checks that they agree.
	 */
	@SerializedName("departAirport")
	@Expose
	private String departAirport;
	@SerializedName("arriveAirport")
	@Expose
	private String arriveAirport;
	@SerializedName("departCity")
	@Expose
	private String departCity;
	@SerializedName("arriveCity")
	@Expose
	private String arriveCity;
	@SerializedName("cabinClassName")
	@Expose
	private String cabinClassName;
	@SerializedName("airline")
	@Expose
	private String airline;
	// 出发航站楼
	@SerializedName("departTerm")
	@Expose
    private String departTerm;
	// 到达航站楼
	@SerializedName("arriveTerm")
    @Expose
    private String arriveTerm;

    /**
     * Returns the list Gson built, not a copy, so changes made through it show in this object. It
     * is null when the response had no "tickets" key.
     */
    public List<PlaneTicket> getPlaneTickets() {
        return planeTickets;
    }

	// 其他
	@SerializedName("id")
	@Expose
    private String id;
	@SerializedName("merchantID")
	@Expose
    private String merchantID;
	@SerializedName("userID")
	@Expose
    private String userID;
	@SerializedName("departmentID")
	@Expose
    private String departmentID;
	@SerializedName("companyID")
	@Expose
    private String companyID;
	@SerializedName("contacterID")
	@Expose
    private String contacterID;
	/**
	 * The yes/no flags are Strings. Gson turns a JSON number 1 into "1" and a JSON true into
	 * "true", so compare against the exact text the response uses.
	 */
	@SerializedName("isPrivate")
	@Expose
    private String isPrivate;

	@SerializedName("isInsured")
	@Expose
    private String isInsured;
	@SerializedName("isInvoice")
	@Expose
    private String isInvoice;
	@SerializedName("isRound")
	@Expose
    private String isRound;
	@SerializedName("isBack")
	@Expose
    private String isBack;
	@SerializedName("segmentNum")
	@Expose
    private String segmentNum;
	@SerializedName("flightNo")
	@Expose
    private String flightNo;
	@SerializedName("airlineCode")
	@Expose
    private String airlineCode;
	@SerializedName("craftCode")
	@Expose
    private String craftCode;
	@SerializedName("craftType")
	@Expose
    private String craftType;
	@SerializedName("cabin")
	@Expose
    private String cabin;
	@SerializedName("cabinClass")
	@Expose
    private String cabinClass;
	@SerializedName("departCityCode")
	@Expose
    private String departCityCode;
	@SerializedName("arriveCityCode")
	@Expose
    private String arriveCityCode;
	@SerializedName("departAirportCode")
	@Expose
    private String departAirportCode;
	@SerializedName("arriveAirportCode")
	@Expose
    private String arriveAirportCode;
	/**
	 * Unlike ctime and utime, the flight times are longs. A JSON number is stored as it is, and an
	 * absent or null key leaves 0, which getDepartTime and getArriveTime then return.
	 */
	@SerializedName("departTime")
	@Expose
    private long departTime;
	@SerializedName("arriveTime")
	@Expose
    private long arriveTime;
	/**
	 * All passenger IDs arrive in one String rather than a list, and this class does not split it.
	 */
	@SerializedName("passengerIDs")
	@Expose
    private String passengerIDs;
	/**
	 * The count is text, so parse it before using it as a number, e.g. Integer.parseInt("2") gives
	 * 2.
	 */
	@SerializedName("passengerNum")
	@Expose
    private String passengerNum;
	/**
	 * Each fare and tax exists as text for each passenger type (adult, child, baby). For a total,
	 * parse each one: "1200" plus "50" airport tax plus "20" oil tax gives 1270, whereas joining
	 * the Strings gives "12005020".
	 */
	@SerializedName("adultPrice")
	@Expose
    private String adultPrice;
	@SerializedName("childPrice")
	@Expose
    private String childPrice;
	@SerializedName("babyPrice")
	@Expose
    private String babyPrice;
	@SerializedName("adultAirportTax")
	@Expose
    private String adultAirportTax;
	@SerializedName("childAirportTax")
	@Expose
    private String childAirportTax;
	@SerializedName("babyAirportTax")
	@Expose
    private String babyAirportTax;
	@SerializedName("adultOilTax")
	@Expose
    private String adultOilTax;
	@SerializedName("childOilTax")
	@Expose
    private String childOilTax;
	@SerializedName("babyOilTax")
	@Expose
    private String babyOilTax;
	@SerializedName("orderPrice")
	@Expose
    private String orderPrice;
	/**
	 * Declared as Object, so the JSON decides the runtime type. A number such as 1200 becomes the
	 * Double 1200.0, a string stays a String, and an object becomes a map.
	 */
	@SerializedName("payPrice")
	@Expose
    private Object payPrice;
	@SerializedName("taoPrice")
	@Expose
    private String taoPrice;
	@SerializedName("insurePrice")
	@Expose
    private String insurePrice;
	@SerializedName("invoicePrice")
	@Expose
    private String invoicePrice;
	@SerializedName("invoiceAddressID")
	@Expose
    private String invoiceAddressID;
	@SerializedName("invoicePostID")
	@Expose
    private String invoicePostID;
	@SerializedName("invoicePostPrice")
	@Expose
    private String invoicePostPrice;
	@SerializedName("invoiceTradeNo")
	@Expose
    private String invoiceTradeNo;
	@SerializedName("tradeNo")
	@Expose
    private String tradeNo;
	@SerializedName("batchNo")
	@Expose
    private String batchNo;
	@SerializedName("operaterID")
	@Expose
    private String operaterID;
	@SerializedName("status")
	@Expose
    private String status;
	/**
	 * Creation and update times stay as the raw text from the response, not as numbers like
	 * departTime.
	 */
	@SerializedName("ctime")
	@Expose
    private String ctime;
	@SerializedName("utime")
	@Expose
    private String utime;



    public String getId() {
        return id;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getUserID() {
        return userID;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getContacterID() {
        return contacterID;
    }

    public String getIsPrivate() {
        return isPrivate;
    }

    public String getIsInsured() {
        return isInsured;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public String getIsRound() {
        return isRound;
    }

    public String getIsBack() {
        return isBack;
    }

    public String getSegmentNum() {
        return segmentNum;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getCraftCode() {
        return craftCode;
    }

    public String getCraftType() {
        return craftType;
    }

    public String getCabin() {
        return cabin;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getDepartCityCode() {
        return departCityCode;
    }

    public String getArriveCityCode() {
        return arriveCityCode;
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

    public String getPassengerIDs() {
        return passengerIDs;
    }

    public String getPassengerNum() {
        return passengerNum;
    }

    public String getAdultPrice() {
        return adultPrice;
    }

    public String getChildPrice() {
        return childPrice;
    }

    public String getBabyPrice() {
        return babyPrice;
    }

    public String getAdultAirportTax() {
        return adultAirportTax;
    }

    public String getChildAirportTax() {
        return childAirportTax;
    }

    public String getBabyAirportTax() {
        return babyAirportTax;
    }

    public String getAdultOilTax() {
        return adultOilTax;
    }

    public String getChildOilTax() {
        return childOilTax;
    }

    public String getBabyOilTax() {
        return babyOilTax;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    /**
     * Check the runtime type before use, for example instanceof Double versus instanceof String,
     * since the JSON decides which one is held.
     */
    public Object getPayPrice() {
        return payPrice;
    }

    public String getTaoPrice() {
        return taoPrice;
    }

    public String getInsurePrice() {
        return insurePrice;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public String getInvoiceAddressID() {
        return invoiceAddressID;
    }

    public String getInvoicePostID() {
        return invoicePostID;
    }

    public String getInvoicePostPrice() {
        return invoicePostPrice;
    }

    public String getInvoiceTradeNo() {
        return invoiceTradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getOperaterID() {
        return operaterID;
    }

    public String getStatus() {
        return status;
    }

    public String getCtime() {
        return ctime;
    }

    public String getUtime() {
        return utime;
    }

    public String getDepartAirport() {
        return departAirport;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public String getDepartCity() {
        return departCity;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public String getCabinClassName() {
        return cabinClassName;
    }

    public String getAirline() {
        return airline;
    }

    public String getDepartTerm() {
        return departTerm;
    }

    public String getArriveTerm() {
        return arriveTerm;
    }
}
