package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * URL-safe Base64 without padding or line breaks, for values carried in URLs.
 */
public class UrlEncoder {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, FLAGS);
    }

    public static String encode(String text) {
        return encode(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads URL-safe and standard Base64 alike.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
    }
}
