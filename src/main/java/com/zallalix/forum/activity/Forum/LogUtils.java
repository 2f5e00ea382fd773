/*
 * Joins event and item into one message and passes it to Logger.e, with spm as the first argument.
 */
package com.zallalix.forum.activity.Forum;

import logging.Logger;

public final class LogUtils {
    public static void log(String event, String item, String spm) {
        Logger.e(spm, new StringBuilder(event).append(item).toString());
    }
}
