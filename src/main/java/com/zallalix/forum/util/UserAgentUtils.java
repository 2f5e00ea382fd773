package com.zallalix.forum.util;

import android.text.TextUtils;

import app.config2.AppConstants;

/**
 * The user agent of the app's web views: the web view's own agent with the app's mark
 * (AppConstants.userAgent, the one its API requests carry) appended, by which the site's pages know
 * they run inside the app.
 */
public class UserAgentUtils {

    /**
     * url is the page about to load; every page gets the same agent. An agent that already carries
     * the mark is returned as it is, so building twice adds nothing.
     */
    public static String buildUserAgent(String url, String userAgent) {
        String agent = userAgent == null ? "" : userAgent;
        if (TextUtils.isEmpty(AppConstants.userAgent) || agent.contains(AppConstants.userAgent)) {
            return agent;
        }
        return agent + "; " + AppConstants.userAgent;
    }
}
