/*
 * Maps SearchHistoryItemEntity objects, each a keyword string and an int uid, to the
 * SEARCH_HISTORY_ITEM_ENTITY table for greenDAO's AbstractDao. bindValues writes parameters 1 to 3
 * in column order, readEntity reads them back from a cursor starting at an offset, and
 * updateKeyAfterInsert puts the AUTOINCREMENT row id into the entity after an insert. Nothing here
 * prevents duplicate keywords; each insert creates a new row with a new id.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.SearchHistoryItemEntity;

import app.database.DaoSession;

/**
 * DAO for table "SEARCH_HISTORY_ITEM_ENTITY".
 */
public class SearchHistoryItemEntityDao extends AbstractDao<SearchHistoryItemEntity, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_ITEM_ENTITY";

    /**
     * Properties of entity SearchHistoryItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        /**
         * A primitive int, so UID is NOT NULL and is bound and read without a null check.
         */
        public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
    }

    public SearchHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT ," + // 1: keyword
                "\"UID\" INTEGER NOT NULL);"); // 2: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryItemEntity entity) {
        // Cleared first so that a skipped id or keyword becomes SQL NULL instead of the value from
        // the last entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        // A null keyword is stored as SQL NULL and read back as null, not as an empty string.
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Always bound because uid is a primitive, and the NOT NULL column requires a value.
        stmt.bindLong(3, entity.getUid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryItemEntity entity) {
        // Must mirror the DatabaseStatement overload index for index.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        stmt.bindLong(3, entity.getUid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryItemEntity readEntity(Cursor cursor, int offset) {
        // Delegates to the three-argument overload so the mapping lives in one place.
        SearchHistoryItemEntity entity = new SearchHistoryItemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryItemEntity entity, int offset) {
        // At offset 0, the id is column 0, the keyword column 1 and the uid column 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryItemEntity entity, long rowId) {
        // The key chosen by AUTOINCREMENT is written back, so later updates and deletes of this
        // object hit its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryItemEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryItemEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
