/*
 * Maps AddImgTextEntity objects to rows of the SQLite table ADD_IMG_TEXT_ENTITY through the
 * greenDAO AbstractDao base, which calls the bind, read and key methods below. There are five
 * columns: an autoincrement _id key, two nullable long ids, the input text, and the image list.
 * The image list is stored as one text value made by a JsonListConverter built for
 * ForumQiNiuKeyEntity. Each column's position must agree in four places: the Property ordinal, the
 * createTable column order, the cursor offset in readEntity, and the bind index, which is the
 * ordinal plus one.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.JsonListConverter;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.AddImgTextEntity;

import app.database.DaoSession;

/**
 * DAO for table "ADD_IMG_TEXT_ENTITY".
 */
public class AddImgTextEntityDao extends AbstractDao<AddImgTextEntity, Long> {

    /**
     * This name is repeated as a quoted literal in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "ADD_IMG_TEXT_ENTITY";

    /**
     * Properties of entity AddImgTextEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, whose true flag marks it as the primary key, maps to column "_id". It is read
         * at offset + 0 and bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DraftId = new Property(1, Long.class, "draftId", false, "DRAFT_ID");
        public final static Property FailId = new Property(2, Long.class, "failId", false, "FAIL_ID");
        public final static Property InputContent = new Property(3, String.class, "inputContent", false, "INPUT_CONTENT");
        /**
         * The type is declared as the raw List.class because the column itself holds text. The
         * element type comes only from imagePathConverter.
         */
        public final static Property ImagePath = new Property(4, List.class, "imagePath", false, "IMAGE_PATH");
    }

    /**
     * The converter is built with the element class so that stored text can be turned back into
     * ForumQiNiuKeyEntity items. The same instance serves both bindValues methods and readEntity.
     */
    private final JsonListConverter imagePathConverter = new JsonListConverter(ForumQiNiuKeyEntity.class);

    public AddImgTextEntityDao(DaoConfig config) {
        super(config);
    }

    public AddImgTextEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing; with
        // false, the CREATE fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint; every other column accepts NULL, which is how the null fields
        // of an entity are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_IMG_TEXT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRAFT_ID\" INTEGER ," + // 1: draftId
                "\"FAIL_ID\" INTEGER ," + // 2: failId
                "\"INPUT_CONTENT\" TEXT ," + // 3: inputContent
                "\"IMAGE_PATH\" TEXT);"); // 4: imagePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, the DROP statement fails instead of being
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_IMG_TEXT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddImgTextEntity entity) {
        // Clearing first makes every parameter NULL, so a field skipped below, because it is null,
        // never keeps a value left over from an earlier bind of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next rowid for this INTEGER
        // PRIMARY KEY column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(2, draftId);
        }

        Long failId = entity.getFailId();
        if (failId != null) {
            stmt.bindLong(3, failId);
        }

        String inputContent = entity.getInputContent();
        if (inputContent != null) {
            stmt.bindString(4, inputContent);
        }

        List<ForumQiNiuKeyEntity> imagePath = entity.getImagePath();
        if (imagePath != null) {
            // Only a null list leaves the column NULL; an empty list still goes through the
            // converter and is stored as text.
            stmt.bindString(5, imagePathConverter.convertToDatabaseValue(imagePath));
        }
    }

    /**
     * This repeats the DatabaseStatement version for a raw android SQLiteStatement, with the same
     * indices and null rules, so any change must be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AddImgTextEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long draftId = entity.getDraftId();
        if (draftId != null) {
            stmt.bindLong(2, draftId);
        }

        Long failId = entity.getFailId();
        if (failId != null) {
            stmt.bindLong(3, failId);
        }

        String inputContent = entity.getInputContent();
        if (inputContent != null) {
            stmt.bindString(4, inputContent);
        }

        List<ForumQiNiuKeyEntity> imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePathConverter.convertToDatabaseValue(imagePath));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a cursor row. For example, with
        // offset 3, _id is read from column 3 and imagePath from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AddImgTextEntity readEntity(Cursor cursor, int offset) {
        AddImgTextEntity entity = new AddImgTextEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AddImgTextEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDraftId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFailId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInputContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // A NULL column gives a null list, not an empty one, so whether a list was null survives a
        // write and a read.
        entity.setImagePath(cursor.isNull(offset + 4) ? null : imagePathConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }

    @Override
    protected final Long updateKeyAfterInsert(AddImgTextEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so stands for the rowid. A rowId of 42 therefore means
        // _id is 42, and the entity receives that value here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddImgTextEntity entity) {
        // A null entity gives a null key here rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddImgTextEntity entity) {
        // Unlike getKey, this method calls entity.getId() without a null check, so entity must not
        // be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be updated in place
        // through their key.
        return true;
    }

}
