package com.lanveren.sfbmtravel.callback;

import android.content.SharedPreferences;

/**
 * Logs in with the mobile number and password, and stores the user in the given preferences.
 */
public interface PrefsCallback {
	public void login(Object tag, String mobile, String password, SharedPreferences prefs);
}
