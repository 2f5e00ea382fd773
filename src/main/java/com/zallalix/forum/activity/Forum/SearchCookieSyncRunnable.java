/*
 * When run, calls SystemCookieUtil.syncBBSCookie with a context from
 * ForumSearchActivity.getContextForDebug and the handler's value as a string. Both are read from
 * the held handler at run time, not at construction.
 */
package com.zallalix.forum.activity.Forum;

import com.zallalix.forum.js.system.SystemCookieUtil;

/**
 * 搜索Cookie同步Runnable
 */
public class SearchCookieSyncRunnable implements Runnable {
    public final SearchWebViewCookieHandler state;

    public SearchCookieSyncRunnable(SearchWebViewCookieHandler handler) {
        this.state = handler;
    }

    @Override
    public void run() {
        SystemCookieUtil.syncBBSCookie(ForumSearchActivity.getContextForDebug(this.state.client.activity), "" + this.state.value);
    }
}
