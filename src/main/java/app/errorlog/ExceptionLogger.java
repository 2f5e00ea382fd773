/*
 * Appends the exception's message to the caller's builder, which is modified in place, and logs
 * the whole builder at error level under the given tag.
 */
package app.errorlog;

import android.util.Log;

public final class ExceptionLogger {

    public static void logException(Exception exception, StringBuilder msgBuilder, String tag) {
        msgBuilder.append(exception.getMessage());

        Log.e(tag, msgBuilder.toString());
    }
}
