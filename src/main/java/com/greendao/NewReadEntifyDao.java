/*
 * Maps NewReadEntify objects to the NEW_READ_ENTIFY table for greenDAO's AbstractDao. bindValues
 * turns an entity into statement parameters 1 to 3, readEntity rebuilds one from cursor columns
 * starting at an offset, and updateKeyAfterInsert stores the generated row id. The tag and time
 * values are read and written as fields on the entity, while the id goes through getId and setId.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.NewReadEntify;

import app.database.DaoSession;

/**
 * DAO for table "NEW_READ_ENTIFY".
 */
public class NewReadEntifyDao extends AbstractDao<NewReadEntify, Long> {

    public static final String TABLENAME = "NEW_READ_ENTIFY";

    /**
     * Properties of entity NewReadEntify.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, the column name Android's CursorAdapter expects.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        /**
         * A primitive long, so the column is NOT NULL and neither the write nor the read path has
         * a null branch for it.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public NewReadEntifyDao(DaoConfig config) {
        super(config);
    }

    public NewReadEntifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_READ_ENTIFY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAG\" TEXT ," + // 1: tag
                "\"TIME\" INTEGER NOT NULL);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_READ_ENTIFY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewReadEntify entity) {
        // Cleared first so that a null tag binds as SQL NULL rather than the tag left over from
        // the previous entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tag = entity.tag;
        if (tag != null) {
            stmt.bindString(2, tag);
        }
        // Always bound, because a primitive long cannot be null.
        stmt.bindLong(3, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewReadEntify entity) {
        // Must bind the same indexes as the DatabaseStatement overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tag = entity.tag;
        if (tag != null) {
            stmt.bindString(2, tag);
        }
        stmt.bindLong(3, entity.time);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewReadEntify readEntity(Cursor cursor, int offset) {
        // Delegates to the three-argument overload, so the column mapping is written in one place
        // only.
        NewReadEntify entity = new NewReadEntify();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewReadEntify entity, int offset) {
        // With offset 0, the id comes from column 0, tag from column 1 and time from column 2.
        // Only the first two can be NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.tag = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.time = cursor.getLong(offset + 2);
     }

    @Override
    protected final Long updateKeyAfterInsert(NewReadEntify entity, long rowId) {
        // When the id was null at insert, AUTOINCREMENT chose the key; that row id is copied back
        // here and also returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewReadEntify entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewReadEntify entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
