/*
 * Handles StartActivity's timeout message: on what 1 it cancels and clears the skip timer if one
 * exists, then calls enterMainScreen.
 */
package com.zallalix.forum.activity;

import android.app.Activity;
import android.os.Message;

public class StartTimeoutHandler extends StartActivity.ActivityHandler {
    public final StartActivity startActivity;

    public StartTimeoutHandler(StartActivity startActivity, Activity activity) {
        // ActivityHandler is an inner class of StartActivity, so the superclass constructor needs
        // startActivity as its enclosing instance.
        startActivity.super(activity);
        this.startActivity = startActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        // Base dispatch runs first, so normal message handling happens before the timer check.
        super.dispatchMessage(message);
        // Message 1: stop the skip timer and continue to the main screen
        if (message.what == 1) {
            // Clearing the field after cancel means a later check finds null and does not cancel
            // again.
            if (StartActivity.getSkipTimer(startActivity) != null) {
                startActivity.skipTimer.cancel();
                startActivity.skipTimer = null;
            }
            startActivity.enterMainScreen();
        }
    }
}
