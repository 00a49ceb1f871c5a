package com.lanveren.sfbmtravel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Result of a flight search: the routes, and the flights their segments point at by flightKey.
 * The three maps turn codes into names.
 */
public class Flight {

	@SerializedName("routes")
	@Expose
	private List<Route> routes;

	// flightKey -> 航班
	@SerializedName("flights")
	@Expose
	private Map<String, FlightInfo> flights;

	// 机场三字码 -> 机场名
	@SerializedName("airportMap")
	@Expose
	private Map<String, String> airportMap;

	// 航空公司二字码 -> 航空公司名
	@SerializedName("airlineMap")
	@Expose
	private Map<String, String> airlineMap;

	// 舱位等级代码 -> 舱位等级名
	@SerializedName("cabinClassMap")
	@Expose
	private Map<String, String> cabinClassMap;

	/**
	 * Returns the list Gson built, not a copy. Null when "routes" is missing.
	 */
	public List<Route> getRoutes() {
		return routes;
	}

	/**
	 * Replaces the route list, as the sorts in PlaneFlightAdapter do.
	 */
	public void setRoutes(List<Route> routes) {
		this.routes = routes;
	}

	public Map<String, FlightInfo> getFlights() {
		return flights;
	}

	public Map<String, String> getAirportMap() {
		return airportMap;
	}

	public Map<String, String> getAirlineMap() {
		return airlineMap;
	}

	public Map<String, String> getCabinClassMap() {
		return cabinClassMap;
	}
}
