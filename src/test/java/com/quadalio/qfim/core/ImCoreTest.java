/*
 * Runs the chat core end to end against a local ImServer, started with port 0 and reached at the
 * port it reports. setUp points ImCore at that server along with the shared Account, whose fields
 * each test fills before autoLogin, and tearDown logs out and stops the server. The tests send a
 * text and read it back through the message cache and the receiver's conversation, recall a text
 * on both sides, check that a wrong password is refused with no socket open, and fetch upload
 * tokens that are cached until cleared. Login, sending, recall and token fetches finish
 * asynchronously, so each outcome is awaited with SiteClient.waitUntil.
 */
package com.quadalio.qfim.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType;
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType;
import com.quadalio.qfim.qiniu.uploadtoken.UploadToken;
import com.zallalix.forum.SiteClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import im.cache.ImMessageCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import imserver.ImServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImCoreTest {

    /**
     * Each test gets a new server.
     */
    private ImServer server;
    /**
     * The one AccountProvider handed to ImCore. signIn changes its fields, so each autoLogin call
     * uses whatever name and password were set last.
     */
    private final Account account = new Account();
    /**
     * Holds the reasons passed to onLoginFailure by the FailureRecorder added in setUp.
     */
    private final List<String> loginFailures = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which getPort then reports for the base URL.
        server = new ImServer(0);
        ImCore.INSTANCE.init(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getPort() + "/", "quadalio_1", account, false);
        // The recorder is added after init and keeps only login failures.
        ImCore.INSTANCE.addEventListener(new FailureRecorder());
    }

    @After
    public void tearDown() throws Exception {
        // Logs out before the server stops, so the core is not left talking to a closed server.
        ImCore.INSTANCE.logout();
        server.stop();
    }

    @Test
    public void aTextSentToAnotherUserIsStoredAndReachesTheirConversation() throws Exception {
        signIn("alice", "a-secret");
        // The ext JSON carries from_nickname, which the receiver later reads back with
        // getStringExt.
        QfMessage message = new QfMessage("-1", 1, "alice", "bob", 1, 1, 1,
                System.currentTimeMillis(), "hello bob", "{\"from_nickname\":\"Alice\"}", 1);
        send(message);
        // The send updates the status on the very object passed in, so it can be read once the
        // success callback has come.
        assertEquals(2, message.getSend_status());
        // The message reached the server under its id, and it was also stored in the local cache.
        assertNotNull(server.getMessage(message.getId()));
        assertEquals("hello bob", ImMessageCache.INSTANCE.getMessageById(message.getId()).getContent());

        // Changes user on the same core: log out, then sign in as the receiver.
        ImCore.INSTANCE.logout();
        signIn("bob", "b-secret");
        // The conversation with alice appears only after the receiver's session has synced, so the
        // test waits for it before reading.
        SiteClient.waitUntil(() -> ImMessageStore.INSTANCE.findConversation("alice") != null);
        QfConversation conversation = ImMessageStore.INSTANCE.findConversation("alice");
        QfMessage received = conversation.getMessageList().get(0);
        assertEquals("hello bob", received.getContent());
        // The received copy has direct 0 where the sent copy had 1, and its single message counts
        // as unread.
        assertEquals(0, received.getDirect());
        assertEquals("Alice", received.getStringExt("from_nickname"));
        assertEquals(1, conversation.getUnReadMessageCount());
        assertEquals("hello bob", ImMessageCache.INSTANCE.getRecentMessages("alice").get(0).getContent());
    }

    @Test
    public void aRecalledTextIsMarkedRecalledForTheSenderAndTheReceiver() throws Exception {
        signIn("dave", "d-secret");
        QfMessage message = new QfMessage("-1", 1, "dave", "erin", 1, 1, 1,
                System.currentTimeMillis(), "oops", "{}", 1);
        send(message);
        // Recall finishes asynchronously and changes the type of the passed message to -1, which
        // the wait polls.
        ImCore.INSTANCE.recallMessage(message);
        SiteClient.waitUntil(() -> message.getType() == -1);
        assertEquals(-1, ImMessageCache.INSTANCE.getMessageById(message.getId()).getType());

        ImCore.INSTANCE.logout();
        signIn("erin", "e-secret");
        // The receiver may get the message before its recall arrives, so the wait needs both the
        // message and its -1 type. The content still holds the original text.
        SiteClient.waitUntil(() -> ImMessageCache.INSTANCE.hasMessage(message.getId())
                && ImMessageCache.INSTANCE.getMessageById(message.getId()).getType() == -1);
        assertEquals("oops", ImMessageCache.INSTANCE.getMessageById(message.getId()).getContent());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNoSocketOpens() throws Exception {
        signIn("carol", "right");
        ImCore.INSTANCE.logout();
        account.account = "carol";
        account.password = "wrong";
        // With the wrong password, autoLogin reports through onLoginFailure, and the wait ends on
        // the first reason recorded.
        ImCore.INSTANCE.autoLogin();
        SiteClient.waitUntil(() -> !loginFailures.isEmpty());
        assertEquals("wrong password", loginFailures.get(0));
        assertFalse(ImAccountVerifier.INSTANCE.isLoggedIn());
        // The connector's static state confirms that no socket is left open.
        assertEquals(ImWebSocketConnector.STATE_DISCONNECTED, ImWebSocketConnector.getConnectState());
    }

    @Test
    public void uploadTokensComeForTheKindsAskedAndAreKeptUntilCleared() throws Exception {
        final List<UploadToken> tokens = new ArrayList<>();
        // A Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        Function1<UploadToken, Unit> onToken = token -> {
            tokens.add(token);
            return Unit.INSTANCE;
        };
        // Only images are asked for, so the token carries an image part and an empty video part.
        TokenMineType[] images = {TokenMineType.IMG};
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, images, onToken, reason -> Unit.INSTANCE);
        SiteClient.waitUntil(() -> tokens.size() == 1);
        assertFalse(tokens.get(0).getImageToken().isEmpty());
        assertTrue(tokens.get(0).getVideoToken().isEmpty());

        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, images, onToken, reason -> Unit.INSTANCE);
        SiteClient.waitUntil(() -> tokens.size() == 2);
        // A second request for the same kind is answered with the same cached object.
        assertSame(tokens.get(0), tokens.get(1));

        // After clearToken a new token is fetched, and its image token string differs from the
        // first.
        QiNiuTokenProvider.INSTANCE.clearToken();
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.CHAT, images, onToken, reason -> Unit.INSTANCE);
        SiteClient.waitUntil(() -> tokens.size() == 3);
        assertNotEquals(tokens.get(0).getImageToken(), tokens.get(2).getImageToken());
    }

    /**
     * Sends through ImMessageSender and waits for sendSuccess. sendFailure records nothing, so
     * only a success ends the wait.
     */
    private static void send(QfMessage message) throws Exception {
        final List<QfMessage> sent = new ArrayList<>();
        ImMessageSender.INSTANCE.sendMessage(1, message, new ImCore.ImSendMessageStatusListener() {
            @Override
            public void sendSuccess(QfMessage msg) {
                sent.add(msg);
            }

            @Override
            public void sendFailure(QfMessage msg, int code, String reason) {
            }
        });
        SiteClient.waitUntil(() -> !sent.isEmpty());
    }

    /**
     * The account fields are set before autoLogin, so the login uses this name and password, and
     * the call returns only once the verifier reports a login.
     */
    private void signIn(String name, String password) throws Exception {
        account.account = name;
        account.password = password;
        ImCore.INSTANCE.autoLogin();
        SiteClient.waitUntil(() -> ImAccountVerifier.INSTANCE.isLoggedIn());
    }

    /**
     * Uid and username both return the account name, so users are addressed by name, as alice and
     * bob are in the messages above.
     */
    private static class Account implements ImCore.AccountProvider {
        String account = "";
        String password = "";

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getFaceUrl() {
            return "";
        }

        @Override
        public String getPassword() {
            return password;
        }

        @Override
        public String getUid() {
            return account;
        }

        @Override
        public String getUsername() {
            return account;
        }
    }

    /**
     * A non-static inner class, so it can add to this test's loginFailures. Every other event is
     * ignored.
     */
    private class FailureRecorder implements ImCore.ImEventListener {
        @Override public void onLoginFailure(String reason) { loginFailures.add(reason); }
        @Override public void onGetTokenFailure(String reason, String usrName, String account) { }
        @Override public void onSendToken(String token) { }
        @Override public void onTokenInvalid(int code, String reason) { }
        @Override public void onLoginSuccess() { }
        @Override public void onReceiveMessageParseFailure(String reason, String text) { }
        @Override public void onMuteUpdate() { }
        @Override public void onMessageSend(String msg) { }
        @Override public void onMessageSendSuccess(QfMessage msg, String requestId) { }
        @Override public void onMessageSendFailure(int code, String msg) { }
        @Override public void onMessage(String msg) { }
        @Override public void onOpen(okhttp3.Response response) { }
        @Override public void onClosing(int code, String reason) { }
        @Override public void onClosed(int code, String reason) { }
        @Override public void onFailure(Throwable t, okhttp3.Response response) { }
        @Override public void onOtherDeviceLogin(int code, String reason) { }
        @Override public void onMessageMarkRead(QfMessage msg) { }
        @Override public void onConversationInitLocalStart() { }
        @Override public void onConversationInitLocalEnd() { }
    }
}
