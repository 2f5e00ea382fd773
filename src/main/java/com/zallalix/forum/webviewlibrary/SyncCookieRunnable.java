/*
 * Defers a call to SystemCookieUtil.syncBBSCookie with the stored activity and value until the
 * runnable is run.
 */
package com.zallalix.forum.webviewlibrary;

import com.zallalix.forum.js.system.SystemCookieUtil;

public class SyncCookieRunnable implements Runnable {
    public final String value;

    public final SystemWebviewActivity activity;

    public  SyncCookieRunnable(SystemWebviewActivity activity, String value){
        this.activity=activity;
        this.value=value;
    }

    @Override
    public void run() {
        // Concatenation turns a null value into the text "null".
        SystemCookieUtil.syncBBSCookie(activity, "" + value);
    }
}
