package app.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses dates in the device's time zone with the patterns the callers give.
 */
public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] ZODIACS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    // first day of each month's second sign: 1/20 begins 水瓶座, 2/19 双鱼座 ...
    private static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String formatTimestamp(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Throws NullPointerException for a null time.
     */
    public static String formatTimestamp(Long millis, String pattern) {
        return formatTimestamp(millis.longValue(), pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return formatTimestamp(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentDateTime() {
        return formatCurrentTime(DATE_TIME);
    }

    public static String getCurrentTime() {
        return formatCurrentTime(DATE_TIME);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Day of the month of the time in milliseconds.
     */
    public static int getMonthDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month (1 to 12) of the time in milliseconds.
     */
    public static int getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static boolean isSameDay(long millis1, long millis2) {
        return formatTimestamp(millis1, "yyyyMMdd").equals(formatTimestamp(millis2, "yyyyMMdd"));
    }

    /**
     * Milliseconds of the date text read with the format; 0 when it cannot be read.
     */
    public static long parseTime(String date, SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long parseToMillis(String date, SimpleDateFormat format) {
        return parseTime(date, format);
    }

    /**
     * Seconds of the date text read with the pattern; 0 when it cannot be read.
     */
    public static long parseToSeconds(String date, String pattern) {
        return parseTime(date, new SimpleDateFormat(pattern, Locale.getDefault())) / 1000;
    }

    public static long parseSlashDateToSeconds(String date) {
        return parseToSeconds(date, "yyyy/MM/dd");
    }

    /**
     * Whether now lies between the two times in seconds; a start or end of 0 leaves that side open.
     */
    public static boolean isNowBetween(long startSeconds, long endSeconds) {
        long now = System.currentTimeMillis() / 1000;
        return (startSeconds == 0 || now >= startSeconds) && (endSeconds == 0 || now <= endSeconds);
    }

    public static boolean isInTimeRange(long startSeconds, long endSeconds) {
        return isNowBetween(startSeconds, endSeconds);
    }

    /**
     * Minutes as a clock text: 75 gives "01:15".
     */
    public static String formatMinutesAsClock(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The star sign of a "yyyy/MM/dd" date; "" when it cannot be read.
     */
    public static String getZodiacSlash(String date) {
        return getZodiac(date, "/");
    }

    /**
     * The star sign of a "yyyy-MM-dd" date; "" when it cannot be read.
     */
    public static String getZodiacDash(String date) {
        return getZodiac(date, "-");
    }

    private static String getZodiac(String date, String separator) {
        if (date == null) {
            return "";
        }
        String[] parts = date.trim().split(separator);
        if (parts.length < 3) {
            return "";
        }
        try {
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            if (month < 1 || month > 12) {
                return "";
            }
            int index = day < ZODIAC_START[month - 1] ? month - 1 : month;
            return ZODIACS[(index + 11) % 12];
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static long toSeconds(long millis) {
        return millis / 1000;
    }
}
