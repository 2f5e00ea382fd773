/*
 * Sets up the greenDAO database for conversations and messages: the master registers both DAO
 * classes at schema version 37, and each QfDaoSession it creates reads the configs that
 * registration produced. The open helpers create both tables on a fresh database and, on an
 * upgrade, drop and recreate them, so stored rows are lost on upgrade. newDevSession runs these
 * steps in order: it opens a writable database, wraps it in a master and returns a session with
 * session-scoped identity caching.
 */
package im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qfim.greendao.QfConversationDao;
import com.qfim.greendao.QfMessageDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;

public class QfDaoMaster extends AbstractDaoMaster {
    /**
     * This value goes to both the helper and AbstractDaoMaster, and raising it makes existing
     * databases run onUpgrade, which wipes both tables.
     */
    public static final int SCHEMA_VERSION = 37;

    public static void createAllTables(Database db, boolean ifNotExists) {
        QfConversationDao.createTable(db, ifNotExists);
        QfMessageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        QfConversationDao.dropTable(db, ifExists);
        QfMessageDao.dropTable(db, ifExists);
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, null, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        // Creates all tables.
        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    public static class OpenHelper extends BaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        public OpenHelper(Context context, String name, int flags) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The drop uses IF EXISTS so a schema with missing tables does not fail, and onCreate
            // then recreates the tables without IF NOT EXISTS because they were just removed.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public QfDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public static QfDaoSession newDevSession(Context context, String name) {
        Database db = new OpenHelper(context, name, 0).getWritableDb();
        QfDaoMaster master = new QfDaoMaster(db);
        return master.newSession();
    }

    /**
     * Registration fills daoConfigMap, and both newSession overloads hand that map on, so it must
     * happen here before any session exists.
     */
    public QfDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(QfConversationDao.class);
        registerDaoClass(QfMessageDao.class);
    }

    @Override
    public QfDaoSession newSession() {
        return new QfDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public QfDaoSession newSession(IdentityScopeType type) {
        return new QfDaoSession(db, type, daoConfigMap);
    }

}
