/*
 * Appends an IOException's message to the given builder in place and returns the builder's whole
 * text.
 */
package app.util.io;

import java.io.IOException;

public final class IoExceptionFormatter {
    public static String appendMessage(IOException exception, StringBuilder messageBuilder) {
        messageBuilder.append(exception.getMessage());
        return messageBuilder.toString();
    }
}
