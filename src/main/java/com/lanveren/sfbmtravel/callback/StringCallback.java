package com.lanveren.sfbmtravel.callback;

/**
 * A failure carries a code, a message and a stack trace; an error carries only a message.
 */
public interface StringCallback {
	void onFailure(Object receiver, String code, String msg, String stackTrace);
	void onError(Object receiver, String errorMessage);
}
