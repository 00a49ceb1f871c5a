package com.lanveren.sfbmtravel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A saved passenger (常用乘机人). Parcelable so the edit screen receives it in an extra, and sent
 * as JSON with an order.
 */
public class Passenger implements Parcelable {

	@SerializedName("passengerID")
	@Expose
	private String passengerID;

	@SerializedName("name")
	@Expose
	private String name;

	// 乘客类型 1成人 2儿童 3婴儿
	@SerializedName("type")
	@Expose
	private int type;

	// 证件类型 1二代身份证 2港澳通行证 3台湾通行证 4护照
	@SerializedName("cardType")
	@Expose
	private int cardType;

	@SerializedName("cardNo")
	@Expose
	private String cardNo;

	// yyyy-MM-dd
	@SerializedName("birthday")
	@Expose
	private String birthday;

	// 性别 0男 1女
	@SerializedName("sex")
	@Expose
	private int sex;

	/**
	 * Whether the passenger is ticked in the list. transient, so Gson neither sends nor reads it,
	 * and it is not parcelled: a passenger starts unselected.
	 */
	private transient boolean selected;

	private Passenger(Parcel in) {
		passengerID = in.readString();
		name = in.readString();
		type = in.readInt();
		cardType = in.readInt();
		cardNo = in.readString();
		birthday = in.readString();
		sex = in.readInt();
	}

	public String getPassengerID() {
		return passengerID;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getCardType() {
		return cardType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getBirthday() {
		return birthday;
	}

	public int getSex() {
		return sex;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Written in the order the Parcel constructor reads them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(passengerID);
		dest.writeString(name);
		dest.writeInt(type);
		dest.writeInt(cardType);
		dest.writeString(cardNo);
		dest.writeString(birthday);
		dest.writeInt(sex);
	}

	public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
		@Override
		public Passenger createFromParcel(Parcel in) {
			return new Passenger(in);
		}

		@Override
		public Passenger[] newArray(int size) {
			return new Passenger[size];
		}
	};
}
