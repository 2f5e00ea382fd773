/*
 * Drives the friend-notice screen end to end against the test site. One user likes and greets
 * another through the friend API, then the second user signs in and reaches the notices by tapping
 * through the chat home page and the system notices page. The shared helper friendNotices builds
 * each page from the intent the page before it started, so the site must be running and a user
 * logged in before it is called.
 */
package com.zallalix.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zallalix.forum.SiteClient;
import com.zallalix.forum.fragment.chat.ChatContactsFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.PaiFriendApi;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class ChatFriendActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /** 阿杰 likes and greets 小林; 小林's notice page's friend row lists both, newest first. */
    @Test
    public void theFriendNoticesListWhoLikedAndGreetedTheUser() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        PaiFriendApi meet = ApiClient.getInstance().create(PaiFriendApi.class);
        // The test treats a ret of 0 as success for both the like and the greeting.
        assertEquals(0, meet.chooseMeet(1, 0, 0, 0).execute().body().getRet());
        assertEquals(0, meet.sayHi(1, 1, 0).execute().body().getRet());
        // Notices belong to the signed-in user, so the greeted user must log in before the pages
        // are built.
        SiteClient.logIn("小林", "lin123");

        ChatFriendActivity friends = friendNotices();
        View root = friends.getWindow().getDecorView();
        // The list loads asynchronously. The checks below only hold once this text has appeared.
        SiteClient.waitUntil(() -> SiteClient.shows(root, "喜欢了你"));
        assertTrue(SiteClient.shows(root, "向你打招呼：你好，很高兴认识你"));
        assertTrue(SiteClient.shows(root, "阿杰"));
        // There are two rows, the like and the greeting. The greeting sitting at index 0 is what
        // shows the newest-first order.
        assertEquals(2, friends.chatFriendList.size());
        assertEquals("向你打招呼：你好，很高兴认识你", friends.chatFriendList.get(0).getContent());
        assertEquals(View.VISIBLE, friends.tvClear.getVisibility());
    }

    /** The chat page's 系统通知, then its 好友通知: the friend notices. */
    public static ChatFriendActivity friendNotices() throws InterruptedException {
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.getWindow().getDecorView(), "系统通知"));
        ChatContactsFragmentTest.tap(home, "系统通知");
        // getNextStartedActivity takes the intent that the tap queued, so each page is built from
        // what the page before it actually started.
        ChatSysMessageActivity notices = Robolectric.buildActivity(ChatSysMessageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ChatContactsFragmentTest.tap(notices, "好友通知");
        return Robolectric.buildActivity(ChatFriendActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
    }
}
