package com.lanveren.sfbmtravel.callback;

import java.util.TreeMap;

/**
 * The map is a TreeMap, so implementations see its keys in sorted order.
 */
public interface MapCallback {
	void onMap(Object receiver, TreeMap<String, String> map);
	void onMapUpdate(Object receiver, TreeMap<String, String> map);
	void onString(Object receiver, String key);
	void onStringPair(Object receiver, String key, String value);
}
