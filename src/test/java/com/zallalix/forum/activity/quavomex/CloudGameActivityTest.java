/*
 * Checks that the app's hot-games and played-games links open CloudGameActivity with its WebView
 * pointed at the local server's cloud-game pages. open() builds the activity from the intent
 * UrlRouter makes for a link, and loaded() returns the URL the WebView last loaded. fetch()
 * requests a page through the app's own HTTP client. Between the two links, one game is requested
 * through its play URL so that it can be looked for in the played list.
 */
package com.zallalix.forum.activity.quavomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zallalix.forum.util.UrlRouter;
import forumserver.ForumServer;
import network.ApiClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class CloudGameActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theGameLinksOpenTheSitesHotAndPlayedGames() throws Exception {
        ForumServer server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");

        // The hot-games link carries type=0, yet the asserted URL has no query.
        String hot = loaded(open("forum://hot_games?type=0"));
        assertEquals(server.baseUrl() + "cloud-game/hot", hot);
        assertTrue(fetch(hot).contains("斗地主"));
        // The response is discarded; only the request matters, so that this game can show up under
        // played.
        fetch(server.baseUrl() + "cloud-game/play?game=中国象棋");

        String played = loaded(open("forum://played_games"));
        assertEquals(server.baseUrl() + "cloud-game/played", played);
        assertTrue(fetch(played).contains("中国象棋"));
        // The hot game was never requested through play, so it must not be listed as played.
        assertTrue(!fetch(played).contains("斗地主"));
    }

    private static CloudGameActivity open(String link) {
        return Robolectric.buildActivity(CloudGameActivity.class,
                UrlRouter.createRouteIntent(RuntimeEnvironment.getApplication(), link, null)).setup().get();
    }

    private static String loaded(CloudGameActivity activity) throws InterruptedException {
        // The WebView is searched for again on each poll, because it may not be in the window yet
        // and may not have loaded anything.
        SiteClient.waitUntil(() -> SiteClient.find(activity.getWindow().getDecorView(), v -> v instanceof WebView) != null
                && shadowOf((WebView) SiteClient.find(activity.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl() != null);
        return shadowOf((WebView) SiteClient.find(activity.getWindow().getDecorView(), v -> v instanceof WebView)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the response once the body has been read into a string.
        try (Response response = ApiClient.getInstance().getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
