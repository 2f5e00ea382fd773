package app.util.date;

import java.util.Locale;

/** Play times as the players show them. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** Minutes and seconds, e.g. 83000 ms gives "01:23" (minutes go past 59: 3723000 ms gives "62:03"). */
    public static String millisecondsConvertToMS(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
