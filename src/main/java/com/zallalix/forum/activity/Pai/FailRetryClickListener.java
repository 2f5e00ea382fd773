/*
 * Retry handler for the failed state shown after an unhandled ret code: a click reloads page 1 for
 * the activity's current topicId.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

public class FailRetryClickListener implements View.OnClickListener {
    public final TagRequestCallback callback;

    public FailRetryClickListener(TagRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.tagActivity.getHeardViewPageTabData(1, callback.tagActivity.topicId);
    }
}
