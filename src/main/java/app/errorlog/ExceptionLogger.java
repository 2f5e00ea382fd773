package app.errorlog;

import com.huawei.secure.android.common.encrypt.utils.b_2;

public final class ExceptionLogger {

    public static void logException(Exception exception, StringBuilder msgBuilder, String tag) {
        // Appends to the caller's builder, so the builder is changed. A null message appends the
        // text null.
        msgBuilder.append(exception.getMessage());

        b_2.b(tag, msgBuilder.toString());
    }
}
