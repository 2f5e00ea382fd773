/*
 * Maps PublishVideoEntity objects, each a nullable URL plus three int values, to the
 * PUBLISH_VIDEO_ENTITY table for greenDAO's AbstractDao. bindValues writes parameters 1 to 5 in
 * column order, readEntity reads the same columns from a cursor starting at an offset, and
 * updateKeyAfterInsert puts the AUTOINCREMENT row id back into the entity. Column order,
 * Properties ordinals, bind indexes and cursor offsets must change together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.PublishVideoEntity;

import app.database.DaoSession;

/**
 * DAO for table "PUBLISH_VIDEO_ENTITY".
 */
public class PublishVideoEntityDao extends AbstractDao<PublishVideoEntity, Long> {

    public static final String TABLENAME = "PUBLISH_VIDEO_ENTITY";

    /**
     * Properties of entity PublishVideoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property W = new Property(2, int.class, "w", false, "W");
        public final static Property H = new Property(3, int.class, "h", false, "H");
        /**
         * Ordinal 4 is the last column, so it binds at parameter 5 and is read at offset plus 4.
         */
        public final static Property Time_length = new Property(4, int.class, "time_length", false, "TIME_LENGTH");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config);
    }

    public PublishVideoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISH_VIDEO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT ," + // 1: url
                "\"W\" INTEGER NOT NULL ," + // 2: w
                "\"H\" INTEGER NOT NULL ," + // 3: h
                "\"TIME_LENGTH\" INTEGER NOT NULL);"); // 4: time_length
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISH_VIDEO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublishVideoEntity entity) {
        // Cleared first so that a skipped id or URL binds as SQL NULL rather than the value from
        // the previous entity using this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            // URL is the only nullable non-key column, and a null URL is simply not bound.
            stmt.bindString(2, url);
        }
        // The three int columns are NOT NULL and are bound on every call at parameters 3, 4 and 5.
        stmt.bindLong(3, entity.getW());
        stmt.bindLong(4, entity.getH());
        stmt.bindLong(5, entity.getTime_length());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublishVideoEntity entity) {
        // Same mapping as the DatabaseStatement overload; a change to one must be made to both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getW());
        stmt.bindLong(4, entity.getH());
        stmt.bindLong(5, entity.getTime_length());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PublishVideoEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and lets the three-argument overload fill it, keeping one copy
        // of the column mapping.
        PublishVideoEntity entity = new PublishVideoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PublishVideoEntity entity, int offset) {
        // With offset 0, the id is column 0, the URL column 1, and the three ints columns 2 to 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL URL is restored as null, not as an empty string.
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setW(cursor.getInt(offset + 2));
        entity.setH(cursor.getInt(offset + 3));
        entity.setTime_length(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(PublishVideoEntity entity, long rowId) {
        // Copies the generated row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PublishVideoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublishVideoEntity entity) {
        // Dereferences entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
