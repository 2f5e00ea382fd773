package database;

import com.quadalio.qfim.db.dbhelper.DbOpenHelper;

import app.db.DaoManager;
import app.db.DatabaseManager;
import daoholder.ConversationDaoHolder;
import daoholder.MessageDaoHolder;
import im.db.QfDaoSession;

/**
 * The chat store of an IM account: its session, tables and open helper, through DatabaseManager
 * and DaoManager.
 */
public class ImDbManager {

    public static QfDaoSession getDaoSession(String imId) {
        return DatabaseManager.getSession(imId);
    }

    public static DbOpenHelper getQfDatabaseHelper(String imId) {
        DatabaseManager.getSession(imId);
        return DatabaseManager.helper;
    }

    public static MessageDaoHolder getQfMessageHelper(String imId) {
        return DaoManager.getMessageHolder(imId);
    }

    public static ConversationDaoHolder getQfConversationHelper(String imId) {
        return DaoManager.getConversationHolder(imId);
    }

    /**
     * Closes the open chat database; clear then drops the sessions and holders built on it, so the
     * next sign-in (the same account too) opens it again.
     */
    public static void close() {
        if (DatabaseManager.database != null) {
            DatabaseManager.database.close();
        }
    }

    public static void clear() {
        DaoManager.clearAll();
        DaoManager.clearConversationHolder();
    }
}
