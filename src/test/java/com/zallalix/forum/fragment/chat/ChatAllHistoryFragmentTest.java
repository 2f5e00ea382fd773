package com.zallalix.forum.fragment.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.ChatHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import forumserver.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class ChatAllHistoryFragmentTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** Logged out, the message page lists the site's notice rows (their last message is their only one). */
    @Test
    public void loggedOutTheMessagePageListsTheNoticeRows() throws Exception {
        server = SiteClient.start();
        ChatHomeActivity activity = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, "点赞通知"));
        assertTrue(SiteClient.shows(root, "点击查看别人给你的评论哦"));
    }
}
