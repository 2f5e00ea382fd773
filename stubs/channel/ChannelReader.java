package channel;

import android.content.Context;

/**
 * Stand-in for the packaging tool's channel reader, which reads the distribution channel that the
 * release packaging writes into the APK's signing block. That tool isn't served; builds here are
 * not stamped with a channel, so the reader finds none and gives the caller's default.
 */
public class ChannelReader {

    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
