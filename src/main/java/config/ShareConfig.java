package config;

import com.zallalix.forum.base.retrofit.HostManager;

/**
 * The site's web pages that shares and the manage menus open: a key is the page's path under the
 * site's host, getUrl gives the full address.
 */
public class ShareConfig {

    /** A post as shared (the post id follows). */
    public static final String SHARE_KEY = "wap-view/thread/";
    public static final String THREAD_DETAIL = "wap-view/thread/";
    /** The manage pages (the item's id follows as a query). */
    public static final String THREAD_MANAGE = "audit-view/threadManager";
    public static final String CONTENT_MANAGE = "audit-view/contentManager";
    public static final String PAI_MANAGE = "audit-view/sideManager";
    public static final String MANAGE_PAGE = "audit-view/sideReplyManager";
    public static final String MANAGE_REPLY_URL = "audit-view/sideReplyManager";
    public static final String PATH_MANAGE_COMMENT = "audit-view/commentManager";
    /** The report page (what is reported follows as a query). */
    public static final String REPORT = "wap-view/report";

    public static String getUrl(String key) {
        return HostManager.HOST + key;
    }
}
