/*
 * Maps QfConversation objects to rows of the QF_CONVERSATION table, keyed by the text column ID.
 * createTable fixes the column order ID, IM_ID, TYPE, UN_READ_MESSAGE_COUNT. Properties, both
 * bindValues overloads and readEntity use that same order, so a column that is added or moved must
 * change in all of them together. Write statements are bound from the entity, and rows are read
 * back by cursor position from a given offset. attachEntity hands each loaded entity the session
 * this DAO was built with.
 */
package com.qfim.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;

import im.db.QfDaoSession;

/**
 * DAO for table "QF_CONVERSATION".
 */
public class QfConversationDao extends AbstractDao<QfConversation, String> {

    public static final String TABLENAME = "QF_CONVERSATION";

    /**
     * Properties of entity QfConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals are 0-based cursor positions, while the bind indexes in bindValues are
         * 1-based, so Id is ordinal 0 but bind index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ImId = new Property(1, String.class, "imId", false, "IM_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property UnReadMessageCount = new Property(3, int.class, "unReadMessageCount", false, "UN_READ_MESSAGE_COUNT");
    }

    public QfConversationDao(DaoConfig config) {
        super(config);
    }

    private QfDaoSession daoSession;

    public QfConversationDao(DaoConfig config, QfDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QF_CONVERSATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IM_ID\" TEXT ," + // 1: imId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"UN_READ_MESSAGE_COUNT\" INTEGER NOT NULL);"); // 3: unReadMessageCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QF_CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfConversation entity) {
        // Clearing first matters because a null id or imId is skipped rather than bound. Without
        // it, a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(2, imId);
        }
        // Type and the unread count are primitives and are always bound, matching the NOT NULL
        // columns in createTable.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getUnReadMessageCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QfConversation entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(2, imId);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getUnReadMessageCount());
    }

    @Override
    protected final void attachEntity(QfConversation entity) {
        super.attachEntity(entity);
        // Stores the session on the entity. this.daoSession is null when the one-argument
        // constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public QfConversation readEntity(Cursor cursor, int offset) {
        QfConversation entity = new QfConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QfConversation entity, int offset) {
        // Each column is read at offset + ordinal from Properties; with offset 4, for example,
        // IM_ID is read from position 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setUnReadMessageCount(cursor.getInt(offset + 3));
     }

    @Override
    protected final String updateKeyAfterInsert(QfConversation entity, long rowId) {
        // The key is the entity's own text id, so the SQLite row id from the insert is ignored and
        // nothing is written back.
        return entity.getId();
    }

    @Override
    public String getKey(QfConversation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QfConversation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
