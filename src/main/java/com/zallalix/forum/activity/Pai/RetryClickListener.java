/*
 * Retry click handler for two screens: built with a detail callback, it reissues the detail
 * request; built with a topic list callback, it reruns the topic search.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    private DetailLoadCallback callback;

    public RetryClickListener(DetailLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.activity.requestDetail(callback.bundle);
            return;
        }
        // Topic-list path: searches again with the field's current text and the callback's page
        // index.
        String key = topicCallback.activity.et_searchornewtopic.getText().toString() + "";
        topicCallback.activity.loadSearchTopics(topicCallback.pageIndex, key);
    }

    // 搜索结果重试监听
    private TopicListCallback topicCallback;

    public RetryClickListener(TopicListCallback callback) {
        this.topicCallback = callback;
    }
}
