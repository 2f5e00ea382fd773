package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quadalio.qfim.db.dbhelper.DbOpenHelper;

import app.dao.DbManager;

import im.db.QfDaoMaster;
import im.db.QfDaoSession;

import java.util.HashMap;
import java.util.Map;

public class DatabaseManager {

    public static final String DB_NAME = "quadalio1_5.db";
    public static Context context;
    public static String dbName;

    public static SQLiteDatabase database;
    public static DbOpenHelper helper;
    public static Map<String, QfDaoSession> sessions;

    /**
     * This does not close the open database; getSession then builds new sessions, each closing the
     * previous handle.
     */
    public static void clearSessions(){
        if(sessions != null){
            sessions.clear();
        }
    }

    /**
     * Each user gets a separate file, im_<userId>.db; context comes from init or initWithName.
     */
    public static QfDaoMaster createSession(String userId) {
        helper = new DbOpenHelper(context, "im_" + userId + ".db");

        // only one user database stays open at a time
        if(database != null){
            database.close();
            clearSessions();
        }

        database = helper.getWritableDatabase();

        return new QfDaoMaster(database);
    }

    public static QfDaoSession getSession(String userId) {
        if(sessions == null){
            sessions = new HashMap<>();
        }

        // A request opens a database only when no session is cached for the user; later requests
        // reuse the cached session until another user's database replaces it.
        if(!sessions.containsKey(userId)){
            QfDaoMaster master = createSession(userId);
            QfDaoSession session = master.newSession();
            sessions.put(userId, session);
            return session;
        }

        return sessions.get(userId);

    }

    public static void init(Context context) {
        initWithName(context, DB_NAME);
    }

    public static void initWithName(Context context, String name) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // The application context is kept so that a short-lived context is not held in a static
        // field.
        DatabaseManager.context = context.getApplicationContext();
        DatabaseManager.dbName = name;
        // The app's own tables live in the file of this name; the chat store opens one per user.
        DbManager.init(context, name);
    }

}
