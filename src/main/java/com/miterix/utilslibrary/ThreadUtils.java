package com.miterix.utilslibrary;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread on a shared pool.
 */
public class ThreadUtils {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runOnBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
