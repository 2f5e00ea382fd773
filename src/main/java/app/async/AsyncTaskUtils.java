/*
 * Starts an AsyncTask on the shared thread pool, so it runs alongside other tasks instead of
 * queuing behind them.
 */
package app.async;

import android.os.AsyncTask;

public class AsyncTaskUtils {

    public static void executeParallel(AsyncTask asyncTask) {
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
