/*
 * Forum API path fragments, plus helpers that prefix a path with ApiUrl's base host and version.
 */
package app.forum.url;

public class ForumPaths {

    public static String adminSidePath = "admin/side";
    public static String adminThreadPath = "admin/thread";
    public static String adminSideReplyPath = "admin/side-reply";
    public static String adminThreadReplyPath = "admin/thread-reply";
    public static String threadViewPath = "wap/view-thread?tid=";
    public static String getApiBase() {
        return ApiUrl.baseUrl + ApiUrl.apiVersion;
    }

    /**
     * The host is read on each call, so changes apply at once; "admin/side" becomes baseUrl +
     * "v4_0/admin/side".
     */
    public static String buildApiUrl(String apiPath) {
        return ApiUrl.baseUrl + ApiUrl.apiVersion + apiPath;
    }

}
