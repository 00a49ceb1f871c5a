package com.lanveren.sfbmtravel.callback;

import android.content.SharedPreferences;

/**
 * Passes the key, the method name and the SharedPreferences instance to act on.
 */
public interface PrefsCallback {
	public void onPrefs(Object receiver, String key, String method, SharedPreferences prefs);
}
