/*
 * Maps ColumnEditEntity objects to the COLUMN_EDIT_ENTITY table for greenDAO's AbstractDao, which
 * drives these overrides during inserts, updates, loads and deletes. The eleven columns follow the
 * ordinals in Properties. In readEntity the ordinal is the cursor offset, and in bindValues the
 * ordinal plus one is the statement index, so the DDL, the Properties list, both bind overloads
 * and readEntity must keep one order. The five int fields and the boolean sit in NOT NULL INTEGER
 * columns and are always bound, while id and the four strings may be null. The boolean is_delete
 * is stored as the integer 1 or 0.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.ColumnEditEntity;

import app.database.DaoSession;

/**
 * DAO for table "COLUMN_EDIT_ENTITY".
 */
public class ColumnEditEntityDao extends AbstractDao<ColumnEditEntity, Long> {

    public static final String TABLENAME = "COLUMN_EDIT_ENTITY";

    /**
     * Properties of entity ColumnEditEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key; the rest use ordinals 1 through
         * 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Col_id = new Property(1, int.class, "col_id", false, "COL_ID");
        public final static Property Col_name = new Property(2, String.class, "col_name", false, "COL_NAME");
        public final static Property Col_type = new Property(3, int.class, "col_type", false, "COL_TYPE");
        public final static Property Col_sort = new Property(4, int.class, "col_sort", false, "COL_SORT");
        public final static Property Col_extra = new Property(5, String.class, "col_extra", false, "COL_EXTRA");
        public final static Property Is_top = new Property(6, int.class, "is_top", false, "IS_TOP");
        public final static Property Is_recommend = new Property(7, int.class, "is_recommend", false, "IS_RECOMMEND");
        /**
         * Declared boolean but stored in an INTEGER column; bindValues and readEntity convert
         * between the two.
         */
        public final static Property Is_delete = new Property(8, boolean.class, "is_delete", false, "IS_DELETE");
        public final static Property Belong_cid = new Property(9, String.class, "belong_cid", false, "BELONG_CID");
        public final static Property Belong_tabid = new Property(10, String.class, "belong_tabid", false, "BELONG_TABID");
    }

    public ColumnEditEntityDao(DaoConfig config) {
        super(config);
    }

    public ColumnEditEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns match the primitive int and boolean fields, which can never hold
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"COLUMN_EDIT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COL_ID\" INTEGER NOT NULL ," + // 1: col_id
                "\"COL_NAME\" TEXT ," + // 2: col_name
                "\"COL_TYPE\" INTEGER NOT NULL ," + // 3: col_type
                "\"COL_SORT\" INTEGER NOT NULL ," + // 4: col_sort
                "\"COL_EXTRA\" TEXT ," + // 5: col_extra
                "\"IS_TOP\" INTEGER NOT NULL ," + // 6: is_top
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 7: is_recommend
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 8: is_delete
                "\"BELONG_CID\" TEXT ," + // 9: belong_cid
                "\"BELONG_TABID\" TEXT);"); // 10: belong_tabid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLUMN_EDIT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColumnEditEntity entity) {
        // Resetting all parameters to NULL makes a skipped null string land as NULL instead of a
        // value left over from an earlier bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without a null check; col_id goes to parameter 2 because its
        // ordinal is 1.
        stmt.bindLong(2, entity.getCol_id());

        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(3, col_name);
        }
        stmt.bindLong(4, entity.getCol_type());
        stmt.bindLong(5, entity.getCol_sort());

        String col_extra = entity.getCol_extra();
        if (col_extra != null) {
            stmt.bindString(6, col_extra);
        }
        stmt.bindLong(7, entity.getIs_top());
        stmt.bindLong(8, entity.getIs_recommend());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.is_delete() ? 1L: 0L);

        String belong_cid = entity.getBelong_cid();
        if (belong_cid != null) {
            stmt.bindString(10, belong_cid);
        }

        String belong_tabid = entity.getBelong_tabid();
        if (belong_tabid != null) {
            stmt.bindString(11, belong_tabid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ColumnEditEntity entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; both
        // must stay in step with the Properties ordinals.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCol_id());

        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(3, col_name);
        }
        stmt.bindLong(4, entity.getCol_type());
        stmt.bindLong(5, entity.getCol_sort());

        String col_extra = entity.getCol_extra();
        if (col_extra != null) {
            stmt.bindString(6, col_extra);
        }
        stmt.bindLong(7, entity.getIs_top());
        stmt.bindLong(8, entity.getIs_recommend());
        stmt.bindLong(9, entity.is_delete() ? 1L: 0L);

        String belong_cid = entity.getBelong_cid();
        if (belong_cid != null) {
            stmt.bindString(10, belong_cid);
        }

        String belong_tabid = entity.getBelong_tabid();
        if (belong_tabid != null) {
            stmt.bindString(11, belong_tabid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset plus 0, giving null when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ColumnEditEntity readEntity(Cursor cursor, int offset) {
        ColumnEditEntity entity = new ColumnEditEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ColumnEditEntity entity, int offset) {
        // The column index is offset plus ordinal: with offset 0, col_sort is column 4 and
        // belong_tabid column 10; only id and the four strings are checked for NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCol_id(cursor.getInt(offset + 1));
        entity.setCol_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCol_type(cursor.getInt(offset + 3));
        entity.setCol_sort(cursor.getInt(offset + 4));
        entity.setCol_extra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_top(cursor.getInt(offset + 6));
        entity.setIs_recommend(cursor.getInt(offset + 7));
        // Any nonzero value reads back as true, so a stored 1 gives true and 0 gives false.
        entity.setIs_delete(cursor.getShort(offset + 8) != 0);
        entity.setBelong_cid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBelong_tabid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(ColumnEditEntity entity, long rowId) {
        // Stores the row id SQLite assigned into the entity and returns it as the key AbstractDao
        // attaches to the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ColumnEditEntity entity) {
        // Tolerates a null entity, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColumnEditEntity entity) {
        // Requires a non-null entity; true once an id has been set or written back after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, letting AbstractDao write the new id into these entities.
        return true;
    }

}
