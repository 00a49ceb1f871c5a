/*
 * Reads and writes values in the private preferences file "setting". All puts go through one
 * shared Editor and stay pending until commit() is called.
 */
package com.lanveren.sfbmtravel.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	private static String prefsName = "setting";
	/**
	 * Created on the first put and kept after commit, so later puts reuse it.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;
	
	public PrefsHelper(Context context) {
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	
	public void ensureEditor() {
		if (editor == null) {
			editor = prefs.edit();
		}
	}

	/**
	 * Returns this, so puts can be chained before one commit().
	 */
	public PrefsHelper putString(String key, String string) {
		ensureEditor();
		editor.putString(key, string);
		return this;
	}

	public PrefsHelper putBoolean(String key, boolean value) {
		ensureEditor();
		editor.putBoolean(key, value);
		return this;
	}
	
	public PrefsHelper putLong(String key, long value) {
		ensureEditor();
		editor.putLong(key, value);
		return this;
	}
	
	public PrefsHelper putInt(String key, int value) {
		ensureEditor();
		editor.putInt(key, value);
		return this;
	}
	
	/**
	 * Missing keys give defaults: "" here, false for getBoolean, 0 for the long and int getters.
	 */
	public String getString(String key) {
		return prefs.getString(key, "");
	}
	
	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public boolean getBooleanDefaultTrue(String key) {
		return prefs.getBoolean(key, true);
	}
	
	public long getLong(String key) {
		return prefs.getLong(key, 0);
	}
	
	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}
	
	/**
	 * Needs at least one earlier put; before that, editor is still null.
	 */
	public void commit() {
		editor.commit();
	}
	
}
