package com.zallalix.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import imserver.ImServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatActivityTest {

    private ImServer server;
    private final Account account = new Account();

    @Before
    public void setUp() throws Exception {
        server = new ImServer(0);
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getPort() + "/", "quadalio_1", account, false);
    }

    @After
    public void tearDown() throws Exception {
        ImCore.INSTANCE.logout();
        server.stop();
    }

    @Test
    public void aTextTypedOnTheChatScreenReachesTheOtherUser() throws Exception {
        signIn("alice");
        // As the follow list opens a private chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", "bob");
        intent.putExtra("nickname", "Bob");
        intent.putExtra("headimagename", "");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("Bob", activity.tv_name.getText().toString());

        activity.mEditTextContent.setText("hi bob");
        activity.buttonSend.performClick();
        assertEquals("", activity.mEditTextContent.getText().toString());

        ImCore.INSTANCE.logout();
        signIn("bob");
        waitUntil(() -> ImMessageStore.INSTANCE.findConversation("alice") != null);
        QfConversation conversation = ImMessageStore.INSTANCE.findConversation("alice");
        assertEquals("hi bob", conversation.getMessageList().get(0).getContent());
    }

    private void signIn(String name) throws Exception {
        account.account = name;
        ImCore.INSTANCE.autoLogin();
        waitUntil(() -> ImAccountVerifier.INSTANCE.isLoggedIn());
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static class Account implements ImCore.AccountProvider {
        String account = "";

        @Override public String getAccount() { return account; }
        @Override public String getFaceUrl() { return ""; }
        @Override public String getPassword() { return account + "-secret"; }
        @Override public String getUid() { return account; }
        @Override public String getUsername() { return account; }
    }
}
