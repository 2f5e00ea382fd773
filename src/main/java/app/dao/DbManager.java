/*
 * Owns the process-wide greenDAO database objects. init records the application context and the
 * file name, getDaoMaster opens that file writable on first need, and getDaoSession caches one
 * session over it. init must run first, because both values stay null until then and the open
 * helper is built from them. A second, password-opened database on the DB_NAME_V5_0 file is
 * reached through getSecondarySession, which builds a new helper, master and session on each call
 * and caches none of them. enableDebugLogs turns on greenDAO's SQL and bound-value logging for all
 * query builders.
 */
package app.dao;

import android.content.Context;

import app.database.DaoMaster;
import app.database.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class DbManager {
    public static Context appContext;
    public static String dbName;


    public static final String DB_NAME_V1_5 = "quadalio1_5.db";
    public static final String DB_NAME_V5_0 = "quadalio5_0.db";

    public static DaoMaster daoMaster;
    public static DaoSession daoSession;

    public static void enableDebugLogs() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    /**
     * 获取DaoMaster
     *
     * @return DaoMaster --
     */
    public static DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DbOpenHelper openHelper = new DbOpenHelper(appContext, dbName);
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        }
        return daoMaster;
    }


    public static DaoMaster getSecondaryMaster() {
        // encrypted database opened with a password
        DatabaseOpenHelper sd = new DbOpenHelper(appContext, DbManager.DB_NAME_V5_0);
        return new DaoMaster(sd.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER"));
    }

    /**
     * 获取DaoSession
     *
     * @return DaoSession --
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static DaoSession getSecondarySession() {
        return getSecondaryMaster().newSession();
    }


    public static void init(Context context) {
        init(context, DB_NAME_V1_5);
    }

    public static void init(Context context, String dbName) {
        if (context == null)
            throw new IllegalArgumentException("context can't be null");
        // Stores the application context rather than the caller's context, so a passed Activity is
        // not held by this static field.
        appContext = context.getApplicationContext();
        DbManager.dbName = dbName;

    }
}
