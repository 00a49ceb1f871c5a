package com.lanveren.sfbmtravel.callback;

import java.util.TreeMap;

/**
 * The passenger requests. The map is a TreeMap, so implementations see its keys in sorted order.
 */
public interface MapCallback {
	void addPassenger(Object tag, TreeMap<String, String> params);
	void updatePassenger(Object tag, TreeMap<String, String> params);
	void getPassengers(Object tag, String userId);
	void deletePassenger(Object tag, String passengerId, String userId);
}
