/*
 * Switches the app into base mode through a static flag and checks its home list and post page
 * against the local server. The home must show three post titles newest first. A thread link,
 * routed into an intent, opens a page whose WebView loads a poster URL, and the test fetches that
 * URL over HTTP to check its content.
 */
package com.zallalix.forum.activity.basefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Forum.ForumScreens;
import com.zallalix.forum.util.UrlRouter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import app.config2.AppGlobals;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Base mode (AppGlobals.useBaseFunctionMode): its home lists the site's posts, newest first; a post link opens its poster page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BaseFunctionActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * The flag is static and global, so it is reset after each test; otherwise later tests would
     * run in base mode.
     */
    @After
    public void leaveBaseMode() {
        AppGlobals.useBaseFunctionMode = false;
    }

    @Test
    public void theBaseHomeListsThePostsNewestFirstAndAPostLinkOpensItsPosterPage() throws Exception {
        SiteClient.start();
        // Set before the activity is built, so the screen starts in base mode.
        AppGlobals.useBaseFunctionMode = true;
        View home = Robolectric.buildActivity(BaseFunctionActivity.class).setup().get().getWindow().getDecorView();
        // Waits for exactly three titles before comparing their order.
        SiteClient.waitUntil(() -> ForumScreens.postTitles(home).size() == 3);
        assertEquals(Arrays.asList("城东两室出租", "周末早茶去哪儿", "老街的牛肉面"), ForumScreens.postTitles(home));

        // The route intent is built from the thread link as the app would build it, with no
        // extras.
        BaseFunctionPostActivity post = Robolectric.buildActivity(BaseFunctionPostActivity.class,
                UrlRouter.createRouteIntent(RuntimeEnvironment.getApplication(), "forum://thread?tid=1001", null)).setup().get();
        ShadowWebView web = shadowOf((WebView) SiteClient.find(post.getWindow().getDecorView(), v -> v instanceof WebView));
        SiteClient.waitUntil(() -> web.getLastLoadedUrl() != null);
        // The WebView under Robolectric renders nothing, so the loaded URL is fetched directly to
        // check the page the server serves for that post.
        String poster = new OkHttpClient().newCall(new Request.Builder().url(web.getLastLoadedUrl()).build()).execute().body().string();
        assertTrue(poster, poster.contains("老街的牛肉面") && poster.contains("汤头浓"));
    }
}
