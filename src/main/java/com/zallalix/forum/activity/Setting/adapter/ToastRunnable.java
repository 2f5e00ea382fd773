/*
 * Shows a given message as a short toast using the adapter's context; AccountSwitchCallback posts
 * it to a row's view so it runs on that view's thread.
 */
package com.zallalix.forum.activity.Setting.adapter;

import android.widget.Toast;

public class ToastRunnable implements Runnable {
    public final AccountSwitchCallback callback;
    public final String message;

    public ToastRunnable(AccountSwitchCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.listener.adapter.context, message, Toast.LENGTH_SHORT).show();
    }
}
