/*
 * Maps ViewHistoryItemEntity objects to and from rows of the VIEW_HISTORY_ITEM_ENTITY table
 * through greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema.
 * The two bindValues overloads fill insert and update statements. readKey and readEntity rebuild
 * objects from a cursor, and updateKeyAfterInsert writes the new row id back into the object. Four
 * things share one column order and must change together: the ordinals in Properties, the CREATE
 * TABLE column list, the bind indexes (ordinal + 1) and the cursor offsets.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import app.database.DaoSession;

/**
 * DAO for table "VIEW_HISTORY_ITEM_ENTITY".
 */
public class ViewHistoryItemEntityDao extends AbstractDao<ViewHistoryItemEntity, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "VIEW_HISTORY_ITEM_ENTITY";

    /**
     * Properties of entity ViewHistoryItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key and maps to the _id column. Because the type is Long, a null id
         * marks an entity that has not been stored yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The int properties map to NOT NULL INTEGER columns, so every row carries a value for
         * them.
         */
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Side_id = new Property(2, int.class, "side_id", false, "SIDE_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        /**
         * The String properties map to nullable TEXT columns. A null field is stored as SQL NULL
         * and read back as null.
         */
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property User_name = new Property(5, String.class, "user_name", false, "USER_NAME");
        public final static Property Num_like = new Property(6, int.class, "num_like", false, "NUM_LIKE");
        public final static Property Num_replay = new Property(7, int.class, "num_replay", false, "NUM_REPLAY");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
    }

    public ViewHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    public ViewHistoryItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS
        // "VIEW_HISTORY_ITEM_ENTITY" (...). With false, SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a new id
        // from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_HISTORY_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"SIDE_ID\" INTEGER NOT NULL ," + // 2: side_id
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CONTENT\" TEXT ," + // 4: content
                "\"USER_NAME\" TEXT ," + // 5: user_name
                "\"NUM_LIKE\" INTEGER NOT NULL ," + // 6: num_like
                "\"NUM_REPLAY\" INTEGER NOT NULL ," + // 7: num_replay
                "\"TIME\" TEXT);"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "VIEW_HISTORY_ITEM_ENTITY". With
        // false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_HISTORY_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index = property ordinal + 1 because statement parameters are 1-based; for
     * example, Content (ordinal 4) binds at 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewHistoryItemEntity entity) {
        // Statements are reused between entities. Clearing first makes every skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL, so an insert lets AUTOINCREMENT pick the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The primitive int fields are always bound, which satisfies their NOT NULL columns.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getSide_id());
        stmt.bindLong(4, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(6, user_name);
        }
        stmt.bindLong(7, entity.getNum_like());
        stmt.bindLong(8, entity.getNum_replay());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above. Any column change has to be made in
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewHistoryItemEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getSide_id());
        stmt.bindLong(4, entity.getType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(6, user_name);
        }
        stmt.bindLong(7, entity.getNum_like());
        stmt.bindLong(8, entity.getNum_replay());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column. offset lets the entity's columns start partway into
        // a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ViewHistoryItemEntity readEntity(Cursor cursor, int offset) {
        ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
        // Delegates to the filling overload, so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ViewHistoryItemEntity entity, int offset) {
        // Nullable columns are checked with isNull before reading. The NOT NULL int columns are
        // read directly with getInt.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getInt(offset + 1));
        entity.setSide_id(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNum_like(cursor.getInt(offset + 6));
        entity.setNum_replay(cursor.getInt(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(ViewHistoryItemEntity entity, long rowId) {
        // Stores the row id that SQLite assigned into the entity, so later updates and deletes
        // find the row. With an INTEGER PRIMARY KEY, the row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ViewHistoryItemEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ViewHistoryItemEntity entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO run updates against existing rows of this table.
        return true;
    }

}
