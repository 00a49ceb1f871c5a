package com.lanveren.sfbmtravel.callback;

import java.util.TreeMap;

/**
 * The flight and order requests: cabins of a flight, booking, order list, order detail and the
 * flight search. The maps are TreeMaps, so their keys arrive sorted.
 */
public interface MapBundleCallback {
	void getFlightDetail(Object tag, TreeMap<String, String> params);
	void bookFlight(Object tag, TreeMap<String, String> params);
	void getOrderList(Object tag, String userId);
	void getOrderDetail(Object tag, String orderId, String userId);
	void searchFlights(Object tag, String departCityCode, String arriveCityCode, String departDate);
}
