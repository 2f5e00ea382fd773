/*
 * Hands out DAOs and cached DAO holders for a user, each built on the per-user session that
 * DatabaseManager caches. Each holder field keeps a single holder for a single user, so asking for
 * another user id replaces the stored holder. clearAll drops both holders and the cached sessions,
 * so the next request opens the user's database again.
 */
package app.db;

import com.qfim.greendao.QfConversationDao;
import com.qfim.greendao.QfMessageDao;

import daoholder.ConversationDaoHolder;
import daoholder.MessageDaoHolder;

public class DaoManager {
    public static QfConversationDao conversationDao(String userId) {
        return DatabaseManager.getSession(userId).getConversationDao();
    }

    public static QfMessageDao messageDao(String userId) {
        return DatabaseManager.getSession(userId).getMessageDao();
    }

    public static MessageDaoHolder messageHolder;
    public static MessageDaoHolder getMessageHolder(String userId) {
        // Rebuilds when there is no holder, its user id is null, or it belongs to another user;
        // the null check keeps equals from being called on a null id.
        if (messageHolder == null || messageHolder.getUserId() == null || !messageHolder.getUserId().equals(userId)) {
            messageHolder = new MessageDaoHolder(messageDao(userId), userId);
        }
        return messageHolder;
    }

    public static ConversationDaoHolder conversationHolder;
    public static ConversationDaoHolder getConversationHolder(String userId) {
        if (conversationHolder == null || conversationHolder.getUserId() == null || !conversationHolder.getUserId().equals(userId)) {
            conversationHolder = new ConversationDaoHolder(conversationDao(userId), userId);
        }
        return conversationHolder;
    }

    /**
     * Drops only the conversation holder; the message holder and the cached session stay, so the
     * next getConversationHolder builds a new holder on the same session.
     */
    public static void clearConversationHolder(){
        conversationHolder = null;
    }

    /**
     * Clears both holders and the database sessions.
     */
    public static void clearAll(){
        messageHolder = null;
        conversationHolder = null;
        DatabaseManager.clearSessions();
    }
}
