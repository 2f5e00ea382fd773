/*
 * Robolectric tests of the chat screen and its message list against an ImServer created for each
 * test with port 0, its real port read back through getPort. setUp points ImCore at that server
 * with one shared Account, and signIn switches the user by rewriting that Account, the user record
 * and the session settings before autoLogin. Tests move between users by logging out and signing
 * in again, so messages pass through the server and ImMessageStore. tearDown logs out, stops the
 * server and clears the settings, so no session carries into the next test. RecyclerViews are laid
 * out by hand at 1080×1920 before rows are searched, since rows exist only after layout.
 */
package com.zallalix.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageSender;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.zallalix.forum.activity.Chat.adapter.ChatActivityAdapter;
import com.cyrofen.base.entity.BaseSettingDataEntity;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.user.UserInfoEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.zallalix.forum.R;
import com.zallalix.forum.SiteClient;
import com.zallalix.forum.fragment.chat.ChatAllHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chat.message.MessageFactory;

import imageloader.ImageLoader;
import imserver.ImServer;
import uploadserver.UploadServer;
import user.UserManager;

/**
 * Plain Application is used instead of the app's own, so the test sets up only what it needs:
 * ActivityStackUtils and the IM core.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatActivityTest {

    private ImServer server;
    /**
     * One provider object passed to ImCore; signIn changes its account field, so the IM core sees
     * the current user on every login.
     */
    private final Account account = new Account();

    @Rule
    public final TestRule stopsTheServers = SiteClient.stopsTheServers();

    @Before
    public void setUp() throws Exception {
        server = new ImServer(0);
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        // ImCore gets the local server's address, so every send and login in these tests goes to
        // it.
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getPort() + "/", "quadalio_1", account, false);
    }

    @After
    public void tearDown() throws Exception {
        // Logout comes before stopping the server, while the connection can still be closed
        // normally.
        ImCore.INSTANCE.logout();
        server.stop();
        // Setting data is cleared so the next test signs in from nothing.
        BaseSettingUtils.setSettingData(null);
    }

    @Test
    public void aTextTypedOnTheChatScreenReachesTheOtherUser() throws Exception {
        signIn("alice");
        // As the follow list opens a private chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", "bob");
        intent.putExtra("nickname", "Bob");
        intent.putExtra("headimagename", "");
        // Screen's title is checked against the nickname extra below.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("Bob", activity.tv_name.getText().toString());

        activity.mEditTextContent.setText("hi bob");
        activity.buttonSend.performClick();
        // Sending clears the input at once, before the server acknowledges anything.
        assertEquals("", activity.mEditTextContent.getText().toString());
        // The sent row shows in the message list, and the server's acknowledgement marks it sent.
        SiteClient.waitUntil(() -> showsText(activity.recyclerView, R.id.tv_chatcontent, "hi bob")
                && activity.conversation.getMessageList().get(0).getSend_status() == 2);

        ImCore.INSTANCE.logout();
        signIn("bob");
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("alice") != null);
        QfConversation conversation = ImMessageStore.INSTANCE.findConversation("alice");
        assertEquals("hi bob", conversation.getMessageList().get(0).getContent());

        // Bob's conversation list shows the chat with its last message.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ChatAllHistoryFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        SiteClient.waitUntil(() -> showsText(list, R.id.tv_message, "hi bob"));
    }

    @Test
    public void aPictureSentInAChatReachesTheOtherUserAndShowsOnTheirScreen() throws Exception {
        UploadServer uploads = SiteClient.startUploads(server);
        // The image loader, as the app's start sets it up.
        ImageLoader.INSTANCE.init(RuntimeEnvironment.getApplication(), 0, 0);
        signIn("gina");
        // Collects messages reported sent; the failure callback does nothing, so a failed send
        // shows up as a timeout.
        List<QfMessage> sent = new ArrayList<>();
        // As the chat screen sends a picture picked for it: uploaded, then sent with its address.
        ImMessageSender.INSTANCE.sendFileMessage(1, null, SiteClient.picture("boat.png", 60, 40).getPath(),
                "hank", "Hank", "", "hank", false, new ImCore.ImSendMessageStatusListener() {
                    @Override public void sendSuccess(QfMessage message) { sent.add(message); }
                    @Override public void sendFailure(QfMessage message, int code, String reason) { }
                });
        // Upload and send have finished once the success callback ran.
        SiteClient.waitUntil(() -> !sent.isEmpty());

        ImCore.INSTANCE.logout();
        signIn("hank");
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("gina") != null);
        ChatActivity hankChat = openChat("gina", "Gina");
        // Conversation can still be null while the screen loads it.
        SiteClient.waitUntil(() -> hankChat.conversation != null && !hankChat.conversation.getMessageList().isEmpty());
        String address = ((QfImageMessageContent) hankChat.conversation.getMessageList().get(0).getContentObject()).getUrl();
        // Lays the list out on each poll so the picture row binds and its image loads;
        // SiteClient.loaded checks that the address was loaded from the upload server.
        SiteClient.waitUntil(() -> {
            layOut(hankChat.recyclerView);
            return SiteClient.loaded(uploads, address);
        });
        assertEquals(ChatActivityAdapter.TYPE_RECEIVED_PICTURE, hankChat.adapter.getItemViewType(0));
    }

    @Test
    public void eachMessageKindHasItsRowAndTheTimeShowsAfterFiveQuietMinutes() throws Exception {
        signIn("dave");
        // Send times: text at t0, picture at +1 min, voice at +2 min, recall at +8 min, service
        // text at +8 min 10 s.
        long t0 = 1_700_000_000_000L;
        QfMessage text = received(1, "hello", t0);
        QfMessage image = MessageFactory.INSTANCE.buildOutgoingMessage(1, 2, "{\"url\":\"http://127.0.0.1/a.png\"}", "carol", "carol", "Carol", "");
        image.setSend_time(t0 + 60_000);
        image.setId("m2");
        QfMessage voice = received(3, "{\"url\":\"http://127.0.0.1/a.amr\"}", t0 + 120_000);
        QfMessage recalled = received(1, "gone", t0 + 480_000);
        // Type -1 turns the received text into a recall row.
        recalled.setType(-1);
        QfMessage push = received(1, "{\"content\":\"news\"}", t0 + 490_000);
        // showType 100 in the ext makes the row a service text row.
        push.putExt("showType", 100);
        ImMessageStore.INSTANCE.saveAll(Arrays.asList(text, image, voice, recalled, push));

        ChatActivity activity = openChat("carol", "Carol");
        // Recall row's text is the last to appear, so once it shows every row is bound.
        SiteClient.waitUntil(() -> showsText(activity.recyclerView, R.id.tv_recall, "Carol撤回了一条消息"));

        ChatActivityAdapter adapter = activity.adapter;
        assertEquals(Arrays.asList(ChatActivityAdapter.TYPE_RECEIVED_TEXT, ChatActivityAdapter.TYPE_SENT_PICTURE,
                        ChatActivityAdapter.TYPE_RECEIVED_VOICE, ChatActivityAdapter.TYPE_RECALL, ChatActivityAdapter.TYPE_SERVICE_TEXT),
                Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1), adapter.getItemViewType(2),
                        adapter.getItemViewType(3), adapter.getItemViewType(4)));
        assertEquals("http://127.0.0.1/a.png", ((QfImageMessageContent) image.getContentObject()).getUrl());
        assertTrue(showsText(activity.recyclerView, R.id.tv_chatcontent, "hello"));
        // The time stands over the first row and over a row sent more than five minutes after the one before.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE),
                Arrays.asList(timeVisibility(activity.recyclerView, 0, R.id.timestamp), timeVisibility(activity.recyclerView, 1, R.id.tv_time),
                        timeVisibility(activity.recyclerView, 2, R.id.timestamp), timeVisibility(activity.recyclerView, 3, R.id.tv_time),
                        timeVisibility(activity.recyclerView, 4, R.id.timestamp)));
    }

    @Test
    public void aTextOnItsReceiversScreenIsMarkedReadForItsSender() throws Exception {
        signIn("erin");
        ChatActivity erinChat = openChat("frank", "Frank");
        // sendText is the screen's own send path, the one the send button uses.
        erinChat.sendText("are you there");
        SiteClient.waitUntil(() -> erinChat.conversation.getMessageList().get(0).getSend_status() == 2);

        ImCore.INSTANCE.logout();
        signIn("frank");
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("erin") != null);
        ChatActivity frankChat = openChat("erin", "Erin");
        // Status 2 on the receiver's copy marks it read once the screen showed it.
        SiteClient.waitUntil(() -> frankChat.conversation.getMessageList().get(0).getStatus() == 2);

        // Erin's chat marks her text read once Frank's screen showed it.
        ImCore.INSTANCE.logout();
        signIn("erin");
        ChatActivity erinAgain = openChat("frank", "Frank");
        // Sender's row shows its read mark in tv_ack only after the receiver's read reached the
        // server.
        SiteClient.waitUntil(() -> {
            showsText(erinAgain.recyclerView, R.id.tv_chatcontent, "are you there");
            RecyclerView.ViewHolder row = erinAgain.recyclerView.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.tv_ack).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void aMessageQuotedFromItsMenuShowsInTheReplysRowOnTheOtherSide() throws Exception {
        signIn("ivan");
        ChatActivity ivanChat = openChat("judy", "Judy");
        ivanChat.sendText("lunch at noon?");
        SiteClient.waitUntil(() -> ivanChat.conversation.getMessageList().get(0).getSend_status() == 2);

        ImCore.INSTANCE.logout();
        signIn("judy");
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("ivan") != null);
        ChatActivity judyChat = openChat("ivan", "Ivan");
        SiteClient.waitUntil(() -> showsText(judyChat.recyclerView, R.id.tv_chatcontent, "lunch at noon?"));
        // Long-pressed, the text's menu quotes it over the input.
        judyChat.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_chatcontent).performLongClick();
        // Idling the main looper for 10 ms lets the popup show before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        View quote = SiteClient.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                v -> v instanceof TextView && "引用".contentEquals(((TextView) v).getText()));
        quote.performClick();
        assertEquals(View.VISIBLE, judyChat.rlReference.getVisibility());
        // Quote reads as the sender's uid, a full-width colon, then the quoted text.
        assertEquals("ivan：lunch at noon?", judyChat.tvReference.getText().toString());
        judyChat.mEditTextContent.setText("yes, at the corner");
        judyChat.buttonSend.performClick();
        // Quote bar is hidden once the reply is sent.
        assertEquals(View.GONE, judyChat.rlReference.getVisibility());
        // Reply is the second message, after the quoted one.
        SiteClient.waitUntil(() -> judyChat.conversation.getMessageList().get(1).getSend_status() == 2);

        // Ivan's row of the reply shows the quoted message over it.
        ImCore.INSTANCE.logout();
        signIn("ivan");
        ChatActivity ivanAgain = openChat("judy", "Judy");
        SiteClient.waitUntil(() -> showsText(ivanAgain.recyclerView, R.id.tv_chatcontent, "yes, at the corner"));
        assertTrue(showsText(ivanAgain.recyclerView, R.id.tv_reference, "ivan：lunch at noon?"));
        // Reply's row at position 1 shows the quote frame above its text.
        assertEquals(View.VISIBLE, ivanAgain.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_chat_reference).getVisibility());
    }

    @Test
    public void aChatOpenedWithMoreUnreadMessagesThanShowJumpsToTheFirst() throws Exception {
        signIn("kate");
        ChatActivity kateChat = openChat("leo", "Leo");
        // Thirty texts sent 2 ms apart, so none of them share a millisecond.
        for (int i = 1; i <= 30; i++) {
            kateChat.sendText("note " + i);
            Thread.sleep(2);
        }
        SiteClient.waitUntil(() -> kateChat.conversation.getMessageList().stream().allMatch(m -> m.getSend_status() == 2));

        ImCore.INSTANCE.logout();
        signIn("leo");
        // Receiver waits for all 30 messages, so the unread count is complete before the chat
        // opens.
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("kate") != null
                && ImMessageStore.INSTANCE.findConversation("kate").getMessageList().size() == 30);
        ChatActivity leoChat = openChat("kate", "Kate");
        // The screen shows the newest rows; the bar over them offers the 30 new ones from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // First visible row past 0 means the screen opened on the newest rows.
        assertTrue(leoChat.layoutManager.findFirstVisibleItemPosition() > 0);
        assertEquals(View.VISIBLE, leoChat.llUnreadMsg.getVisibility());
        assertEquals("30条新消息", leoChat.tvUnreadMsg.getText().toString());
        // Tapping the bar scrolls to the first unread message and hides the bar.
        leoChat.llUnreadMsg.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, leoChat.llUnreadMsg.getVisibility());
        assertEquals("note 1", ((TextView) leoChat.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_chatcontent)).getText().toString());
        assertEquals(0, leoChat.layoutManager.findFirstVisibleItemPosition());
    }

    /** The chat with the user (uid, nickname), as a contact's row opens it. */
    public static ChatActivity openChat(String uid, String nickname) {
        // Only uid and nickname are set; the screen works without the avatar extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", nickname);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The avatar on a received say-hi card (a meeting's greeting) opens its sender's page. */
    @Test
    public void theAvatarOnAReceivedSayHiCardOpensItsSendersPage() throws Exception {
        signIn("dave");
        QfMessage card = received(1, "你好", 1_700_000_000_000L);
        // "sayHi" ext with age, distance, height, image and msg makes the row a greeting card.
        card.putExt("sayHi", new org.json.JSONObject().put("age", "24").put("distance", "1km").put("height", "165CM")
                .put("image", "").put("msg", "你好"));
        ImMessageStore.INSTANCE.saveAll(Arrays.asList(card));
        ChatActivity chat = openChat("carol", "Carol");
        // Layout is repeated on each poll until row 0 has a view holder to click.
        SiteClient.waitUntil(() -> {
            layOut(chat.recyclerView);
            return chat.recyclerView.findViewHolderForAdapterPosition(0) != null;
        });
        assertEquals(ChatActivityAdapter.TYPE_RECEIVED_CMD_GREET, chat.adapter.getItemViewType(0));
        chat.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_userhead).performClick();
        // Avatar click starts the sender's page with the sender's uid "carol" as its "uid" extra.
        assertEquals("carol", org.robolectric.Shadows.shadowOf(chat).getNextStartedActivity().getStringExtra("uid"));
    }

    /**
     * Received message from carol, with the given type, content and send time; its id is "m" plus
     * the time, such as "m1700000000000" for t0, so messages stored together need different times.
     */
    private static QfMessage received(int type, String content, long time) {
        QfMessage message = MessageFactory.INSTANCE.buildReceivedMessage(1, type, content, "carol", "carol", "Carol", "", null);
        message.setSend_time(time);
        message.setId("m" + time);
        return message;
    }

    /**
     * Row must already be laid out; with no view holder at that position the lookup throws.
     */
    private static int timeVisibility(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getVisibility();
    }

    /** Whether a row of the list, laid out as the screen would, shows text in the view id. */
    private static boolean showsText(RecyclerView list, int id, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Lays the list out on a phone's screen, as the screen would. */
    private static void layOut(RecyclerView list) {
        // Exact width and height make the list the full 1080×1920 screen whatever its contents.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Signs the user in as the app keeps it: the user row, the session settings and the IM login. */
    private void signIn(String name) throws Exception {
        // Old login is cleared before the new user's record is set.
        UserManager.getInstance().clearLoginInfo();
        UserDataEntity user = new UserDataEntity();
        // User id is the name's length, so "alice" gets 5 and "bob" gets 3.
        user.setUser_id(name.length());
        user.setUsername(name);
        UserManager.getInstance().setUserDataEntity(user);
        UserInfoEntity userInfo = new UserInfoEntity();
        userInfo.setThird_app_token(name + "-token");
        userInfo.setWapToken(name + "-wap");
        InitIndexEntity index = new InitIndexEntity();
        // Index settings the chat screen reads are filled: an empty white-domain entry, no admin
        // account and call display turned on.
        index.setWhite_domain(new InitIndexEntity.White_domainEntity());
        index.setAdmin_easemob_account("");
        index.setInformation_is_show_call(1);
        BaseSettingDataEntity settings = new BaseSettingDataEntity();
        settings.setInitIndexEntity(index);
        settings.setUserInfoEntity(userInfo);
        BaseSettingUtils.setSettingData(settings);
        // Account is set before autoLogin, because the login reads it from the provider.
        account.account = name;
        ImCore.INSTANCE.autoLogin();
        // Waits for the server to accept the login, so later sends and reads happen signed in.
        SiteClient.waitUntil(() -> ImAccountVerifier.INSTANCE.isLoggedIn());
    }

    /**
     * Uid, username and account are all the signed-in name; the password is that name followed by
     * "-secret".
     */
    private static class Account implements ImCore.AccountProvider {
        String account = "";

        @Override public String getAccount() { return account; }
        @Override public String getFaceUrl() { return ""; }
        @Override public String getPassword() { return account + "-secret"; }
        @Override public String getUid() { return account; }
        @Override public String getUsername() { return account; }
    }
}
