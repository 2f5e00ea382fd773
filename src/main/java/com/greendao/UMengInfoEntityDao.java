/*
 * Persists UMengInfoEntity records in the UMENG_INFO_ENTITY table through greenDAO's AbstractDao.
 * Each row holds an autoincrement key, six nullable TEXT columns and two NOT NULL INTEGER columns:
 * TIMESTAMP as a long and IS_READ as an int. bindValues writes an entity into a statement by
 * 1-based slot, and readEntity fills one from a cursor row starting at a column offset. Both must
 * agree with the Properties ordinals and the createTable column order. On insert, the row id
 * SQLite assigns to _id goes to updateKeyAfterInsert and is stored on the entity, after which
 * hasKey returns true.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.UMengInfoEntity;

import app.database.DaoSession;

/**
 * DAO for table "UMENG_INFO_ENTITY".
 */
public class UMengInfoEntityDao extends AbstractDao<UMengInfoEntity, Long> {

    public static final String TABLENAME = "UMENG_INFO_ENTITY";

    /**
     * Properties of entity UMengInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromId = new Property(1, String.class, "fromId", false, "FROM_ID");
        public final static Property From_nick = new Property(2, String.class, "from_nick", false, "FROM_NICK");
        public final static Property From_imag = new Property(3, String.class, "from_imag", false, "FROM_IMAG");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        /**
         * Declared long, so TIMESTAMP is bound and read as a 64-bit value and never narrowed to
         * int.
         */
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Held as an int rather than a boolean, so any integer written comes back unchanged.
         */
        public final static Property IsRead = new Property(6, int.class, "isRead", false, "IS_READ");
        public final static Property Em_apns_ext = new Property(7, String.class, "em_apns_ext", false, "EM_APNS_EXT");
        public final static Property ServiceId = new Property(8, String.class, "serviceId", false, "SERVICE_ID");
    }

    public UMengInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public UMengInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Quoting every identifier keeps the column named TEXT, which is also an SQL type name,
        // unambiguous.
        db.execSQL("CREATE TABLE " + constraint + "\"UMENG_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_ID\" TEXT ," + // 1: fromId
                "\"FROM_NICK\" TEXT ," + // 2: from_nick
                "\"FROM_IMAG\" TEXT ," + // 3: from_imag
                "\"TEXT\" TEXT ," + // 4: text
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 5: timestamp
                "\"IS_READ\" INTEGER NOT NULL ," + // 6: isRead
                "\"EM_APNS_EXT\" TEXT ," + // 7: em_apns_ext
                "\"SERVICE_ID\" TEXT);"); // 8: serviceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UMENG_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UMengInfoEntity entity) {
        // Clearing is required because a null id and null strings are skipped rather than bound;
        // otherwise a reused statement would keep the previous entity's values in those slots.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }

        String from_nick = entity.getFrom_nick();
        if (from_nick != null) {
            stmt.bindString(3, from_nick);
        }

        String from_imag = entity.getFrom_imag();
        if (from_imag != null) {
            stmt.bindString(4, from_imag);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        // TIMESTAMP and IS_READ are NOT NULL, so their primitive values are always bound,
        // including 0.
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getIsRead());

        String em_apns_ext = entity.getEm_apns_ext();
        if (em_apns_ext != null) {
            // When these last two strings are null, slots 8 and 9 stay NULL only because of the
            // clearBindings call above.
            stmt.bindString(8, em_apns_ext);
        }

        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(9, serviceId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; any change to
     * one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UMengInfoEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(2, fromId);
        }

        String from_nick = entity.getFrom_nick();
        if (from_nick != null) {
            stmt.bindString(3, from_nick);
        }

        String from_imag = entity.getFrom_imag();
        if (from_imag != null) {
            stmt.bindString(4, from_imag);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getIsRead());

        String em_apns_ext = entity.getEm_apns_ext();
        if (em_apns_ext != null) {
            stmt.bindString(8, em_apns_ext);
        }

        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(9, serviceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0, so a key can be taken from a row without
        // building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UMengInfoEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and lets the three-argument overload fill it; that overload can
        // also refresh an existing instance.
        UMengInfoEntity entity = new UMengInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UMengInfoEntity entity, int offset) {
        // Each nullable column is checked with isNull so that SQL NULL becomes Java null rather
        // than a default value. With offset 2, for example, FROM_ID comes from cursor column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrom_nick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom_imag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read without a null check because TIMESTAMP is declared NOT NULL.
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setIsRead(cursor.getInt(offset + 6));
        entity.setEm_apns_ext(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setServiceId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(UMengInfoEntity entity, long rowId) {
        // rowId is the value SQLite gave the AUTOINCREMENT _id, so the entity now carries the key
        // it was stored under.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UMengInfoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UMengInfoEntity entity) {
        // Dereferences entity, so a null input throws NullPointerException, whereas getKey returns
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
