/*
 * Static logging facade over logging.Logger. Tagged variants go through Logger.tag(tag) and
 * untagged ones call the Logger level method directly. Apart from reset, which does nothing, and
 * logTagged, which builds its own message, every method forwards straight to the matching Logger
 * call.
 */
package app.image;

import android.text.TextUtils;

import logging.Logger;

public class Log2 {
    public static void logObject(Object object) {
        Logger.log(object);
    }

    public static void logMessage(String message) {
        Logger.log(message);
    }


    public static void logDebug(String tag, String msg) {
        Logger.tag(tag).debug(msg);
    }

    public static void logInfo(String msg) {
        Logger.info(msg);
    }

    public static void logWarning(String tag, String msg) {
        Logger.tag(tag).warning(msg);
    }

    public static void logVerbose(String msg) {
        Logger.verbose(msg);
    }

    public static void logError(String tag, String msg) {
        Logger.tag(tag).error(msg);
    }

    public static void reset() {
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so neither reaches Logger.json.
     */
    public static void logJson(String json) {
        if (!TextUtils.isEmpty(json)) {
            Logger.json(json);
        }
    }

    public static void logJsonTagged(String tag, String json) {
        if (!TextUtils.isEmpty(json)) {
            Logger.tag(tag).json(json);
        }
    }


    /**
     * The tag is folded into the message text with an arrow and logged at info level rather than
     * through Logger.tag.
     */
    public static void logTagged(String tag, String msg) {
        logInfo(tag + "------>" + msg);
    }

    public static void logTrace(String msg) {
        Logger.trace(msg);
    }

    public static void logFormatted(String tag, String msg) {
        Logger.tag(tag).formatted(msg);
    }

    public static void logFatal(String msg) {
        Logger.fatal(msg);
    }

    public static void logWarnTagged(String tag, String msg) {
        Logger.tag(tag).warn(msg);
    }

    public static void logAssert(String msg) {
        Logger.assertion(msg);
    }

    public static void logNotice(String tag, String msg) {
        Logger.tag(tag).notice(msg);
    }
}
