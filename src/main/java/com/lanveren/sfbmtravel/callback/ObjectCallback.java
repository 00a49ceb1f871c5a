package com.lanveren.sfbmtravel.callback;

/**
 * Single-argument callback; the receiver arrives as Object and needs a cast.
 */
public interface ObjectCallback {
	void onResult(Object receiver);
}
