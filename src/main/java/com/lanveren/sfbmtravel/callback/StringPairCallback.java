package com.lanveren.sfbmtravel.callback;

/**
 * Each key-value event callback carries the same receiver, key and value arguments.
 */
public interface StringPairCallback {
	void onAdd(Object receiver, String key, String val);
	void onClear(Object receiver, String key, String val);
	void onRemove(Object receiver, String key, String val);
	void onUpdate(Object receiver, String key, String val);
	void onNotifyPair(Object receiver, String key, String val);
	void onNotify(Object receiver, String key);
}
