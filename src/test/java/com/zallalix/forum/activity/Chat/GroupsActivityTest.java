/*
 * Exercises group chats end to end: creating a group from a link, finding and joining one after
 * the owner approves, messaging inside it, and a company profile's list of its groups. Tests
 * switch users with signInAs, which logs the chat out, reuses each user's first login session and
 * signs the chat back in. Chat screens built through chat or open are recorded and driven through
 * the rest of their lifecycle after each test.
 */
package com.zallalix.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrofen.base.entity.photo.FileEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageStore;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.UrlRouter;

import static com.zallalix.forum.fragment.chat.ChatContactsFragmentTest.tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import api.login.ChatGroupApi;
import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class GroupsActivityTest {

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    /**
     * Every controller that chat builds is added here, and closeChats walks the whole list.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<ChatActivity>> chats = new java.util.ArrayList<>();

    /** A chat screen, closed after the test (its IM listener let go). */
    private ChatActivity chat(Intent intent) {
        org.robolectric.android.controller.ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chats.add(chat);
        return chat.get();
    }

    @org.junit.After
    public void closeChats() {
        for (org.robolectric.android.controller.ActivityController<ChatActivity> chat : chats) {
            // Runs the remaining lifecycle steps in their usual order, pause, then stop, then
            // destroy, for each chat screen this test opened.
            chat.pause().stop().destroy();
        }
    }
    /**
     * Maps a user name to the entity returned by that user's first logIn in this test. Later
     * signInAs calls for the same name restore the entity instead of logging in again.
     */
    private final java.util.Map<String, UserDataEntity> sessions = new java.util.HashMap<>();

    /** The link forum://newgroup opens the form (after chatgroup/can-create), which creates the group; it then opens its chat. */
    @Test
    public void aGroupIsCreatedFromTheNewGroupLink() throws Exception {
        SiteClient.start();
        SiteClient.startChat();
        SiteClient.logInWithChat("小林", "lin123");
        // A bare activity gives the router something to start the form from, and its shadow
        // records the started intent.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UrlRouter.openLink(host, "forum://newgroup", 0);
        // The form is started asynchronously, so the test waits for a queued intent. peek leaves
        // that intent in place for getNextStartedActivity on the next line.
        SiteClient.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        NewGroupActivity form = Robolectric.buildActivity(NewGroupActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The site starts fresh, so no group has been created yet.
        assertEquals("您一共可以创建5个群组。当前已创建0个", form.createTipView.getText().toString());

        // Submitting with an empty name must stop at the name check and produce this toast.
        form.commitButton.performClick();
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        form.nameEdit.setText("读书会");
        form.descEdit.setText("每周读一本书");
        // The picker's answer: the cropped picture, uploaded under its key.
        FileEntity cover = new FileEntity();
        cover.setCropPath("/tmp/cover.jpg");
        cover.setUrlKey("group_cover.jpg");
        // The cover is handed to the form directly as a one-entry list, with its crop path and
        // upload key already set.
        form.setSelectedAvatar(Collections.singletonList(cover));
        form.commitButton.performClick();
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && SiteClient.shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你创建的群已提交后台审核，请耐心等待"));

        // It passed the site's review: my groups lists it, and its row opens the group's chat.
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(groups.getWindow().getDecorView(), "读书会"));
        tap(groups, "读书会");
        Intent chat = shadowOf(groups).getNextStartedActivity();
        // Only the started intent is checked here. The owner in the next test opens the group chat
        // with the same chatType and uid extras.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("100001", chat.getStringExtra("uid"));
    }

    /**
     * Another user finds the group (chatgroup/list), asks to join; the owner agrees from the group notices; the member's
     * notice opens the group chat, where the owner's text arrives and the member's reaches the owner.
     */
    @Test
    public void aUserJoinsAfterTheOwnersApprovalAndChatsInTheGroup() throws Exception {
        SiteClient.start();
        SiteClient.startChat();
        signInAs("小林", "lin123");
        // Two groups are created, so the list has more than one row, and the second group's
        // description can be checked after severalRowsShow.
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("读书会", "group_cover.jpg", "每周读一本书").execute().body().getRet());
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("摄影社", "group_cover.jpg", "周末外拍").execute().body().getRet());
        signInAs("阿杰", "jie456");

        GroupsActivity list = Robolectric.buildActivity(GroupsActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(list.getWindow().getDecorView(), "每周读一本书"));
        SiteClient.severalRowsShow(list.recyclerView);
        assertTrue(SiteClient.shows(list.recyclerView, "周末外拍"));
        tap(list, "读书会");
        JoinGroupConfirmActivity confirm = Robolectric.buildActivity(JoinGroupConfirmActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Before the join only the owner belongs to the group, so the page shows one member.
        SiteClient.waitUntil(() -> SiteClient.shows(confirm.getWindow().getDecorView(), "共1人"));
        confirm.findViewById(R.id.btn_join).performClick();
        // The apply page is started asynchronously after the join tap, so the test waits for its
        // intent to be queued.
        SiteClient.waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        ApplyAddGroupActivity apply = Robolectric.buildActivity(ApplyAddGroupActivity.class, shadowOf(confirm).getNextStartedActivity()).setup().get();
        ((TextView) apply.findViewById(R.id.et_reason)).setText("我也爱读书");
        apply.findViewById(R.id.btn_commit).performClick();
        SiteClient.waitUntil(() -> ShadowDialog.getLatestDialog() != null && SiteClient.shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请成功，请等待管理员审核"));

        signInAs("小林", "lin123");
        GroupInformActivity notices = Robolectric.buildActivity(GroupInformActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(notices.getWindow().getDecorView(), "阿杰申请加入群\"读书会\""));
        // row returns the parent of the matching label, and the click goes to the ll_click view
        // inside that row.
        row(notices, "去审核").findViewById(R.id.ll_click).performClick();
        AddGroupCheckActivity check = Robolectric.buildActivity(AddGroupCheckActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(check.getWindow().getDecorView(), "阿杰"));
        check.findViewById(R.id.btn_agree).performClick();
        // Agreeing opens a confirm dialog, and nothing is sent until its confirm button is
        // pressed.
        check.confirmDialog.getConfirmButton().performClick();
        SiteClient.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // open routes through chat, so this screen is closed with the others after the test.
        ChatActivity ownerChat = open(new Intent(check, ChatActivity.class).putExtra("chatType", 2).putExtra("uid", "100001"));
        ownerChat.sendText("欢迎阿杰");
        // The test waits for send status 2 before switching users, because signInAs logs the chat
        // out.
        SiteClient.waitUntil(() -> ownerChat.conversation.getMessageList().get(0).getSend_status() == 2);

        signInAs("阿杰", "jie456");
        GroupInformActivity joined = Robolectric.buildActivity(GroupInformActivity.class).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(joined.getWindow().getDecorView(), "进入群聊"));
        row(joined, "进入群聊").findViewById(R.id.ll_click).performClick();
        ChatActivity memberChat = open(shadowOf(joined).getNextStartedActivity());
        assertEquals("读书会", memberChat.tv_name.getText().toString());
        // Index 0 is the owner's welcome. The member's reply is then appended, which is why the
        // next wait reads index 1.
        SiteClient.waitUntil(() -> !memberChat.conversation.getMessageList().isEmpty()
                && "欢迎阿杰".equals(memberChat.conversation.getMessageList().get(0).getContent()));
        memberChat.sendText("谢谢");
        SiteClient.waitUntil(() -> memberChat.conversation.getMessageList().get(1).getSend_status() == 2);

        signInAs("小林", "lin123");
        // After the owner signs back in, the reply must arrive in the store's conversation for the
        // group id. last reads the newest entry.
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("100001") != null
                && "谢谢".equals(last(ImMessageStore.INSTANCE.findConversation("100001").getMessageList()).getContent()));
    }

    /** A company account's profile page (user/profile-judge is_enterprise) has its group chats row, which lists the groups it created. */
    @Test
    public void aCompanysProfileListsItsGroupChats() throws Exception {
        SiteClient.start();
        SiteClient.logIn("阿杰", "jie456");
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("阿杰的店", "group_cover.jpg", "店里的新品和活动").execute().body().getRet());
        assertEquals(0, ApiClient.getInstance().create(ChatGroupApi.class).createGroup("阿杰的茶室", "group_cover.jpg", "喝茶聊天").execute().body().getRet());
        com.zallalix.forum.activity.My.PersonDetailActivity profile = Robolectric.buildActivity(com.zallalix.forum.activity.My.PersonDetailActivity.class).setup().get();
        View row = profile.findViewById(R.id.rl_item_chat);
        // The chat row only becomes visible once the profile has loaded, so the test waits before
        // clicking it.
        SiteClient.waitUntil(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        CompanyChatActivity chats = Robolectric.buildActivity(CompanyChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        SiteClient.waitUntil(() -> SiteClient.shows(chats.getWindow().getDecorView(), "阿杰的店"));
        SiteClient.severalRowsShow(chats.findViewById(R.id.rv_group_chat_activity));
    }

    /** The notice row that shows the text. */
    private static View row(Activity page, String text) {
        // The match is the label itself, and its parent is taken as the row that holds the
        // clickable area.
        return (View) SiteClient.find(page.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).getParent();
    }

    private static <T> T last(java.util.List<T> list) {
        // An empty list makes get(-1) throw, so callers wait for a non-empty list first.
        return list.get(list.size() - 1);
    }

    /** Switches the app to the user (logged in once, then the session kept) and signs the chat in as the login page does. */
    private void signInAs(String name, String password) throws Exception {
        // The current chat session is ended before the account changes, so the next chat login
        // starts from a logged-out state.
        ImCore.INSTANCE.logout();
        SiteClient.pause();
        UserDataEntity user = sessions.get(name);
        // The first switch to a name performs a real login and caches the result. Later switches
        // only restore the saved user data.
        if (user == null) {
            sessions.put(name, user = SiteClient.logIn(name, password));
        } else {
            AccountManager.saveUserData(user);
        }
        // Signs the chat in for the user's id, then waits until the verifier reports a login, so
        // callers can message straight away.
        LoginActivity.getImAccount(false, user.getUser_id());
        SiteClient.waitUntil(ImAccountVerifier.INSTANCE::isLoggedIn);
    }

    /**
     * Delegates to chat, so every screen it opens is recorded for teardown.
     */
    private ChatActivity open(Intent intent) {
        return chat(intent);
    }
}
