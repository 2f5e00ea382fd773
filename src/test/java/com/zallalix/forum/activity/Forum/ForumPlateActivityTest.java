/*
 * Tests of ForumPlateActivity, run under Robolectric with a paused looper against a local forum
 * server that each test starts. Every test builds the activity from an intent that carries fid and
 * FNAME, waits for the asynchronous loads, and then checks the rows ForumScreens finds, the
 * intents started, or a failure view. Two tests replace the server's "forum/forum-index" handler.
 * That handler answers requests with tabid 0 (the board's head) and the post-list request in
 * different ways, so the page can build while its posts fail.
 */
package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.wedgit.LoadingView;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import forumserver.ForumCalls;
import forumserver.ForumServer;

/**
 * A board's threads, opened as the all-boards list opens it (fid, FNAME): the board's posts from
 * the server, newest first; a tapped post opens its detail; a board the server doesn't have shows
 * the load failure, and so do its posts while they can't be reached, until a tap loads them; posts
 * the site refuses show the footer's retry.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForumPlateActivityTest {

    /**
     * The server the current test started; handlers registered on it with on() replace its answers
     * for a path.
     */
    private ForumServer server;

    /**
     * Declared as a public field so that JUnit applies the rule SiteClient builds around each test
     * method.
     */
    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theBoardShowsItsPostsNewestFirstAndATappedPostOpensItsDetail() throws Exception {
        // Started before the activity is built, because setup() runs onCreate and onResume, which
        // issue the first requests.
        server = SiteClient.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "11").putExtra("FNAME", "美食天地");
        // setup() drives the activity through create, start and resume, so the board's requests
        // are already queued when it returns.
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();

        // With the looper paused, answers arrive later; reading titles before two rows exist would
        // compare an empty list.
        SiteClient.waitUntil(() -> ForumScreens.postRows(window).size() == 2);
        // The expected order is newest first, as the server's board 11 data gives it.
        assertEquals(Arrays.asList("周末早茶去哪儿", "老街的牛肉面"), ForumScreens.postTitles(window));
        // The heading shows the FNAME extra the intent carried, not a value the server sends.
        assertEquals("美食天地", ((TextView) window.findViewById(R.id.tv_forum_name)).getText().toString());

        // The second row is tapped. Its intent is read from the application's shadow, which is
        // where this test expects the start to be recorded.
        ForumScreens.postRows(window).get(1).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen is told which post to show only through the tid extra.
        assertEquals("1001", opened.getStringExtra("tid"));
    }

    @Test
    public void aBoardTheServerDoesNotHaveShowsTheLoadFailureAndNoPosts() throws Exception {
        server = SiteClient.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "99").putExtra("FNAME", "旧版块");
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();

        // The failure is read from the fragment's own loadingView field. The next test instead
        // searches the window for any failed LoadingView.
        SiteClient.waitUntil(() -> activity.plateFragment.loadingView.isShowFailed());
        assertTrue(activity.plateFragment.loadingView.isShowFailed());
        assertTrue(ForumScreens.postRows(activity.getWindow().getDecorView()).isEmpty());
    }

    @Test
    public void theBoardsPostsThatCantBeReachedShowTheLoadFailureAndATapLoadsThem() throws Exception {
        // Both answers are taken before on() replaces the handler, so they hold what the server
        // gives for board 11 by default.
        server = SiteClient.start();
        // the board's head and its posts as the site gives them; the posts can't be reached until `back`
        JSONObject head = SiteClient.answer(server, "forum/forum-index?fid=11&tabid=0");
        JSONObject posts = SiteClient.answer(server, "forum/forum-index?fid=11&page=1&tabid=" + ForumCalls.TAB_NEWEST);
        // Flipped to true later to make the posts reachable; the handler reads it on every
        // request.
        AtomicBoolean back = new AtomicBoolean();
        server.on("forum/forum-index", request -> {
            // intParam defaults to 0, so a request with no tabid is also answered as the head
            // request.
            if (request.intParam("tabid", 0) == 0) {
                return head;
            }
            if (!back.get()) {
                // Throwing in the handler makes the posts request fail, which the page shows as a
                // load failure rather than as a site error.
                throw new IOException("the board's posts can't be reached");
            }
            return posts;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "11").putExtra("FNAME", "美食天地");
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();

        SiteClient.waitUntil(() -> SiteClient.find(window, v -> v instanceof LoadingView && ((LoadingView) v).isShowFailed()) != null);
        assertTrue(ForumScreens.postRows(window).isEmpty());
        // Set before the tap, so that the reload the tap starts gets the posts instead of another
        // failure.
        back.set(true);
        SiteClient.pause();
        // Finds a clickable view whose texts start with the failure prefix; if none exists, find
        // gives null and performClick fails the test.
        SiteClient.find(window, v -> v.hasOnClickListeners() && SiteClient.texts(v).stream().anyMatch(text -> text.startsWith("加载失败"))).performClick();
        SiteClient.waitUntil(() -> ForumScreens.postRows(window).size() == 2);
        assertEquals(Arrays.asList("周末早茶去哪儿", "老街的牛肉面"), ForumScreens.postTitles(window));
    }

    @Test
    public void theBoardsPostsTheSiteRefusesShowTheFootersRetry() throws Exception {
        server = SiteClient.start();
        JSONObject head = SiteClient.answer(server, "forum/forum-index?fid=11&tabid=0");
        // Only the posts request gets ForumServer.error with code 1 and a message; the head still
        // answers normally, so the page frame and footer are built.
        server.on("forum/forum-index", request -> request.intParam("tabid", 0) == 0 ? head : ForumServer.error(1, "本版暂时无法查看"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "11").putExtra("FNAME", "美食天地");
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();

        // This failure shows as a clickable footer with the exact retry text, not as the
        // LoadingView failure the previous test waits for.
        SiteClient.waitUntil(() -> SiteClient.find(window, v -> v.hasOnClickListeners() && SiteClient.shows(v, "加载失败，点击重试")) != null);
        assertTrue(ForumScreens.postRows(window).isEmpty());
    }
}
