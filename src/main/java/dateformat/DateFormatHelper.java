package dateformat;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current time in a format the caller gives.
 */
public class DateFormatHelper {

    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
