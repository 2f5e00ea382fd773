package app.live;

import org.apache.commons.lang3.time.DurationFormatUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Repeating timers of the live and call screens: the callback runs on the timer's thread every
 * period, starting one period from now, until the returned Timer is cancelled.
 */
public final class TimerScheduler {
    private TimerScheduler() {
    }

    public static Timer schedule(long periodMillis, TickCallback callback) {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback.onTick();
            }
        }, periodMillis, periodMillis);
        return timer;
    }

    /** Time elapsed as HH:mm:ss, e.g. 3725000 ms gives "01:02:05". */
    public static String formatElapsed(int elapsedMillis) {
        return DurationFormatUtils.formatDuration(elapsedMillis, "HH:mm:ss");
    }
}
