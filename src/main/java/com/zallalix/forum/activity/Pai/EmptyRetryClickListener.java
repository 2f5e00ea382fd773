/*
 * Retry handler for the loading view's empty state: a click asks the tag activity to reload page 1
 * for its current topicId.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

public class EmptyRetryClickListener implements View.OnClickListener {
    public final TagRequestCallback callback;

    public EmptyRetryClickListener(TagRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.tagActivity.getHeardViewPageTabData(1, callback.tagActivity.topicId);
    }
}
