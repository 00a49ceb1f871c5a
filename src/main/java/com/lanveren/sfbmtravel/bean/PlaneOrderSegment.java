/*
 * Holds one row of the order list as Gson parses it from each "orderList" entry: route cities and
 * airports, flight and aircraft codes, prices and status text. Fields are public and also have
 * getters, so values can be read or overwritten either way.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaneOrderSegment {

	// 出港-目的地 
	@SerializedName("departCity")
	@Expose
	public String departCity;

	@SerializedName("arriveCity")
	@Expose
	public String arriveCity;
	// 出港-目的地 机场
	@SerializedName("departAirport")
	@Expose
	public String departAirport;

	@SerializedName("arriveAirport")
	@Expose
	public String arriveAirport;


	public String getDepartAirport() {
		return departAirport;
	}

	public String getArriveAirport() {
		return arriveAirport;
	}

	// 机场三字码
	@SerializedName("departAirportCode")
    @Expose
    public String departAirportCode;

	@SerializedName("arriveAirportCode")
    @Expose
    public String arriveAirportCode;

	// 起飞时间
	@SerializedName("departTime")
	@Expose
	public long departTime;

	/**
	 * The arrival time is kept as text while departTime is a long. The two cannot be compared or
	 * subtracted until arriveTime is parsed.
	 */
	@SerializedName("arriveTime")
	@Expose
	public String arriveTime;




	@SerializedName("id")
	@Expose
    public String id;
    /**
     * Insurance, invoice and order prices are text and must be parsed before arithmetic, e.g.
     * "1200" and "30" become 1200 and 30 to total 1230.
     */
    @SerializedName("insurePrice")
	@Expose
    public String insurePrice;
    @SerializedName("invoicePrice")
	@Expose
    public String invoicePrice;
    @SerializedName("orderPrice")
	@Expose
    public String orderPrice;
    @SerializedName("ctime")
	@Expose
    public String ctime;
	// 航空公司 二字码
    @SerializedName("airlineCode")
    @Expose
    public String airlineCode;
	// 机型代码
	@SerializedName("craftCode")
	@Expose
    public String craftCode;
	// 机型类型
	@SerializedName("craftType")
	@Expose
	public String craftType;
	// 是否往返 0单程 1往返，用作图标的 level
	@SerializedName("isRound")
	@Expose
	public int isRound;
	// 订单状态文字
	@SerializedName("status")
	@Expose
	public String status;


    public String getId() {
        return id;
    }

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

	public String getDepartCity() {
		return departCity;
	}

	public String getArriveCity() {
		return arriveCity;
	}

	public long getDepartTime() {
		return departTime;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public String getCtime() {
		return ctime;
	}

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getInsurePrice() {
        return insurePrice;
    }

    public String getInvoicePrice() {
        return invoicePrice;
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

    /**
     * isRound is an int here, unlike the String in PlaneOrderDetailSegment. Gson needs a JSON
     * number or a numeric string such as "1", any other value fails the parse, and a missing key
     * gives 0.
     */
    public int getIsRound() {
        return isRound;
    }

    public String getStatus() {
        return status;
    }
}
