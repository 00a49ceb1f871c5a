package com.lanveren.sfbmtravel.callback;

/**
 * Changes the user's password; the current one is sent with the new one.
 */
public interface TripleStringCallback {
	void modifyPassword(Object tag, String userId, String oldPassword, String newPassword);
}
