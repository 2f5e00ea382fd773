/*
 * Retry handler for a failed search. It puts the observer's activity loading view back into the
 * loading state on a white background, then restarts the search with the observer's keyword.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;

import com.zallalix.forum.R;

/**
 * 搜索失败重试点击监听器
 */
public class SearchRetryClickListener implements View.OnClickListener {
    public final SearchUrlSettingObserver observer;

    public SearchRetryClickListener(SearchUrlSettingObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View view) {
        this.observer.activity.mLoadingView.showLoading(true);
        this.observer.activity.mLoadingView.setBackgroundColor(this.observer.activity.getResources().getColor(R.color.white));
        this.observer.activity.startSearch(this.observer.keyword);
    }
}
