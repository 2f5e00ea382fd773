/*
 * Thin wrapper over android.util.Log: its static methods log under a fixed tag, mostly at debug
 * level through log, while tag returns a Printer bound to another tag. Each message goes through
 * String.valueOf first, so a null becomes the text "null" instead of reaching Log.
 */
package logging;

import android.util.Log;

import java.util.Map;

/**
 * The app's logger: messages go to logcat under the tag "Logger" unless a tag is given.
 */
public class Logger {
    private static final String TAG = "Logger";

    /**
     * Logs under one tag.
     */
    public static class Printer {
        private final String tag;

        /**
         * Package-private, so outside code gets a Printer only through Logger.tag.
         */
        Printer(String tag) {
            this.tag = tag;
        }

        public void debug(String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void notice(String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void warn(String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        public void warning(String msg) {
            warn(msg);
        }

        public void error(String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        public void json(String json) {
            Log.d(tag, String.valueOf(json));
        }

        public void formatted(String msg) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Makes a new Printer on each call; nothing is cached per tag.
     */
    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    /**
     * d, c, print, debug and json all end here, at debug level.
     */
    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        log(msg);
    }

    public static void c(Object msg) {
        log(msg);
    }

    public static void print(Object msg) {
        log(msg);
    }

    public static void debug(Object msg) {
        log(msg);
    }

    public static void json(String json) {
        log(json);
    }

    public static void verbose(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void info(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void trace(Object msg) {
        // The fresh Throwable makes logcat print the stack trace of this call, which shows where
        // trace was called from.
        Log.v(TAG, String.valueOf(msg), new Throwable());
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void fatal(Object msg) {
        Log.wtf(TAG, String.valueOf(msg));
    }

    /**
     * ASSERT is logcat's highest priority, above error.
     */
    public static void assertion(Object msg) {
        Log.println(Log.ASSERT, TAG, String.valueOf(msg));
    }

    /**
     * One line per entry: "key = value".
     */
    public static void printMap(Map<?, ?> map) {
        // A null map logs the text "null" instead of throwing.
        if (map == null) {
            log("null");
            return;
        }
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // One log call per entry, in the map's own iteration order; an empty map logs nothing.
            log(entry.getKey() + " = " + entry.getValue());
        }
    }
}
