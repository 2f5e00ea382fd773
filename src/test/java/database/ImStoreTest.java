/*
 * Saves one conversation and its two messages into the IM store for user "42". It then clears the
 * DAO session's identity scopes so the next query builds fresh objects from the database. The test
 * checks that the conversation reads back with its messages ordered by send time, oldest first,
 * even though they were given newest first.
 */
package database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.db.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImStoreTest {

    @Test
    public void aConversationReadFromTheUsersStoreBringsItsMessagesOldestFirst() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        QfConversation conversation = new QfConversation();
        conversation.setId("c1");
        // Messages are supplied newest first (2000 before 1000), so the order read back cannot
        // come from insertion order.
        conversation.setMessageList(Arrays.asList(message("m2", 2000L, "later"), message("m1", 1000L, "first")));
        // The conversation and its messages go through separate helpers; each message carries
        // conversation "c1", the conversation's id.
        ImDbManager.getQfConversationHelper("42").save(conversation);
        ImDbManager.getQfMessageHelper("42").saveAll(conversation.getMessageList());

        // Without this, queryAll could return the objects cached from the save, and their list
        // would keep the supplied order.
        ImDbManager.getDaoSession("42").clearIdentityScopes();
        List<QfConversation> stored = ImDbManager.getQfConversationHelper("42").queryAll();
        assertEquals(1, stored.size());
        List<QfMessage> messages = stored.get(0).getMessageList();
        assertEquals(2, messages.size());
        assertEquals("first", messages.get(0).getContent());
        // The second message is the one sent at 2000, after "first" at 1000.
        assertEquals(2000L, messages.get(1).getSend_time());
    }

    private static QfMessage message(String id, long sendTime, String content) {
        QfMessage message = new QfMessage();
        message.setId(id);
        message.setConversation("c1");
        message.setSend_time(sendTime);
        message.setContent(content);
        return message;
    }
}
