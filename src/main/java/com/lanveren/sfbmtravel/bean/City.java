package com.lanveren.sfbmtravel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city that has an airport. Parcelable so it travels in intent extras, and stored as JSON by
 * HistoryCache and BookingPresenter.
 */
public class City implements Parcelable {

	@SerializedName("cityName")
	@Expose
	private String cityName;

	// 城市三字码
	@SerializedName("cityCode")
	@Expose
	private String cityCode;

	// 全拼，如 beijing
	@SerializedName("citySpell")
	@Expose
	private String citySpell;

	// 简拼，如 bj
	@SerializedName("cityShortSpell")
	@Expose
	private String cityShortSpell;

	// 所在分组的首字母，如 B
	@SerializedName("firstChar")
	@Expose
	private String firstChar;

	public City(String cityName, String cityCode, String citySpell, String cityShortSpell, String firstChar) {
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.citySpell = citySpell;
		this.cityShortSpell = cityShortSpell;
		this.firstChar = firstChar;
	}

	private City(Parcel in) {
		cityName = in.readString();
		cityCode = in.readString();
		citySpell = in.readString();
		cityShortSpell = in.readString();
		firstChar = in.readString();
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCitySpell() {
		return citySpell;
	}

	public String getCityShortSpell() {
		return cityShortSpell;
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
		dest.writeString(cityName);
		dest.writeString(cityCode);
		dest.writeString(citySpell);
		dest.writeString(cityShortSpell);
		dest.writeString(firstChar);
	}

	public static final Creator<City> CREATOR = new Creator<City>() {
		@Override
		public City createFromParcel(Parcel in) {
			return new City(in);
		}

		@Override
		public City[] newArray(int size) {
			return new City[size];
		}
	};
}
