/*
 * The calls the media part's jobs make, answered by the forum replacement server (ForumServer):
 *   GET user/get-token   the device's web session, fetched with the site's settings before a web
 *                        page is built: the tokens the app writes as the pages' cookies
 *                        (wapToken, third_app_token) and login_status 0 (a visitor). The session
 *                        is made on the first call and kept, so every later call gets the same
 *                        tokens.
 */
package forumserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public final class MediaCalls {

    private JSONObject session;

    private MediaCalls() {
    }

    public static void register(ForumServer server) {
        MediaCalls calls = new MediaCalls();
        server.on("user/get-token", request -> ForumServer.ok(calls.session()));
    }

    private synchronized JSONObject session() {
        if (session == null) {
            session = new JSONObject().fluentPut("login_status", 0)
                    .fluentPut("wapToken", UUID.randomUUID().toString().replace("-", ""))
                    .fluentPut("third_app_token", UUID.randomUUID().toString().replace("-", ""));
        }
        return session;
    }
}
