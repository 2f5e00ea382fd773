/*
 * Click handler that sends a tap to the detail activity's onBackPressed, where goToMain decides
 * between finishing and opening main.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    private final DetailLoadCallback callback;

    public BackClickListener(DetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.onBackPressed();
    }
}
