package com.lanveren.sfbmtravel.callback;

/**
 * Requests the city list; the tag names the request in the queue.
 */
public interface ObjectCallback {
	void getCityList(Object tag);
}
