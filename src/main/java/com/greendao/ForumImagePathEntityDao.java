/*
 * Maps ForumImagePathEntity objects to the FORUM_IMAGE_PATH_ENTITY table for greenDAO's
 * AbstractDao, which calls these overrides when inserting, updating, loading and deleting. All
 * three fields are nullable, so every bind is guarded by a null check and every read by an isNull
 * check. The Properties ordinals set the shared column order: the bind index is the ordinal plus
 * one, and the cursor column is offset plus ordinal.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.ForumImagePathEntity;

import app.database.DaoSession;

/**
 * DAO for table "FORUM_IMAGE_PATH_ENTITY".
 */
public class ForumImagePathEntityDao extends AbstractDao<ForumImagePathEntity, Long> {

    public static final String TABLENAME = "FORUM_IMAGE_PATH_ENTITY";

    /**
     * Properties of entity ForumImagePathEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        /**
         * A boxed Long in a nullable INTEGER column and not a primary key, so null is a value that
         * can be stored.
         */
        public final static Property ForumPublish = new Property(2, Long.class, "forumPublish", false, "FORUM_PUBLISH");
    }

    public ForumImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public ForumImagePathEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FORUM_PUBLISH has no NOT NULL, matching the nullable Long field.
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM_IMAGE_PATH_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PATH\" TEXT ," + // 1: path
                "\"FORUM_PUBLISH\" INTEGER);"); // 2: forumPublish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM_IMAGE_PATH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ForumImagePathEntity entity) {
        // Resets every parameter to NULL so that fields skipped below stay NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        // Bound as an integer at parameter 3 only when present; otherwise the NULL left by
        // clearBindings remains.
        Long forumPublish = entity.getForumPublish();
        if (forumPublish != null) {
            stmt.bindLong(3, forumPublish);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ForumImagePathEntity entity) {
        // Same steps as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        Long forumPublish = entity.getForumPublish();
        if (forumPublish != null) {
            stmt.bindLong(3, forumPublish);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the entity's first column, or null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ForumImagePathEntity readEntity(Cursor cursor, int offset) {
        ForumImagePathEntity entity = new ForumImagePathEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ForumImagePathEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The isNull check turns a NULL cell into a null Long, independent of what getLong would
        // return for it.
        entity.setForumPublish(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(ForumImagePathEntity entity, long rowId) {
        // Writes the new row id into the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ForumImagePathEntity entity) {
        // Null-safe, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ForumImagePathEntity entity) {
        // Needs a non-null entity; false until an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, allowing AbstractDao to set the id on these entities.
        return true;
    }

}
