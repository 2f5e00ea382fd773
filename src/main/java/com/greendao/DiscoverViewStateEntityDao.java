/*
 * Maps DiscoverViewStateEntity objects, each holding a url, a scrollY and a page value, to the
 * DISCOVER_VIEW_STATE_ENTITY table for greenDAO's AbstractDao to use during inserts, updates,
 * loads and deletes. The Properties ordinals fix the column order shared by the DDL, bindValues
 * (parameter index is ordinal plus one) and readEntity (column is offset plus ordinal). URL is
 * declared UNIQUE, so at most one row exists for each non-null URL.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.DiscoverViewStateEntity;

import app.database.DaoSession;

/**
 * DAO for table "DISCOVER_VIEW_STATE_ENTITY".
 */
public class DiscoverViewStateEntityDao extends AbstractDao<DiscoverViewStateEntity, Long> {

    public static final String TABLENAME = "DISCOVER_VIEW_STATE_ENTITY";

    /**
     * Properties of entity DiscoverViewStateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, the column declared UNIQUE in createTable.
         */
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property ScrollY = new Property(2, int.class, "scrollY", false, "SCROLL_Y");
        public final static Property Page = new Property(3, int.class, "page", false, "PAGE");
    }

    public DiscoverViewStateEntityDao(DaoConfig config) {
        super(config);
    }

    public DiscoverViewStateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because URL is UNIQUE, a plain insert whose URL is already stored fails with a
        // constraint error, while SQLite still lets several rows hold a NULL URL.
        db.execSQL("CREATE TABLE " + constraint + "\"DISCOVER_VIEW_STATE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT UNIQUE ," + // 1: url
                "\"SCROLL_Y\" INTEGER NOT NULL ," + // 2: scrollY
                "\"PAGE\" INTEGER NOT NULL);"); // 3: page
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCOVER_VIEW_STATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiscoverViewStateEntity entity) {
        // Clears old bindings so a null id or url is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        // scrollY and page are primitives, bound unconditionally to parameters 3 and 4.
        stmt.bindLong(3, entity.getScrollY());
        stmt.bindLong(4, entity.getPage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiscoverViewStateEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind
        // identical indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getScrollY());
        stmt.bindLong(4, entity.getPage());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id cell at the entity's first column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DiscoverViewStateEntity readEntity(Cursor cursor, int offset) {
        DiscoverViewStateEntity entity = new DiscoverViewStateEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiscoverViewStateEntity entity, int offset) {
        // With offset 0 the columns read are 0 to 3; only id and url are checked for NULL, since
        // the other two are NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScrollY(cursor.getInt(offset + 2));
        entity.setPage(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(DiscoverViewStateEntity entity, long rowId) {
        // Puts the assigned row id into the entity so later updates target the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiscoverViewStateEntity entity) {
        // Returns null rather than throwing for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiscoverViewStateEntity entity) {
        // Dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so AbstractDao may assign the id after insert.
        return true;
    }

}
