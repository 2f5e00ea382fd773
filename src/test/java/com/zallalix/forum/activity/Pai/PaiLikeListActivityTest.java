/*
 * Tests the list of who liked a post, with Robolectric's paused looper against a local server. In
 * the first test, likes are sent through the API for short post 2; the second like from the same
 * user takes that like back. The list must show each remaining liker once, newest first. In the
 * second test, two users call requestPingForum on forum post 1002. The page's JavaScript bridge,
 * QFH5, then opens the same list screen for that post, again newest first.
 */
package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaiLikeListActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Logs in as the user and likes the short post through PaiService, asserting a ret of 0. A
     * second call for the same user takes the like back.
     */
    private static void like(String name, String password, String sideId) throws Exception {
        SiteClient.logIn(name, password);
        assertEquals(0, ApiClient.getInstance().create(PaiService.class).requestPaiLike(sideId, 0, 0).execute().body().getRet());
    }

    @Test
    public void theLikeListShowsWhoLikedTheShortPostNewestFirst() throws Exception {
        like("阿杰", "jie456", "2");
        like("小雨", "yu789", "2");
        like("小林", "lin123", "2");
        // After this 小林's like is gone, so only 小雨 and 阿杰 remain.
        like("小林", "lin123", "2"); // 小林 takes the like back

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiLikeListActivity.class).putExtra("side_id", "2");
        PaiLikeListActivity list = Robolectric.buildActivity(PaiLikeListActivity.class, intent).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(list.recyclerView, "阿杰"));
        // Idling the main looper runs the pending posts on the paused looper, so every row is
        // bound. The expected texts put 小雨 first as the later liker and end with the list's
        // load-more footer.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // each liker once
        assertEquals(Arrays.asList("小雨", "赞了", "阿杰", "赞了", "上拉加载更多"), SiteClient.texts(list.recyclerView));
    }

    @Test
    public void aForumPostsLikeListFromThePagesBridgeShowsWhoLikedIt() throws Exception {
        // Each user's session sends requestPingForum for tid 1002; the results are not checked.
        for (String[] user : new String[][]{{"阿杰", "jie456"}, {"小林", "lin123"}}) {
            SiteClient.logIn(user[0], user[1]);
            ApiClient.getInstance().create(ForumService.class).requestPingForum(1, "0", "1002", "", 0).execute();
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens tid 1002 as a post, which starts SystemPostActivity.
        UrlRouter.openPostOrLink(host, "", 0, 1002);
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // forumId is 0 until the post has loaded.
        SiteClient.waitUntil(() -> post.forumId != 0);

        // The WebView comes from the post screen, so its registered bridge object can be fetched
        // through the shadow.
        WebView web = (WebView) SystemPostActivity.getWebviewOf(post).getWebView();
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("QFH5")).jumpLikeList(1002);
        // The bridge call starts the list screen asynchronously.
        SiteClient.waitUntil(() -> shadowOf(post).peekNextStartedActivity() != null);
        PaiLikeListActivity list = Robolectric.buildActivity(PaiLikeListActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(list.recyclerView, "阿杰"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 小林 liked after 阿杰, so 小林 comes first.
        assertEquals(Arrays.asList("小林", "赞了", "阿杰", "赞了", "上拉加载更多"), SiteClient.texts(list.recyclerView));
    }
}
