package com.zallalix.forum.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cyrofen.base.util.DebugLogger;
import com.miterix.utilslibrary.ActivityStackUtils;

/**
 * Reports a request that failed on the network: the failure goes to the log file (sent with the
 * log upload) and is shown as a toast on the main thread, since it arrives on the HTTP thread.
 */
public class ErrorToaster {

    public static void showFailure(final String text, String url) {
        DebugLogger.getInstance().writeLog("request failed: " + url + "\n" + text);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActivityStackUtils.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
