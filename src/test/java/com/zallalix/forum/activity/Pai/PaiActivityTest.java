/*
 * Tests the short-post feed screen against a local server. The first test checks that the feed
 * lists the newer post above the welcome post and shows an author's name. The second test taps the
 * newer post and follows the started intent into the detail screen. The detail screen shows the
 * post's body in its fragment. Each feed row's text joins the post's content with a line of likes
 * and comments.
 */
package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class PaiActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void theFeedShowsTheServersShortPostsNewestFirst() throws Exception {
        PaiActivity activity = Robolectric.buildActivity(PaiActivity.class).setup().get();
        View feed = activity.findViewById(R.id.fl_container);
        // Waiting for the older post first makes sure the feed has loaded before the order is
        // checked.
        SiteClient.waitUntil(() -> SiteClient.shows(feed, "欢迎来到本地圈 #周末去哪儿#\n0 赞 · 0 评论"));

        List<String> texts = SiteClient.texts(feed);
        int sunset = texts.indexOf("湖边的日落\n0 赞 · 1 评论");
        // A smaller index means the row is shown higher, so the sunset post must be newer than the
        // welcome post; the message prints every text when the check fails.
        assertTrue(texts.toString(), sunset >= 0 && sunset < texts.indexOf("欢迎来到本地圈 #周末去哪儿#\n0 赞 · 0 评论"));
        assertTrue(texts.contains("小林"));
    }

    @Test
    public void tappingAPostInTheFeedOpensItsDetail() throws Exception {
        PaiActivity activity = Robolectric.buildActivity(PaiActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.recyclerView);
        SiteClient.waitUntil(() -> SiteClient.shows(feed, "湖边的日落\n0 赞 · 1 评论"));
        SiteClient.pause();
        // Only child views attached to the RecyclerView are searched, so the post must lie within
        // the shown rows.
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (SiteClient.shows(feed.getChildAt(i), "湖边的日落\n0 赞 · 1 评论")) {
                feed.getChildAt(i).performClick();
            }
        }

        // If no row matched, no activity was started and this is null, so the next line fails.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), detail.getComponent().getClassName());
        PaiDetailActivity opened = Robolectric.buildActivity(PaiDetailActivity.class, detail).setup().get();
        // The fragment and its view appear after setup, so both are checked for null before the
        // text is searched.
        SiteClient.waitUntil(() -> opened.fragment != null && opened.fragment.getView() != null
                && SiteClient.shows(opened.fragment.getView(), "在城东的湖边"));
    }
}
