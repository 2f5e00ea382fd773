package com.zallalix.forum.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.ChatHomeActivity;
import com.zallalix.forum.activity.Chat.MessageCommentNoticeActivity;
import com.zallalix.forum.activity.Chat.MessageLikeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.SideApi;
import forumserver.ForumServer;
import network.ApiClient;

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

    /**
     * Signed in, the message page's comment row opens the comment notices, which list the reply another
     * user (阿杰, signed in) made to the user's short post.
     */
    @Test
    public void signedInTheCommentRowListsTheRepliesToTheUsersShortPosts() throws Exception {
        server = SiteClient.start();
        SiteClient.startChat();
        Pai_Reply_Parmer_Entity reply = new Pai_Reply_Parmer_Entity();
        reply.side_id = 2; // 小林's (uid 1) 湖边的日落
        reply.content = "这是哪个湖";
        SiteClient.logIn("阿杰", "jie456");
        assertEquals(0, ApiClient.getInstance().create(SideApi.class).replySide(reply).execute().body().getRet());
        SiteClient.logInWithChat("小林", "lin123");

        ChatHomeActivity activity = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, "评论通知"));
        View row = SiteClient.find(root, view -> view instanceof TextView && "评论通知".contentEquals(((TextView) view).getText()));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCommentNoticeActivity.class.getName(), opened.getComponent().getClassName());

        MessageCommentNoticeActivity notices = Robolectric.buildActivity(MessageCommentNoticeActivity.class, opened).setup().get();
        View page = notices.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "这是哪个湖"));
        assertTrue(SiteClient.shows(page, "阿杰"));
    }

    /**
     * Signed in, the message page's like row opens the like notices, which list the like another user (阿杰,
     * signed in) gave the user's short post.
     */
    @Test
    public void signedInTheLikeRowListsTheLikesOnTheUsersShortPosts() throws Exception {
        server = SiteClient.start();
        SiteClient.startChat();
        SiteClient.logIn("阿杰", "jie456");
        assertEquals(0, ApiClient.getInstance().create(SideApi.class).likeSide("2", 0, 2).execute().body().getRet()); // 小林's 湖边的日落
        SiteClient.logInWithChat("小林", "lin123");

        ChatHomeActivity activity = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, "点赞通知"));
        View row = SiteClient.find(root, view -> view instanceof TextView && "点赞通知".contentEquals(((TextView) view).getText()));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageLikeActivity.class.getName(), opened.getComponent().getClassName());

        MessageLikeActivity likes = Robolectric.buildActivity(MessageLikeActivity.class, opened).setup().get();
        View page = likes.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(page, "阿杰"));
        assertTrue(SiteClient.shows(page, "赞了你的动态"));
    }
}
