/*
 * Shows toast messages through one shared Toast, so a new message replaces the text of the current
 * one instead of queuing another.
 */
package com.lanveren.sfbmtravel.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	
    /**
     * Created on the first call with that call's context and duration, then reused for the whole
     * process.
     */
    private static Toast toast;
	
    public static void showShort(Context context, CharSequence text) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		} else {
			// Only the text changes on reuse, so the first call's duration stays: showLong after
			// showShort still shows for the short duration.
			toast.setText(text);
		}
		toast.show();
	}
    
	public static void showShortResource(Context context, int resId) {
		if (toast == null) {
			toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
		} else {
			toast.setText(resId);
		}
		toast.show();
	}
	
	public static void showLong(Context context, CharSequence text) {
		if (toast == null) {
			toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
	
	public static void showLongResource(Context context, int resId) {
		if (toast == null) {
			toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		} else {
			toast.setText(resId);
		}
		toast.show();
	}
	
	public static void showWithDuration(Context context, CharSequence text, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, text, duration);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	public static void showResourceWithDuration(Context context, int resId, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, resId, duration);
		} else {
			toast.setText(resId);
		}
		toast.show();
	}
	
	/**
	 * Hides the toast but keeps the instance, so later calls reuse it.
	 */
	public static void cancel() {
		if (toast != null) {
			toast.cancel();
		}
	}
	
}
