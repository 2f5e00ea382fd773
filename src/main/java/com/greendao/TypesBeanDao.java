/*
 * Stores TypesBean objects in the seven-column TYPES_BEAN table and reads them back, using
 * greenDAO's AbstractDao. The Properties ordinals, the createTable column order, the bindValues
 * slots and the readEntity offsets all describe the same layout, so adding or moving a column
 * means changing all four. Nullable Long and String fields are bound only when non-null, while the
 * int and boolean fields map to NOT NULL INTEGER columns and are always bound. The _id key is
 * filled by SQLite on insert and copied back into the entity by updateKeyAfterInsert.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.TypesBean;

import app.database.DaoSession;

/**
 * DAO for table "TYPES_BEAN".
 */
public class TypesBeanDao extends AbstractDao<TypesBean, Long> {

    public static final String TABLENAME = "TYPES_BEAN";

    /**
     * Properties of entity TypesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, String.class, "fid", false, "FID");
        public final static Property Pid = new Property(2, String.class, "pid", false, "PID");
        public final static Property Typeid = new Property(3, int.class, "typeid", false, "TYPEID");
        public final static Property Typename = new Property(4, String.class, "typename", false, "TYPENAME");
        public final static Property Required = new Property(5, int.class, "required", false, "REQUIRED");
        /**
         * The boolean is kept in an INTEGER column as 0 or 1, because SQLite has no boolean column
         * type.
         */
        public final static Property Select = new Property(6, boolean.class, "select", false, "SELECT");
    }

    public TypesBeanDao(DaoConfig config) {
        super(config);
    }

    public TypesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted, which is what lets a column literally named SELECT,
        // an SQL keyword, be declared and queried.
        db.execSQL("CREATE TABLE " + constraint + "\"TYPES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FID\" TEXT ," + // 1: fid
                "\"PID\" TEXT ," + // 2: pid
                "\"TYPEID\" INTEGER NOT NULL ," + // 3: typeid
                "\"TYPENAME\" TEXT ," + // 4: typename
                "\"REQUIRED\" INTEGER NOT NULL ," + // 5: required
                "\"SELECT\" INTEGER NOT NULL);"); // 6: select
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypesBean entity) {
        // Resets all seven slots to NULL first. The string fields below are skipped when null, so
        // without this a reused statement would carry the previous entity's values into those
        // columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
        // TYPEID and REQUIRED are NOT NULL columns backed by int fields, so they are bound without
        // any null check.
        stmt.bindLong(4, entity.getTypeid());

        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(5, typename);
        }
        stmt.bindLong(6, entity.getRequired());
        // Writes true as 1 and false as 0.
        stmt.bindLong(7, entity.isSelect() ? 1L: 0L);
    }

    /**
     * Must bind exactly the same slots, in the same order, as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TypesBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
        stmt.bindLong(4, entity.getTypeid());

        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(5, typename);
        }
        stmt.bindLong(6, entity.getRequired());
        stmt.bindLong(7, entity.isSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TypesBean readEntity(Cursor cursor, int offset) {
        TypesBean entity = new TypesBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TypesBean entity, int offset) {
        // offset is where this entity's columns begin in the row; with offset 0, FID is column 1
        // and TYPENAME is column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check is needed because TYPEID is declared NOT NULL.
        entity.setTypeid(cursor.getInt(offset + 3));
        entity.setTypename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRequired(cursor.getInt(offset + 5));
        // Any nonzero stored value reads as true, so a stored 2 gives true and 0 gives false.
        entity.setSelect(cursor.getShort(offset + 6) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TypesBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TypesBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypesBean entity) {
        // A null entity throws NullPointerException here, whereas getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
