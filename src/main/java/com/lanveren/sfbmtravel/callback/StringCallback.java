package com.lanveren.sfbmtravel.callback;

/**
 * The forgotten-password requests: reset the password with the SMS code, and send that code.
 */
public interface StringCallback {
	void resetPassword(Object tag, String mobile, String code, String password);
	void sendSmsCode(Object tag, String mobile);
}
