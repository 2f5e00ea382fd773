/*
 * Robolectric tests that drive the message tab's contacts pages against a forum server started for
 * each test. Each test starts the server, signs a user in and sets up follows or groups through
 * the API clients. It then builds an activity and, after each tap, builds the next activity from
 * the intent the shadow recorded. Server replies arrive asynchronously, so checks on loaded text
 * go through SiteClient.waitUntil. After each test two things are reset: the contacts entity kept
 * on MyApplication, and every ChatActivity built through chat().
 */
package com.zallalix.forum.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.R;
import android.content.Intent;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;

import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatContactsActivity;
import com.zallalix.forum.activity.Chat.ServiceAccountListActivity;
import com.zallalix.forum.activity.Chat.ServiceDetailActivity;
import com.zallalix.forum.activity.Chat.ShareGroupActivity;
import com.zallalix.forum.activity.Chat.ChatDetailActivity;
import com.zallalix.forum.activity.Chat.ChatFriendActivity;
import com.zallalix.forum.activity.My.SetBakNameActivity;
import com.zallalix.forum.activity.Chat.ChatHomeActivity;
import com.zallalix.forum.activity.Chat.ChatSysMessageActivity;
import com.zallalix.forum.activity.Chat.GroupInformActivity;
import com.zallalix.forum.activity.Chat.MessageAtActivity;
import com.zallalix.forum.activity.My.myFriends.MyFriendActivity;
import com.zallalix.forum.activity.Chat.GroupsPendActivity;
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

    /**
     * Controllers of every ChatActivity built through chat(), kept so that closeChats can step
     * each one down after the test; a ChatActivity built directly with Robolectric gets no such
     * teardown.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<ChatActivity>> chats = new java.util.ArrayList<>();

    /** A chat screen, closed after the test (its IM listener let go). */
    private ChatActivity chat(Intent intent) {
        // setup() takes the activity through create, start and resume with the given intent; only
        // the controller allows stepping it back down later.
        org.robolectric.android.controller.ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chats.add(chat);
        return chat.get();
    }

    @org.junit.After
    public void closeChats() {
        for (org.robolectric.android.controller.ActivityController<ChatActivity> chat : chats) {
            // Steps each screen down in the order Android would, pause then stop then destroy, so
            // its teardown callbacks run as they would on a device.
            chat.pause().stop().destroy();
        }
    }

    @After
    public void tearDown() {
        // The contacts entity lives on MyApplication across tests in the same process; clearing it
        // keeps one test's loaded list, which the first test reads directly, from being seen by
        // the next.
        MyApplication.setContactsDataEntity(null);
    }

    /** The message tab's contacts page lists the users the signed-in user follows, from the server. */
    @Test
    public void theContactsPageListsTheUsersFollowed() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        // Sets up the follow through the HTTP API before any screen exists, so the page's first
        // load already has 阿杰; a ret other than 0 fails the test here rather than at a later wait.
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("2", 1).execute().body().getRet());

        ChatHomeActivity activity = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The contact's name appears only once the server reply is bound, hence the wait; 我的粉丝 is
        // checked after it, when the page has loaded.
        SiteClient.waitUntil(() -> SiteClient.shows(root, "阿杰"));
        assertTrue(SiteClient.shows(root, "我的粉丝"));
        // Reads the first entry of the first group in the entity on MyApplication, showing that
        // the page stored what it loaded as well as displaying it.
        assertEquals("阿杰", MyApplication.getContactsDataEntity().getList().get(0).getList().get(0).getNickname());
    }

    /** The contacts page's "my groups" row lists the group the signed-in user created, under review, and its pending page. */
    @Test
    public void theMyGroupsRowListsTheGroupCreated() throws Exception {
        server = SiteClient.start();
        // The chatgroup_review setting is put before either group is created, so both groups are
        // created under it and the list is expected to show 审核中.
        server.getSiteSettings().put("chatgroup_review", 1);
        SiteClient.logIn("小林", "lin123");
        // Two groups are created so the list has more than one row for severalRowsShow; only 读书会
        // is opened.
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("读书会", "group_cover.jpg", "每周读一本书").execute().body().getRet());
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("摄影社", "group_cover.jpg", "周末外拍").execute().body().getRet());

        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.getWindow().getDecorView(), "我的群"));
        View row = SiteClient.find(home.getWindow().getDecorView(), view -> view instanceof TextView && view.isShown()
                && "我的群".equals(((TextView) view).getText().toString()));
        // Climbs from the label to the first ancestor with a click listener, because the row's
        // container, not its text, takes the click.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // performClick only records the started intent, and the next activity is built from it by
        // hand; getNextStartedActivity consumes the intent, so the following call sees the next
        // one.
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = groups.getWindow().getDecorView();
        SiteClient.waitUntil(() -> SiteClient.shows(root, "读书会"));
        assertTrue(SiteClient.shows(root, "审核中"));
        SiteClient.severalRowsShow(groups.findViewById(R.id.recyclerView));
        View group = SiteClient.find(root, view -> view instanceof TextView && "读书会".equals(((TextView) view).getText().toString()));
        while (!group.hasOnClickListeners()) {
            group = (View) group.getParent();
        }
        group.performClick();
        GroupsPendActivity pending = Robolectric.buildActivity(GroupsPendActivity.class, shadowOf(groups).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(pending.getWindow().getDecorView(), "群组正在审核中，请耐心等待"));
    }

    /** The contacts page's system notices row opens the notice page, whose rows open their notice pages. */
    @Test
    public void theSystemNoticeRowsOpenTheirPages() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.getWindow().getDecorView(), "系统通知"));
        tap(home, "系统通知");
        ChatSysMessageActivity notices = Robolectric.buildActivity(ChatSysMessageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // After each tap only the component of the started intent is checked; the target pages are
        // never built, so they need no server data here.
        tap(notices, "群通知");
        assertEquals(GroupInformActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        tap(notices, "@我的");
        assertEquals(MessageAtActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        tap(notices, "好友通知");
        assertEquals(ChatFriendActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
    }

    /** The contacts page's fans row opens the friend lists, whose friends tab lists who follows the user and is followed back. */
    @Test
    public void theFansRowListsTheFansAndTheFriends() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("2", 1).execute().body().getRet());
        SiteClient.logIn("阿杰", "jie456"); // 小雨 follows 阿杰 from the start
        // Now signed in as 阿杰, the follow of user "1" sets up the other side; the page below is
        // 阿杰's, where 小林 must show as a friend and 小雨 only as a fan.
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("1", 1).execute().body().getRet());

        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.getWindow().getDecorView(), "我的粉丝"));
        tap(home, "我的粉丝");
        MyFriendActivity lists = Robolectric.buildActivity(MyFriendActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(lists.getWindow().getDecorView(), "小林"));
        // Fragment 0 is the friends tab; only its view is searched, so the check that 小雨 is absent
        // can't be spoiled by text in the fans tab.
        View friends = lists.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(SiteClient.shows(friends, "小林"));
        assertTrue(!SiteClient.shows(friends, "小雨"));

        // the fans tab: 小林 and 小雨, on one screen
        ((com.google.android.material.tabs.TabLayout) lists.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
        // Index 1 is read only after the tab click, and the wait covers both names because the
        // fans list loads on its own.
        View fans = lists.getSupportFragmentManager().getFragments().get(1).getView();
        SiteClient.waitUntil(() -> SiteClient.shows(fans, "小林") && SiteClient.shows(fans, "小雨"));
        SiteClient.severalRowsShow(fans.findViewById(R.id.recycler_view));
    }

    /**
     * A followed contact's chat opens its detail page with the remark row; the remark saved there (user/change-show-name)
     * names the user in the chat, and the contacts list it.
     */
    @Test
    public void aRemarkGivenOnTheChatDetailPageNamesTheContact() throws Exception {
        server = SiteClient.start();
        // Unlike the tests that only read lists, this one opens ChatActivity, so it also calls
        // startChat and signs in with logInWithChat.
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("2", 1).execute().body().getRet());
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.getWindow().getDecorView(), "阿杰"));
        ((View) SiteClient.find(home.getWindow().getDecorView(), v -> v instanceof TextView && "阿杰".equals(((TextView) v).getText().toString()))
                .getParent()).findViewById(R.id.rl_view).performClick();
        // Built through chat() so the screen is stepped down after the test.
        ChatActivity chat = chat(shadowOf(home).getNextStartedActivity());
        // The detail page is opened only once the chat reports isFollow as 1; the remark row's
        // visibility is asserted right after that, for a followed contact.
        SiteClient.waitUntil(() -> chat.isFollow == 1);
        chat.findViewById(R.id.btn_more_detail).performClick();
        ChatDetailActivity detail = Robolectric.buildActivity(ChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        View remarkRow = detail.findViewById(R.id.rel_beizhu);
        assertEquals(View.VISIBLE, remarkRow.getVisibility());
        remarkRow.performClick();
        SetBakNameActivity remark = Robolectric.buildActivity(SetBakNameActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((TextView) remark.findViewById(R.id.et_bak_name)).setText("杰哥");
        remark.findViewById(R.id.tv_finish).performClick();
        // The chat screen built earlier is still alive and is expected to change its title from 阿杰
        // to the remark without being rebuilt.
        SiteClient.waitUntil(() -> "杰哥".equals(((TextView) chat.findViewById(R.id.tv_name)).getText().toString()));

        // Cleared as tearDown does, so the second home page starts with no contacts entity set and
        // its 备注：杰哥 label comes from what it loads.
        MyApplication.setContactsDataEntity(null);
        ChatHomeActivity again = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(again.getWindow().getDecorView(), "备注：杰哥"));
    }

    /** A remark cleared on the chat's detail page leaves the chat named by the other user's name; the user's own name can't be saved as one. */
    @Test
    public void aRemarkClearedNamesTheChatByTheUsersName() throws Exception {
        server = SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("2", 1).execute().body().getRet());
        // Here the chat is opened straight from an intent with uid and nickname extras, not
        // through the contacts row.
        ChatActivity chat = chat(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("uid", "2").putExtra("nickname", "阿杰"));
        SiteClient.waitUntil(() -> chat.isFollow == 1);
        // Two rounds on the same chat: the remark 杰哥 must make the title 杰哥, then an empty remark
        // must set the title back to the nickname 阿杰.
        for (String[] remarkAndTitle : new String[][] {{"杰哥", "杰哥"}, {"", "阿杰"}}) {
            chat.findViewById(R.id.btn_more_detail).performClick();
            ChatDetailActivity detail = Robolectric.buildActivity(ChatDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
            detail.findViewById(R.id.rel_beizhu).performClick();
            SetBakNameActivity remark = Robolectric.buildActivity(SetBakNameActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            View finish = remark.findViewById(R.id.tv_finish);
            ((TextView) remark.findViewById(R.id.et_bak_name)).setText("阿杰"); // the user's own name is no remark: 完成 stays off
            assertTrue(!finish.isEnabled());
            ((TextView) remark.findViewById(R.id.et_bak_name)).setText(remarkAndTitle[0]);
            // Any text other than the nickname turns the button back on; in the second round that
            // text is the empty string, so clearing counts as a remark that can be saved.
            assertTrue(finish.isEnabled());
            finish.performClick();
            // Each round waits on the live chat's title, so the second round starts only once the
            // first remark shows.
            SiteClient.waitUntil(() -> remarkAndTitle[1].equals(((TextView) chat.findViewById(R.id.tv_name)).getText().toString()));
        }
    }

    /**
     * The share picker's contacts page (as the recent chats open it) lists whom the user follows; its group row opens the
     * user's groups (chatgroup/my-all-group).
     */
    @Test
    public void theSharePickersContactsListTheFollowedAndTheGroups() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        assertEquals(0, ApiClient.getInstance().create(UserApi.class).followUser("2", 1).execute().body().getRet());
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("读书会", "group_cover.jpg", "每周读一本书").execute().body().getRet());
        // The page is opened with isMultiChoose false and an empty string list under entity, and
        // it must still list the followed 阿杰.
        ChatContactsActivity contacts = Robolectric.buildActivity(ChatContactsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatContactsActivity.class)
                .putExtra("isMultiChoose", false).putExtra("entity", new ArrayList<String>())).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(contacts.getWindow().getDecorView(), "阿杰"));
        SiteClient.pause();
        tap(contacts, "选择群聊");
        // The group picker is built from the tap's intent; 读书会 is expected there because the
        // signed-in user created it above.
        ShareGroupActivity groups = Robolectric.buildActivity(ShareGroupActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(groups.getWindow().getDecorView(), "读书会"));
    }

    /** The contacts page's service accounts row lists the site's service accounts; one's page (as a user's page opens it) shows it. */
    @Test
    public void theServiceAccountsRowListsTheServiceAccounts() throws Exception {
        server = SiteClient.start();
        SiteClient.logIn("小林", "lin123");
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(home.getWindow().getDecorView(), "服务号列表"));
        tap(home, "服务号列表");
        ServiceAccountListActivity list = Robolectric.buildActivity(ServiceAccountListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(list.getWindow().getDecorView(), "小雨"));
        androidx.recyclerview.widget.RecyclerView accounts = list.findViewById(R.id.recyclerView);
        SiteClient.severalRowsShow(accounts);
        // 小林 is checked on the recycler itself after severalRowsShow, so both 小雨 and 小林 must be in
        // the list.
        assertTrue(SiteClient.shows(accounts, "小林"));
        // The detail page is built from a hand-made intent with service_id 1 rather than from a
        // row tap; the text it waits for comes from the server.
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent(list, ServiceDetailActivity.class).putExtra("service_id", 1)).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(detail.getWindow().getDecorView(), "本地生活资讯，每周推送"));
    }

    /** Taps the nearest clickable view around the shown text. */
    public static void tap(android.app.Activity activity, String text) {
        View view = SiteClient.find(activity.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
        // If no ancestor up to the decor view has a click listener, the climb goes past it, and
        // the cast or the null parent ends the test with an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
