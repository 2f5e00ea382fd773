/*
 * Click handler that finishes the detail activity directly, skipping onBackPressed, so it never
 * opens the main screen.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final DetailLoadCallback callback;

    public CloseClickListener(DetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
