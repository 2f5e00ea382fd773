package com.zallalix.forum.activity.Pai;

import android.view.View;

// 搜索结果重试监听
public class RetryClickListener implements View.OnClickListener {
    private final TopicListCallback callback;

    public RetryClickListener(TopicListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Reads the search box again at click time, so a retry uses the current text rather than
        // the keyword of the failed request.
        String key = callback.activity.et_searchornewtopic.getText().toString() + "";
        callback.activity.loadSearchResults(callback.pageIndex, key);
    }
}
