package base64;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Base64Encoder {

    /**
     * Appends the Base64 text of value.getBytes(StandardCharsets.UTF_8) to builder. It then copies the whole content of
     * builder, including anything there before, into sb.
     */
    public static void encodeAppend(final String value,
                                    final int flags,
                                    final StringBuilder builder,
                                    final StringBuffer sb) {
        builder.append(Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), flags));
        sb.append(builder.toString());
    }
}
