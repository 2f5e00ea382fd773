/*
 * Maps ForumQiNiuKeyEntity objects to the FORUM_QI_NIU_KEY_ENTITY table for greenDAO's
 * AbstractDao, which calls these overrides during inserts, updates, loads and deletes. The six
 * columns follow the Properties ordinals: bindValues uses ordinal plus one as the parameter index,
 * and readEntity reads column offset plus ordinal, so the DDL, both bind overloads and readEntity
 * must change together. id, itemId and path are nullable and handled with null checks, while type,
 * duration and status are primitive ints kept in NOT NULL columns.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import app.database.DaoSession;

/**
 * DAO for table "FORUM_QI_NIU_KEY_ENTITY".
 */
public class ForumQiNiuKeyEntityDao extends AbstractDao<ForumQiNiuKeyEntity, Long> {

    public static final String TABLENAME = "FORUM_QI_NIU_KEY_ENTITY";

    /**
     * Properties of entity ForumQiNiuKeyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A nullable Long, unlike the three int fields after path.
         */
        public final static Property ItemId = new Property(1, Long.class, "itemId", false, "ITEM_ID");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
    }

    public ForumQiNiuKeyEntityDao(DaoConfig config) {
        super(config);
    }

    public ForumQiNiuKeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ITEM_ID has no NOT NULL and no foreign-key clause, so it may hold any integer or NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM_QI_NIU_KEY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_ID\" INTEGER ," + // 1: itemId
                "\"PATH\" TEXT ," + // 2: path
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"STATUS\" INTEGER NOT NULL);"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM_QI_NIU_KEY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ForumQiNiuKeyEntity entity) {
        // Clearing first makes each null field skipped below bind as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // itemId is bound with bindLong at parameter 2 only when it is non-null.
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(2, itemId);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // The three ints go to parameters 4 to 6 without checks, since they can never be null.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ForumQiNiuKeyEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in the
        // same order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(2, itemId);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset plus 0, returning null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ForumQiNiuKeyEntity readEntity(Cursor cursor, int offset) {
        ForumQiNiuKeyEntity entity = new ForumQiNiuKeyEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ForumQiNiuKeyEntity entity, int offset) {
        // With offset 2, path is read from column 4 and status from column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull checks from here on, because the NOT NULL schema guarantees these cells hold a
        // value.
        entity.setType(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(ForumQiNiuKeyEntity entity, long rowId) {
        // Stores the assigned row id in the entity and returns it as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ForumQiNiuKeyEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ForumQiNiuKeyEntity entity) {
        // The entity must be non-null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so AbstractDao may write the id into these entities after insert.
        return true;
    }

}
