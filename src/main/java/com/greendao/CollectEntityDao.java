/*
 * Maps CollectEntity objects to the COLLECT_ENTITY table through greenDAO's AbstractDao, which
 * calls the bind, read and key overrides during its insert, update, load and delete operations.
 * The Properties ordinals set the column order shared by the DDL, both bindValues overloads
 * (parameter index is ordinal plus one) and readEntity (column is offset plus ordinal). posid and
 * viewTime are primitives kept in NOT NULL columns, while id and the two text fields may be null.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.CollectEntity;

import app.database.DaoSession;

/**
 * DAO for table "COLLECT_ENTITY".
 */
public class CollectEntityDao extends AbstractDao<CollectEntity, Long> {

    public static final String TABLENAME = "COLLECT_ENTITY";

    /**
     * Properties of entity CollectEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive int, so its column is declared NOT NULL and the value is always bound.
         */
        public final static Property Posid = new Property(1, int.class, "posid", false, "POSID");
        public final static Property ViewTime = new Property(2, long.class, "viewTime", false, "VIEW_TIME");
        public final static Property IsUpload = new Property(3, String.class, "isUpload", false, "IS_UPLOAD");
        public final static Property IsUploadQf = new Property(4, String.class, "isUploadQf", false, "IS_UPLOAD_QF");
    }

    public CollectEntityDao(DaoConfig config) {
        super(config);
    }

    public CollectEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from giving a new row the id of a deleted one.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POSID\" INTEGER NOT NULL ," + // 1: posid
                "\"VIEW_TIME\" INTEGER NOT NULL ," + // 2: viewTime
                "\"IS_UPLOAD\" TEXT ," + // 3: isUpload
                "\"IS_UPLOAD_QF\" TEXT);"); // 4: isUploadQf
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectEntity entity) {
        // Clearing makes every unbound parameter NULL, which the null checks below depend on.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check is needed because both getters return primitives; viewTime is bound as a
        // 64-bit integer at parameter 3.
        stmt.bindLong(2, entity.getPosid());
        stmt.bindLong(3, entity.getViewTime());

        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(4, isUpload);
        }

        String isUploadQf = entity.getIsUploadQf();
        if (isUploadQf != null) {
            stmt.bindString(5, isUploadQf);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same values to the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPosid());
        stmt.bindLong(3, entity.getViewTime());

        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(4, isUpload);
        }

        String isUploadQf = entity.getIsUploadQf();
        if (isUploadQf != null) {
            stmt.bindString(5, isUploadQf);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first of this entity's columns, yielding null when the cell is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectEntity readEntity(Cursor cursor, int offset) {
        CollectEntity entity = new CollectEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without isNull checks because the schema declares these two columns NOT NULL.
        entity.setPosid(cursor.getInt(offset + 1));
        entity.setViewTime(cursor.getLong(offset + 2));
        entity.setIsUpload(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsUploadQf(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(CollectEntity entity, long rowId) {
        // Copies the new row id into the entity; after this, hasKey returns true for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectEntity entity) {
        // Null-safe, whereas hasKey dereferences the entity without a check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectEntity entity) {
        // The entity must be non-null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so AbstractDao may set fields such as the id on these entities.
        return true;
    }

}
