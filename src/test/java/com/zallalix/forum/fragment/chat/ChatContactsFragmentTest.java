package com.zallalix.forum.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.Chat.ChatHomeActivity;
import com.zallalix.forum.activity.Chat.MyGroupActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.login.ChatGroupApi;
import app.api.UserApi;
import forumserver.ForumServer;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class ChatContactsFragmentTest {

    private ForumServer server;

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @After
    public void tearDown() {
        MyApplication.setContactsDataEntity(null);
    }

    /** The message tab's contacts page lists the users the signed-in user follows, from the server. */
    @Test
    public void theContactsPageListsTheUsersFollowed() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("2", 1).execute().body().getRet());

        ChatHomeActivity activity = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, "阿杰"));
        assertTrue(SiteClient.shows(root, "我的粉丝"));
        assertEquals("阿杰", MyApplication.getContactsDataEntity().getList().get(0).getList().get(0).getNickname());
    }

    /** The contacts page's "my groups" row lists the group the signed-in user created, under review. */
    @Test
    public void theMyGroupsRowListsTheGroupCreated() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("读书会", "group_cover.jpg", "每周读一本书").execute().body().getRet());

        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.getWindow().getDecorView(), "我的群"));
        View row = SiteClient.find(home.getWindow().getDecorView(), view -> view instanceof TextView && view.isShown()
                && "我的群".equals(((TextView) view).getText().toString()));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = groups.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, "读书会"));
        assertTrue(SiteClient.shows(root, "审核中"));
    }
}
