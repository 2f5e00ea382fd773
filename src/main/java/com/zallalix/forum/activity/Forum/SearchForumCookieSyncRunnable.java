/*
 * When run, passes a context from ForumSearchActivity.getContextForSystemLoad and the handler's
 * value, turned into a string, to SystemCookieUtil.syncBBSCookie. Both are read from the handler
 * on each run.
 */
package com.zallalix.forum.activity.Forum;

import com.zallalix.forum.js.system.SystemCookieUtil;

/**
 * 搜索论坛Cookie同步Runnable
 */
public class SearchForumCookieSyncRunnable implements Runnable {
    public final SearchForumCookieHandler state;

    public SearchForumCookieSyncRunnable(SearchForumCookieHandler handler) {
        this.state = handler;
    }

    @Override
    public void run() {
        SystemCookieUtil.syncBBSCookie(ForumSearchActivity.getContextForSystemLoad(this.state.client.activity), "" + this.state.value);
    }
}
