package com.zallalix.forum.activity.Pai;

import android.view.View;

/**
 * Retry after a network failure, sending the same request again with the original saved state.
 */
public class RetryClickListener implements View.OnClickListener {
    private final DetailLoadCallback callback;

    public RetryClickListener(DetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.requestDetail(callback.bundle);
    }
}
