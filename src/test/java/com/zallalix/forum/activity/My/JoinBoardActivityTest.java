/*
 * Posts a reply through the API, then opens the joined-boards screen for two user ids through the
 * joinForum link and reads its decor view. open builds a plain host activity, lets UrlRouter start
 * the link from it, and builds JoinBoardActivity from the recorded intent.
 */
package com.zallalix.forum.activity.My;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zallalix.forum.SiteClient;
import com.zallalix.forum.util.UrlRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.wedgit.LoadingView;
import network.ApiClient;

/** The boards a user took part in (the app's joinForum link), with how many follow and took part in each. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class JoinBoardActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aUsersJoinedBoardsAreListedWithTheirFollowersAndTakersAndAReplyJoinsAnother() throws Exception {
        SiteClient.start();
        SiteClient.logIn("小雨", "yu789");
        // The reply is posted before any screen opens, so the list loaded afterwards includes it.
        ApiClient.getInstance().create(ForumService.class).requestReplyThread(java.util.Map.of("tid", 1003, "content", "几楼？")).execute();

        View page = open("3");
        SiteClient.waitUntil(() -> SiteClient.shows(page, "美食天地") && SiteClient.shows(page, "租房买房"));
        // Each board row pairs a follower count with a participant count, and both expected pairs
        // must show.
        SiteClient.waitUntil(() -> SiteClient.shows(page, "0人收藏 · 4人参与") && SiteClient.shows(page, "0人收藏 · 3人参与"));
        assertFalse(SiteClient.shows(page, "摄影"));
        // An id with no user leaves the loading view in its failed state rather than showing an
        // empty list.
        View nobody = open("99");
        SiteClient.waitUntil(() -> SiteClient.find(nobody, v -> v instanceof LoadingView && ((LoadingView) v).isShowFailed()) != null);
    }

    private static View open(String uid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.openLink(host, "forum://joinForum?uid=" + uid, 0);
        return Robolectric.buildActivity(JoinBoardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().getWindow().getDecorView();
    }
}
