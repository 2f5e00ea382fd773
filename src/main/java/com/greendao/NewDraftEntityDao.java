/*
 * Maps NewDraftEntity objects to rows of the NEW_DRAFT_ENTITY SQLite table for greenDAO's
 * AbstractDao, which runs the generic insert, load, update and delete logic and calls back into
 * this class. Writes go through bindValues, which fills statement parameters 1 to 7 in column
 * order. Reads go through readEntity and readKey, which take columns from a cursor starting at a
 * given offset. After an insert, updateKeyAfterInsert copies the row id the database assigned into
 * draftId. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor
 * offsets must all stay in step.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import java.util.Date;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.NewDraftEntity;

import app.database.DaoSession;

/**
 * DAO for table "NEW_DRAFT_ENTITY".
 */
public class NewDraftEntityDao extends AbstractDao<NewDraftEntity, Long> {

    public static final String TABLENAME = "NEW_DRAFT_ENTITY";

    /**
     * Properties of entity NewDraftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark DRAFT_ID as the primary key. Each ordinal equals the
         * column's position in CREATE TABLE, and its bind index is the ordinal plus one.
         */
        public final static Property DraftId = new Property(0, Long.class, "draftId", true, "DRAFT_ID");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property PublishEnter = new Property(2, int.class, "publishEnter", false, "PUBLISH_ENTER");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property Isread = new Property(4, int.class, "isread", false, "ISREAD");
        public final static Property PublishJson = new Property(5, String.class, "publishJson", false, "PUBLISH_JSON");
        /**
         * The field is a java.util.Date, but the column is INTEGER and holds milliseconds since
         * the epoch.
         */
        public final static Property Time = new Property(6, Date.class, "time", false, "TIME");
    }

    public NewDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public NewDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true this becomes CREATE TABLE IF NOT EXISTS, so calling it on a
        // schema that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_DRAFT_ENTITY\" (" + //
                "\"DRAFT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: draftId
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"PUBLISH_ENTER\" INTEGER NOT NULL ," + // 2: publishEnter
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"ISREAD\" INTEGER NOT NULL ," + // 4: isread
                "\"PUBLISH_JSON\" TEXT ," + // 5: publishJson
                "\"TIME\" INTEGER);"); // 6: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewDraftEntity entity) {
        // Bindings are cleared first because the same compiled statement is reused across
        // entities. A null field skipped below then binds as SQL NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();

        Long draftId = entity.getDraftId();
        // A null draftId leaves parameter 1 as NULL, which makes SQLite assign the next
        // AUTOINCREMENT key.
        if (draftId != null) {
            stmt.bindLong(1, draftId);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getPublishEnter());
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getIsread());

        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(6, publishJson);
        }

        Date time = entity.getTime();
        if (time != null) {
            // Stored as epoch milliseconds; for example, a Date one second after the epoch binds
            // 1000.
            stmt.bindLong(7, time.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewDraftEntity entity) {
        // Same mapping as the DatabaseStatement overload, but for a raw Android statement. Both
        // overloads must bind the same indexes.
        stmt.clearBindings();

        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(1, draftId);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getPublishEnter());
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getIsread());

        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(6, publishJson);
        }

        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(7, time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewDraftEntity readEntity(Cursor cursor, int offset) {
        NewDraftEntity entity = new NewDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewDraftEntity entity, int offset) {
        // Column indexes are offset plus ordinal. With offset 2, DRAFT_ID is read from column 2
        // and TIME from column 8. The NOT NULL int columns are read without a null check.
        entity.setDraftId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setPublishEnter(cursor.getInt(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setIsread(cursor.getInt(offset + 4));
        entity.setPublishJson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Reverses the bind step: 1000 in TIME becomes a Date one second after the epoch, and NULL
        // stays a null Date.
        entity.setTime(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewDraftEntity entity, long rowId) {
        // Writes the generated row id back into the entity, so later updates and deletes can find
        // the row.
        entity.setDraftId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewDraftEntity entity) {
        if(entity != null) {
            return entity.getDraftId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewDraftEntity entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null.
        return entity.getDraftId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
