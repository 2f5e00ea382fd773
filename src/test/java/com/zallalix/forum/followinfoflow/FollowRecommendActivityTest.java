/*
 * Tests the recommend-to-follow screen, run with the main looper paused, for 小林 logged in against
 * a local test server. The helper opens the screen and waits until both other users' rows appear.
 * The tests then follow one user or all users and read each row's follow label until it changes.
 * The start button should finish the screen only once a follow has happened.
 */
package com.zallalix.forum.followinfoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import forumserver.ForumServer;

/**
 * The users recommended to a new user (FollowRecommendActivity, opened after the avatar step of
 * registering): the site's other users are listed; following one makes "start" leave the screen;
 * "follow all" follows every listed user at once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FollowRecommendActivityTest {

    /**
     * Keeps the server started by openSignedIn for the test's duration.
     */
    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void followingARecommendedUserLetsTheUserStart() throws Exception {
        FollowRecommendActivity activity = openSignedIn();
        RecyclerView users = activity.findViewById(R.id.rlv_recommend_users);
        // The two recommended users are the site's other accounts, 阿杰 and 小雨.
        assertEquals(2, users.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_start_use).performClick();
        // Without a follow, the start click must leave the activity running.
        assertFalse("start does nothing before a follow", activity.isFinishing());

        TextView follow = row(users, "阿杰").findViewById(R.id.tv_follow);
        follow.performClick();
        // The follow label changes only after the server answers, so the check waits for it.
        SiteClient.waitUntil(() -> followed(users, "阿杰"));
        Thread.sleep(600); // the start button drops a second tap within 500 ms
        activity.findViewById(R.id.tv_start_use).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followingAllFollowsEveryListedUser() throws Exception {
        FollowRecommendActivity activity = openSignedIn();
        RecyclerView users = activity.findViewById(R.id.rlv_recommend_users);

        activity.findViewById(R.id.tv_follow_all).performClick();
        // A single follow-all click must turn both rows' labels to followed.
        SiteClient.waitUntil(() -> followed(users, "阿杰") && followed(users, "小雨"));
    }

    /** 小林, signed in, opens the screen as the avatar step does; the site's other users are listed. */
    private FollowRecommendActivity openSignedIn() throws Exception {
        // Each test starts its own server and logs in before the screen is built, so the screen's
        // first request is made as 小林.
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        FollowRecommendActivity activity = Robolectric.buildActivity(FollowRecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowRecommendActivity.class)).setup().get();
        RecyclerView users = activity.findViewById(R.id.rlv_recommend_users);
        SiteClient.waitUntil(() -> row(users, "阿杰") != null && row(users, "小雨") != null);
        return activity;
    }

    private static boolean followed(RecyclerView list, String name) {
        // Compares the row's follow label with the followed text, and expects the named row to be
        // on screen.
        return "已关注".equals(((TextView) row(list, name).findViewById(R.id.tv_follow)).getText().toString());
    }

    /**
     * Scans only the rows currently attached to the list, so a user scrolled out of view is not
     * found. Returns null when no row's tv_name matches.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
