/*
 * Click handler that reruns the detail request on the activity, passing the saved-state bundle
 * that the failed callback was given.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    private final DetailLoadCallback callback;

    public ReloadClickListener(DetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.requestDetail(callback.bundle);
    }
}
