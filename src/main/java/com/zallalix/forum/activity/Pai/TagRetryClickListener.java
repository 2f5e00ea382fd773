/*
 * Retry handler for a failed first-page request: a click reloads page 1 with the tag id that
 * request used, not the activity's topicId.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

public class TagRetryClickListener implements View.OnClickListener {
    public final TagRequestCallback callback;

    public TagRetryClickListener(TagRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.tagActivity.getHeardViewPageTabData(1, callback.tagId);
    }
}
