/*
 * Wraps android.util.Log at info, debug, error and verbose levels behind one switch. Each level
 * has three forms: the fixed tag, the class's full name as tag, or a tag the caller supplies.
 */
package com.lanveren.sfbmtravel.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "my_log";
    /**
     * Public and mutable; setting it to false silences every method here at once.
     */
    public static boolean enabled = true;

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void verbose(String msg) {
        if (enabled) {
            Log.v(TAG, msg);
        }
    }

    /**
     * getName() gives the fully qualified name, so the tag includes the package.
     */
    public static void infoByClass(Class<?> clazz, String msg) {
        if (enabled) {
            Log.i(clazz.getName(), msg);
        }
    }

    public static void debugByClass(Class<?> clazz, String msg) {
        if (enabled) {
            Log.d(clazz.getName(), msg);
        }
    }

    public static void errorByClass(Class<?> clazz, String msg) {
        if (enabled) {
            Log.e(clazz.getName(), msg);
        }
    }

    public static void verboseByClass(Class<?> clazz, String msg) {
        if (enabled) {
            Log.v(clazz.getName(), msg);
        }
    }

    public static void infoWithTag(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void debugWithTag(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void errorWithTag(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void verboseWithTag(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }
}
