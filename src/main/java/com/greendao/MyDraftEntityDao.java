/*
 * Maps MyDraftEntity objects to a 25-column SQLite table through greenDAO's AbstractDao, keyed by
 * an autoincrement _id. bindValues writes each field to statement parameter ordinal + 1,
 * converting Date to epoch milliseconds, booleans to 1 or 0, and the image_items list to a string
 * through image_itemsConverter. readEntity reverses each conversion from cursor column offset +
 * ordinal. Nullable fields are skipped when null and read back as null, while primitive fields sit
 * in NOT NULL columns and are always bound. After an insert, the row id is copied back into the
 * entity for getKey and hasKey.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import java.util.List;
import java.util.Date;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.JsonListConverter;
import com.miterix.dbhelper.model.MyDraftEntity;

import app.database.DaoSession;

/**
 * DAO for table "MY_DRAFT_ENTITY".
 */
public class MyDraftEntityDao extends AbstractDao<MyDraftEntity, Long> {

    public static final String TABLENAME = "MY_DRAFT_ENTITY";

    /**
     * Properties of entity MyDraftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 24 and must match both the bind positions (ordinal + 1) and the
         * read columns (offset + ordinal); adding a field means updating Properties, createTable,
         * both bindValues and readEntity together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Camera_info = new Property(3, String.class, "camera_info", false, "CAMERA_INFO");
        public final static Property From_id = new Property(4, String.class, "from_id", false, "FROM_ID");
        public final static Property Pid = new Property(5, Integer.class, "pid", false, "PID");
        public final static Property Imgs = new Property(6, String.class, "imgs", false, "IMGS");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        /**
         * Time is a Date in the entity but is stored in an INTEGER column as milliseconds since
         * the epoch.
         */
        public final static Property Time = new Property(8, Date.class, "time", false, "TIME");
        public final static Property Cameratype = new Property(9, String.class, "cameratype", false, "CAMERATYPE");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Isread = new Property(11, int.class, "isread", false, "ISREAD");
        public final static Property Tag_id = new Property(12, Long.class, "tag_id", false, "TAG_ID");
        public final static Property Sourcetype = new Property(13, int.class, "sourcetype", false, "SOURCETYPE");
        public final static Property Draft_imgs = new Property(14, String.class, "draft_imgs", false, "DRAFT_IMGS");
        public final static Property Source_item_id = new Property(15, String.class, "source_item_id", false, "SOURCE_ITEM_ID");
        public final static Property Catename = new Property(16, String.class, "catename", false, "CATENAME");
        /**
         * Hasdraft and Edit are booleans stored in INTEGER NOT NULL columns as 1 or 0.
         */
        public final static Property Hasdraft = new Property(17, boolean.class, "hasdraft", false, "HASDRAFT");
        public final static Property Edit = new Property(18, boolean.class, "edit", false, "EDIT");
        /**
         * Image_items is a List in the entity but a TEXT column in the table, converted by
         * image_itemsConverter.
         */
        public final static Property Image_items = new Property(19, List.class, "image_items", false, "IMAGE_ITEMS");
        public final static Property Source_type = new Property(20, int.class, "source_type", false, "SOURCE_TYPE");
        public final static Property Item_ids = new Property(21, String.class, "item_ids", false, "ITEM_IDS");
        public final static Property Status = new Property(22, int.class, "status", false, "STATUS");
        /**
         * Tid is a nullable Integer here, stored in a plain INTEGER column.
         */
        public final static Property Tid = new Property(23, Integer.class, "tid", false, "TID");
        public final static Property TypeId = new Property(24, String.class, "typeId", false, "TYPE_ID");
    }

    /**
     * Shared by both bindValues overloads and readEntity, this converts the image_items list to
     * the string stored in IMAGE_ITEMS and back.
     */
    private final JsonListConverter image_itemsConverter = new JsonListConverter(Object.class);

    public MyDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public MyDraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is set only on the primitive columns TYPE, ISREAD, SOURCETYPE, HASDRAFT, EDIT,
        // SOURCE_TYPE and STATUS; every other column except the key may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_DRAFT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT ," + // 1: uid
                "\"TITLE\" TEXT ," + // 2: title
                "\"CAMERA_INFO\" TEXT ," + // 3: camera_info
                "\"FROM_ID\" TEXT ," + // 4: from_id
                "\"PID\" INTEGER ," + // 5: pid
                "\"IMGS\" TEXT ," + // 6: imgs
                "\"CONTENT\" TEXT ," + // 7: content
                "\"TIME\" INTEGER ," + // 8: time
                "\"CAMERATYPE\" TEXT ," + // 9: cameratype
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"ISREAD\" INTEGER NOT NULL ," + // 11: isread
                "\"TAG_ID\" INTEGER ," + // 12: tag_id
                "\"SOURCETYPE\" INTEGER NOT NULL ," + // 13: sourcetype
                "\"DRAFT_IMGS\" TEXT ," + // 14: draft_imgs
                "\"SOURCE_ITEM_ID\" TEXT ," + // 15: source_item_id
                "\"CATENAME\" TEXT ," + // 16: catename
                "\"HASDRAFT\" INTEGER NOT NULL ," + // 17: hasdraft
                "\"EDIT\" INTEGER NOT NULL ," + // 18: edit
                "\"IMAGE_ITEMS\" TEXT ," + // 19: image_items
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 20: source_type
                "\"ITEM_IDS\" TEXT ," + // 21: item_ids
                "\"STATUS\" INTEGER NOT NULL ," + // 22: status
                "\"TID\" INTEGER ," + // 23: tid
                "\"TYPE_ID\" TEXT);"); // 24: typeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyDraftEntity entity) {
        // The statement may be reused for another entity, so bindings are cleared first; each null
        // field skipped below then stores NULL instead of a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns a fresh _id on insert.
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String camera_info = entity.getCamera_info();
        if (camera_info != null) {
            stmt.bindString(4, camera_info);
        }

        String from_id = entity.getFrom_id();
        if (from_id != null) {
            stmt.bindString(5, from_id);
        }

        Integer pid = entity.getPid();
        if (pid != null) {
            // pid is an Integer widened to long for bindLong; a null pid stores NULL.
            stmt.bindLong(6, pid);
        }

        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(7, imgs);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        Date time = entity.getTime();
        if (time != null) {
            // Stores the Date as epoch milliseconds, so a Date 1500 ms past the epoch is written
            // as 1500.
            stmt.bindLong(9, time.getTime());
        }

        String cameratype = entity.getCameratype();
        if (cameratype != null) {
            stmt.bindString(10, cameratype);
        }
        // type and isread are primitives, so they are bound unconditionally to match their NOT
        // NULL columns.
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getIsread());

        Long tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindLong(13, tag_id);
        }
        // sourcetype is a primitive int bound at parameter 14; source_type at parameter 21 is a
        // separate field with its own column.
        stmt.bindLong(14, entity.getSourcetype());

        String draft_imgs = entity.getDraft_imgs();
        if (draft_imgs != null) {
            stmt.bindString(15, draft_imgs);
        }

        String source_item_id = entity.getSource_item_id();
        if (source_item_id != null) {
            stmt.bindString(16, source_item_id);
        }

        String catename = entity.getCatename();
        if (catename != null) {
            stmt.bindString(17, catename);
        }
        // Booleans become 1L or 0L; a true hasdraft is written as 1 at parameter 18.
        stmt.bindLong(18, entity.getHasdraft() ? 1L: 0L);
        stmt.bindLong(19, entity.getEdit() ? 1L: 0L);

        List<?> image_items = entity.getImage_items();
        if (image_items != null) {
            // The list is turned into a string by image_itemsConverter; a null list is skipped and
            // stored as NULL, while an empty list still goes through the converter.
            stmt.bindString(20, image_itemsConverter.convertToDatabaseValue(image_items));
        }
        stmt.bindLong(21, entity.getSource_type());

        String item_ids = entity.getItem_ids();
        if (item_ids != null) {
            stmt.bindString(22, item_ids);
        }
        // status, like source_type, is a primitive and is always bound.
        stmt.bindLong(23, entity.getStatus());

        Integer tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(24, tid);
        }

        String typeId = entity.getTypeId();
        if (typeId != null) {
            // typeId is the last property, ordinal 24, hence parameter 25.
            stmt.bindString(25, typeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyDraftEntity entity) {
        // Binds exactly as the DatabaseStatement overload above; the two must stay identical in
        // positions and conversions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String camera_info = entity.getCamera_info();
        if (camera_info != null) {
            stmt.bindString(4, camera_info);
        }

        String from_id = entity.getFrom_id();
        if (from_id != null) {
            stmt.bindString(5, from_id);
        }

        Integer pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(6, pid);
        }

        String imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(7, imgs);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }

        String cameratype = entity.getCameratype();
        if (cameratype != null) {
            stmt.bindString(10, cameratype);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getIsread());

        Long tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindLong(13, tag_id);
        }
        stmt.bindLong(14, entity.getSourcetype());

        String draft_imgs = entity.getDraft_imgs();
        if (draft_imgs != null) {
            stmt.bindString(15, draft_imgs);
        }

        String source_item_id = entity.getSource_item_id();
        if (source_item_id != null) {
            stmt.bindString(16, source_item_id);
        }

        String catename = entity.getCatename();
        if (catename != null) {
            stmt.bindString(17, catename);
        }
        stmt.bindLong(18, entity.getHasdraft() ? 1L: 0L);
        stmt.bindLong(19, entity.getEdit() ? 1L: 0L);

        List<?> image_items = entity.getImage_items();
        if (image_items != null) {
            stmt.bindString(20, image_itemsConverter.convertToDatabaseValue(image_items));
        }
        stmt.bindLong(21, entity.getSource_type());

        String item_ids = entity.getItem_ids();
        if (item_ids != null) {
            stmt.bindString(22, item_ids);
        }
        stmt.bindLong(23, entity.getStatus());

        Integer tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(24, tid);
        }

        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(25, typeId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong cannot report a NULL key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MyDraftEntity readEntity(Cursor cursor, int offset) {
        MyDraftEntity entity = new MyDraftEntity();
        // Delegates to the three-argument readEntity so a fresh entity and an existing one are
        // filled the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MyDraftEntity entity, int offset) {
        // offset is the index of _id in the cursor row, so with offset 3 TYPE_ID is read from
        // column 27.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCamera_info(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFrom_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // isNull guards on nullable columns map NULL to null for pid and the other boxed or String
        // fields, rather than to whatever getInt or getLong returns.
        entity.setPid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImgs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A stored 1500 becomes new Date(1500), the inverse of the epoch-millisecond binding.
        entity.setTime(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setCameratype(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // NOT NULL columns are read directly, without isNull checks.
        entity.setType(cursor.getInt(offset + 10));
        entity.setIsread(cursor.getInt(offset + 11));
        entity.setTag_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setSourcetype(cursor.getInt(offset + 13));
        entity.setDraft_imgs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSource_item_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCatename(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any nonzero value reads as true, so 1 gives true and 0 gives false.
        entity.setHasdraft(cursor.getShort(offset + 17) != 0);
        entity.setEdit(cursor.getShort(offset + 18) != 0);
        // A NULL IMAGE_ITEMS yields a null list; otherwise image_itemsConverter turns the stored
        // string back into a list.
        entity.setImage_items(cursor.isNull(offset + 19) ? null : image_itemsConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setSource_type(cursor.getInt(offset + 20));
        entity.setItem_ids(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStatus(cursor.getInt(offset + 22));
        entity.setTid(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setTypeId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }

    @Override
    protected final Long updateKeyAfterInsert(MyDraftEntity entity, long rowId) {
        // Writes the new row id into the entity so it counts as stored for hasKey and later
        // updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MyDraftEntity entity) {
        // Tolerates a null entity by returning null, unlike hasKey, which dereferences it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyDraftEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
