package com.lanveren.sfbmtravel.callback;

/**
 * The receiver is passed as Object, so implementations must cast it themselves.
 */
public interface TripleStringCallback {
	void onResult(Object receiver, String first, String second, String third);
}
