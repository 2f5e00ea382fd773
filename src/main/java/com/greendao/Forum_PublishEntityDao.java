/*
 * Maps Forum_PublishEntity objects to a SQLite table whose only column is an autoincrement _id,
 * through greenDAO's AbstractDao. Binding writes at most parameter 1, reading fills only the id,
 * and an insert copies the new row id back into the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.Forum_PublishEntity;

import app.database.DaoSession;

/**
 * DAO for table "FORUM_PUBLISH_ENTITY".
 */
public class Forum_PublishEntityDao extends AbstractDao<Forum_PublishEntity, Long> {

    public static final String TABLENAME = "FORUM_PUBLISH_ENTITY";

    /**
     * Properties of entity Forum_PublishEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the sole property; ordinal 0 means parameter 1 in bindValues and column offset + 0
         * in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public Forum_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    public Forum_PublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With only the key column, each inserted row just records a fresh _id.
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM_PUBLISH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM_PUBLISH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Forum_PublishEntity entity) {
        // Clearing the reused statement first keeps a previous entity's id from staying bound when
        // this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert gets a new id from SQLite; a set id such
        // as 7 is written as _id 7.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Forum_PublishEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong cannot report a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Forum_PublishEntity readEntity(Cursor cursor, int offset) {
        Forum_PublishEntity entity = new Forum_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Forum_PublishEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(Forum_PublishEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity now reports hasKey as true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Forum_PublishEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Forum_PublishEntity entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
