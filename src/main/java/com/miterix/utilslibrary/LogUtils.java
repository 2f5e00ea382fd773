/*
 * Forwards messages to android.util.Log at debug, info, warning or error level. Each message goes
 * under the caller's tag or the fixed "LogUtils" tag. Most methods are aliases that funnel into d,
 * i or e, so changing one of those changes every alias built on it.
 */
package com.miterix.utilslibrary;

import android.util.Log;

/**
 * Writes to logcat; messages without a tag go under "LogUtils".
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(Object msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(Object msg) {
        d(msg);
    }

    public static void debug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void log(Object msg) {
        d(msg);
    }

    public static void log(String tag, Object msg) {
        d(tag, msg);
    }

    /**
     * The third argument is the tag.
     */
    public static void log(String msg, Object value, String tag) {
        // msg and value are joined with no separator: log("count=", 3, "Net") writes "count=3"
        // under the tag "Net".
        Log.d(tag, msg + value);
    }

    public static void logDebug(String tag, Object msg) {
        d(tag, msg);
    }

    public static void logTag(String tag, Object msg) {
        d(tag, msg);
    }

    public static void print(String tag, Object msg) {
        d(tag, msg);
    }

    public static void json(String tag, String json) {
        // The JSON text is logged at debug level exactly as given, with no reformatting.
        d(tag, json);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, Object msg) {
        i(tag, msg);
    }

    public static void warn(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Object msg) {
        e(tag, msg);
    }
}
