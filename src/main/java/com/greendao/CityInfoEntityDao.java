/*
 * Maps CityInfoEntity objects to rows of the CITY_INFO_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates, loads and deletes. Properties
 * fixes each field's ordinal. That ordinal is the cursor column offset in readEntity and, plus
 * one, the parameter index in bindValues, so the DDL column order, the Properties list, both bind
 * methods and readEntity must all keep the same order. The id column is the key: a null id lets
 * SQLite choose the row id, which updateKeyAfterInsert then copies back into the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.CityInfoEntity;

import app.database.DaoSession;

/**
 * DAO for table "CITY_INFO_ENTITY".
 */
public class CityInfoEntityDao extends AbstractDao<CityInfoEntity, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CITY_INFO_ENTITY";

    /**
     * Properties of entity CityInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to the _id column; the other six properties are
         * nullable text columns at ordinals 1 to 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_id = new Property(1, String.class, "city_id", false, "CITY_ID");
        public final static Property City_name = new Property(2, String.class, "city_name", false, "CITY_NAME");
        public final static Property Area_code = new Property(3, String.class, "area_code", false, "AREA_CODE");
        public final static Property Area_name = new Property(4, String.class, "area_name", false, "AREA_NAME");
        public final static Property Province = new Property(5, String.class, "province", false, "PROVINCE");
        public final static Property Prov = new Property(6, String.class, "prov", false, "PROV");
    }

    public CityInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CityInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists makes execSQL throw; with
        // true, the statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_ID\" TEXT ," + // 1: city_id
                "\"CITY_NAME\" TEXT ," + // 2: city_name
                "\"AREA_CODE\" TEXT ," + // 3: area_code
                "\"AREA_NAME\" TEXT ," + // 4: area_name
                "\"PROVINCE\" TEXT ," + // 5: province
                "\"PROV\" TEXT);"); // 6: prov
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; either way every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityInfoEntity entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // stored as NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and SQLite then assigns a fresh row id to the INTEGER
        // PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each bind index is the Properties ordinal plus one: city_id is ordinal 1, so it goes to
        // parameter 2, and prov, ordinal 6, goes to parameter 7.
        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(2, city_id);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }

        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(4, area_code);
        }

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(6, province);
        }

        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(7, prov);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityInfoEntity entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; a
        // change to one must be made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindString(2, city_id);
        }

        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }

        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(4, area_code);
        }

        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(5, area_name);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(6, province);
        }

        String prov = entity.getProv();
        if (prov != null) {
            stmt.bindString(7, prov);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset is where those columns begin in
        // the cursor, nonzero when other columns come first in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityInfoEntity readEntity(Cursor cursor, int offset) {
        CityInfoEntity entity = new CityInfoEntity();
        // Delegates so that the column-to-field mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityInfoEntity entity, int offset) {
        // Each field reads column offset plus its ordinal, so with offset 7 city_name comes from
        // column 9; an SQL NULL becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArea_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArea_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProvince(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProv(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(CityInfoEntity entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity so later update or delete calls
        // address that row; the returned value is the key AbstractDao uses for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityInfoEntity entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityInfoEntity entity) {
        // False for an entity that was never inserted and was given no explicit id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so AbstractDao may write values such as the new id into these entities.
        return true;
    }

}
