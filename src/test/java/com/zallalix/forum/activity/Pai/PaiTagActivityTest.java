/*
 * Opens the topic page for tag id 1 the way a topic tag's click would. It waits until the page's
 * new-posts fragment lists the topic's post, then checks the topic title and that a post filed
 * elsewhere is not listed.
 */
package com.zallalix.forum.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallalix.forum.SiteClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class PaiTagActivityTest {

    private ForumServer server;

    @Before
    public void startServer() throws Exception {
        server = SiteClient.start();
    }

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Test
    public void aTopicsPageShowsTheTopicAndOnlyThePostsFiledUnderIt() throws Exception {
        // as a topic tag's click opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiTagActivity.class);
        intent.putExtra(PaiTagActivity.TAG_ID, "1");
        PaiTagActivity activity = Robolectric.buildActivity(PaiTagActivity.class, intent).setup().get();
        // The fragment and its view may still be null when setup returns, so both are checked
        // before the text match. The expected text is the post body, then a newline, then its like
        // and comment counts.
        SiteClient.waitUntil(() -> activity.newFragment != null && activity.newFragment.getView() != null
                && SiteClient.shows(activity.newFragment.getView(), "欢迎来到本地圈 #周末去哪儿#\n0 赞 · 0 评论"));

        assertEquals("周末去哪儿", activity.tv_topic_title.getText().toString());
        // This is checked only after the topic's own post has shown. That way the absence means
        // the post was filtered out, not that the list was still empty.
        assertEquals(false, SiteClient.shows(activity.newFragment.getView(), "湖边的日落\n0 赞 · 1 评论"));
    }
}
