package com.zallalix.forum.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.js.system.cookie.SystemCookieManager;

import java.util.List;

/**
 * Puts the signed-in user's web tokens into the system WebView cookie store for pages on the
 * site's white-listed domains (silence domains and confirm domains the user accepted), and
 * clears them again on logout.
 */
public class SystemCookieUtil {

    /** True while the settings carry no domain that may receive the user's cookies. */
    public static boolean getAllowdomainsIsEmpty() {
        return BaseSettingUtils.getInstance().getAccessibleDomains().isEmpty();
    }

    /**
     * A url is white-listed when its host is one of the accessible domains or a subdomain of
     * one. A url without a host (or a bare ".domain" as some callers pass) is taken as the host.
     */
    public static boolean isInWhiteList(String url) {
        String host = hostOf(url);
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        List<String> domains = BaseSettingUtils.getInstance().getAccessibleDomains();
        for (String domain : domains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            String d = domain.startsWith(".") ? domain.substring(1) : domain;
            if (host.equals(d) || host.endsWith("." + d)) {
                return true;
            }
        }
        return false;
    }

    /** Writes the user's tokens as cookies for url, if url is white-listed. */
    public static void syncBBSCookie(Context context, String url) {
        if (!isInWhiteList(url)) {
            return;
        }
        String wapToken = BaseSettingUtils.getInstance().getWapToken();
        String thirdAppToken = BaseSettingUtils.getInstance().getThirdAppToken();
        if (!TextUtils.isEmpty(wapToken)) {
            SystemCookieManager.INSTANCE.setCookie(url, "wap_token=" + wapToken);
        }
        if (!TextUtils.isEmpty(thirdAppToken)) {
            SystemCookieManager.INSTANCE.setCookie(url, "third_app_token=" + thirdAppToken);
        }
        syncCookie();
    }

    /** Makes the cookies written so far persistent. */
    public static void syncCookie() {
        SystemCookieManager.INSTANCE.flush();
    }

    /** Drops all WebView cookies, so no page keeps the logged-out user's session. */
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    private static String hostOf(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            host = url.startsWith(".") ? url.substring(1) : url;
        }
        return host.toLowerCase();
    }
}
