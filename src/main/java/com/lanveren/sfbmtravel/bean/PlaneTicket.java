/*
 * Describes one passenger ticket from an order detail's "tickets" array: passenger identity,
 * document, flight times and change or refund options. Gson reads each of these from its named
 * key. The only field without @SerializedName is the back-link to a PlaneOrderDetailSegment, which
 * only its setter assigns in this class.
 */
package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaneTicket {

    // 乘客类型
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * Passenger and document types are ints whose meanings this class does not define. A missing
     * key yields 0, which looks the same as a real type 0.
     */
    public int getType() {
        return type;
    }

    @SerializedName("name")
	@Expose
    private String name;

    public String getName() {
        return name;
    }


    @SerializedName("sex")
	@Expose
    private String sex;

    public String getSex() {
        return sex;
    }


    @SerializedName("birthday")
	@Expose
    private String birthday;
	// cardType Int 证件类型
	@SerializedName("cardType")
	@Expose
	private int cardType;

    public int getCardType() {
        return cardType;
    }

    @SerializedName("cardNo")
	@Expose
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }



    public String getBirthday() {
        return birthday;
    }

    @SerializedName("ticketNo")
	@Expose
    private String ticketNo;

    public String getTicketNo() {
        return ticketNo;
    }


    @SerializedName("departTime")
	@Expose
    private long departTime;

    /**
     * Times and duration are longs, and a missing or null key leaves 0. This class does not fix
     * their unit.
     */
    public long getDepartTime() {
        return departTime;
    }

    @SerializedName("arriveTime")
    @Expose
    private long arriveTime;

    public long getArriveTime() {
        return arriveTime;
    }

    @SerializedName("flightNo")
	@Expose
    private String flightNo;

    public String getFlightNo() {
        return flightNo;
    }


    @SerializedName("cabinClassName")
    @Expose
    private String cabinClassName;

    public String getCabinClassName() {
        return cabinClassName;
    }


	// 出发航站楼
	@SerializedName("departTerm")
	@Expose
    private String departTerm;

    public String getDepartTerm() {
        return departTerm;
    }

    // 到达航站楼
	@SerializedName("arriveTerm")
    @Expose
    private String arriveTerm;

    public String getArriveTerm() {
        return arriveTerm;
    }
    // duration	Long 飞行时间
	@SerializedName("duration")
    @Expose
    private long duration;

    public long getDuration() {
        return duration;
    }
    // isResign Boolean 是否支持改签
	@SerializedName("isResign")
	@Expose
    private boolean isResign;

    /**
     * Gson reads these booleans from JSON true or false, or from a string via parseBoolean. A
     * string "true" gives true, any other string such as "1" gives false, and a missing key gives
     * false.
     */
    public boolean isResign() {
        return isResign;
    }
    // isRefund Boolean 是否支持退票
	@SerializedName("isRefund")
    @Expose
    private boolean isRefund;

    public boolean isRefund() {
        return isRefund;
    }

    private PlaneOrderDetailSegment planeOrderDetailSegment;

    public PlaneOrderDetailSegment getPlaneOrderDetailSegment() {
        return planeOrderDetailSegment;
    }

    public void setPlaneOrderDetailSegment(PlaneOrderDetailSegment planeOrderDetailSegment) {
        this.planeOrderDetailSegment = planeOrderDetailSegment;
    }
}
