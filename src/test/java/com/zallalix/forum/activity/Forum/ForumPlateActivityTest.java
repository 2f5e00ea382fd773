package com.zallalix.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import java.util.Arrays;

import forumserver.ForumServer;

/**
 * A board's threads, opened as the all-boards list opens it (fid, FNAME): the board's posts from
 * the server, newest first; a tapped post opens its detail; a board the server doesn't have shows
 * the load failure.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForumPlateActivityTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theBoardShowsItsPostsNewestFirstAndATappedPostOpensItsDetail() throws Exception {
        server = SiteClient.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "11").putExtra("FNAME", "美食天地");
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        View window = activity.getWindow().getDecorView();

        SiteClient.waitUntil(() -> ForumScreens.postRows(window).size() == 2);
        assertEquals(Arrays.asList("周末早茶去哪儿", "老街的牛肉面"), ForumScreens.postTitles(window));
        assertEquals("美食天地", ((TextView) window.findViewById(R.id.tv_forum_name)).getText().toString());

        ForumScreens.postRows(window).get(1).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra("tid"));
    }

    @Test
    public void aBoardTheServerDoesNotHaveShowsTheLoadFailureAndNoPosts() throws Exception {
        server = SiteClient.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "99").putExtra("FNAME", "旧版块");
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();

        SiteClient.waitUntil(() -> activity.plateFragment.loadingView.isShowFailed());
        assertTrue(activity.plateFragment.loadingView.isShowFailed());
        assertTrue(ForumScreens.postRows(activity.getWindow().getDecorView()).isEmpty());
    }
}
