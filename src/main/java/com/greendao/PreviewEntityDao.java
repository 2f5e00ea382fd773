/*
 * Maps PreviewEntity objects to the PREVIEW_ENTITY table for greenDAO's AbstractDao. Besides the
 * key, all six columns are NOT NULL integers backed by primitive fields, which bindValues and
 * readEntity access directly. As a result, only the id ever needs a null branch. A null id is left
 * to AUTOINCREMENT on insert, and updateKeyAfterInsert copies the assigned value back.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.PreviewEntity;

import app.database.DaoSession;

/**
 * DAO for table "PREVIEW_ENTITY".
 */
public class PreviewEntityDao extends AbstractDao<PreviewEntity, Long> {

    public static final String TABLENAME = "PREVIEW_ENTITY";

    /**
     * Properties of entity PreviewEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Fid = new Property(2, int.class, "fid", false, "FID");
        public final static Property Source = new Property(3, int.class, "source", false, "SOURCE");
        /**
         * Both the Java name source_id and the column SOURCE_ID keep the underscore, and query
         * code refers to this constant by that exact name.
         */
        public final static Property Source_id = new Property(4, int.class, "source_id", false, "SOURCE_ID");
        /**
         * Timeline is the only long among the non-key fields; the others are ints.
         */
        public final static Property Timeline = new Property(5, long.class, "timeline", false, "TIMELINE");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
    }

    public PreviewEntityDao(DaoConfig config) {
        super(config);
    }

    public PreviewEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PREVIEW_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"FID\" INTEGER NOT NULL ," + // 2: fid
                "\"SOURCE\" INTEGER NOT NULL ," + // 3: source
                "\"SOURCE_ID\" INTEGER NOT NULL ," + // 4: source_id
                "\"TIMELINE\" INTEGER NOT NULL ," + // 5: timeline
                "\"DURATION\" INTEGER NOT NULL);"); // 6: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREVIEW_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreviewEntity entity) {
        // Cleared because the statement is reused. Here only a null id relies on that, since every
        // other parameter is bound on every call.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are widened to long by bindLong, and an SQLite INTEGER holds them without
        // loss.
        stmt.bindLong(2, entity.uid);
        stmt.bindLong(3, entity.fid);
        stmt.bindLong(4, entity.source);
        stmt.bindLong(5, entity.source_id);
        stmt.bindLong(6, entity.timeline);
        stmt.bindLong(7, entity.duration);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PreviewEntity entity) {
        // Keep identical to the DatabaseStatement overload; both bind parameters 1 to 7 in column
        // order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.uid);
        stmt.bindLong(3, entity.fid);
        stmt.bindLong(4, entity.source);
        stmt.bindLong(5, entity.source_id);
        stmt.bindLong(6, entity.timeline);
        stmt.bindLong(7, entity.duration);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PreviewEntity readEntity(Cursor cursor, int offset) {
        PreviewEntity entity = new PreviewEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PreviewEntity entity, int offset) {
        // Columns are offset plus ordinal, so at offset 0 UID is column 1 and DURATION is column
        // 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.uid = cursor.getInt(offset + 1);
        entity.fid = cursor.getInt(offset + 2);
        entity.source = cursor.getInt(offset + 3);
        entity.source_id = cursor.getInt(offset + 4);
        // Read with getLong to match the long field, while the other fields use getInt.
        entity.timeline = cursor.getLong(offset + 5);
        entity.duration = cursor.getInt(offset + 6);
     }

    @Override
    protected final Long updateKeyAfterInsert(PreviewEntity entity, long rowId) {
        // Stores the generated row id in the entity so later updates target the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PreviewEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreviewEntity entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
