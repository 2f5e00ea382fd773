package base64;

import android.util.Base64;

import com.tencent.open.utils.p_2;

public final class Base64Encoder {

    /**
     * Appends the Base64 text of p_2.j(value) to builder. It then copies the whole content of
     * builder, including anything there before, into sb.
     */
    public static void encodeAppend(final String value,
                                    final int flags,
                                    final StringBuilder builder,
                                    final StringBuffer sb) {
        builder.append(Base64.encodeToString(p_2.j(value), flags));
        sb.append(builder.toString());
    }
}
