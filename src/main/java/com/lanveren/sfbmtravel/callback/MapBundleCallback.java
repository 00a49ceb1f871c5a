package com.lanveren.sfbmtravel.callback;

import java.util.TreeMap;

/**
 * Like MapCallback, with an extra three-string variant; the map's keys arrive sorted.
 */
public interface MapBundleCallback {
	void onMap(Object receiver, TreeMap<String, String> map);
	void onMapUpdate(Object receiver, TreeMap<String, String> map);
	void onValue(Object receiver, String key);
	void onValuePair(Object receiver, String key, String value);
	void onValueTriple(Object receiver, String first, String second, String third);
}
