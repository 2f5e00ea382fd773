/*
 * Counts down by reposting one Runnable to a main-thread Handler. Each run compares
 * elapsedRealtime with stopTimeInFuture, then either calls onFinish or calls onTick and reposts
 * itself. The cancelled flag is checked both before and after onTick, so cancel called during a
 * tick stops further runs. start clears the flag and removes any pending run before it begins a
 * new chain.
 */
package com.zallalix.forum.wedgit;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Count-down on the main thread that, once cancelled, calls neither onTick nor onFinish again
 * (also when cancel is called from inside onTick).
 */
public abstract class SafeCountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // For example, with 10000 ms and a 1000 ms interval, the first run sees about 10000
            // left, calls onTick and reposts itself 1000 ms later.
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                cancelled = true;
                onFinish();
                return;
            }
            onTick(left);
            if (!cancelled) {
                // The min keeps the last wait from overshooting: with 400 ms left, the next run
                // comes 400 ms later and finishes.
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public SafeCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized SafeCountDownTimer start() {
        cancelled = false;
        // Removing the pending run keeps a restart from running two chains at once.
        handler.removeCallbacks(tick);
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
