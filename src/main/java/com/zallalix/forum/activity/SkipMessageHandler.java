/*
 * Handles start-screen messages: for code 1 it cancels and clears the start activity's skip timer
 * if one is set, then opens the main screen.
 */
package com.zallalix.forum.activity;

import android.app.Activity;
import android.os.Message;

public class SkipMessageHandler extends StartActivity.ActivityHandler {
    public final StartActivity startActivity;

    public SkipMessageHandler(StartActivity outer, Activity activity) {
        // ActivityHandler is an inner class of StartActivity, so it must be built on an enclosing
        // StartActivity instance.
        outer.super(activity);
        startActivity = outer;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // Codes other than 1 get only the base dispatch above.
        switch (msg.what) {
            case 1:
                // stop the pending skip timer before leaving the start page
                if (StartActivity.getSkipTimer(startActivity) != null) {
                    StartActivity.getSkipTimer(startActivity).cancel();
                    // Nulling the field makes a repeated code 1 skip the cancel.
                    StartActivity.setSkipTimer(startActivity, null);
                }
                StartActivity.goToMain(startActivity);
                break;
        }
    }
}
