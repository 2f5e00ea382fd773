/*
 * Maps SongEntity objects to the SONG_ENTITY table for greenDAO's AbstractDao. Every column except
 * the key is nullable TEXT backed by a String field. On write, bindValues skips each null field,
 * relying on clearBindings to leave it as SQL NULL. On read, readEntity null-checks every column
 * so NULL comes back as null. Parameter indexes are ordinal plus one and cursor columns are offset
 * plus ordinal, so the ten Properties, the CREATE TABLE order, the binds and the reads must move
 * together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.SongEntity;

import app.database.DaoSession;

/**
 * DAO for table "SONG_ENTITY".
 */
public class SongEntityDao extends AbstractDao<SongEntity, Long> {

    public static final String TABLENAME = "SONG_ENTITY";

    /**
     * Properties of entity SongEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the only numeric column; the other nine Properties are Strings.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Singer = new Property(2, String.class, "singer", false, "SINGER");
        public final static Property Album = new Property(3, String.class, "album", false, "ALBUM");
        /**
         * Duration and year are Strings stored as TEXT. Comparing or sorting them in a query
         * compares text, so "10" orders before "9".
         */
        public final static Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        public final static Property Year = new Property(5, String.class, "year", false, "YEAR");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * Ordinal 7, so it binds at parameter 8 and is read at offset plus 7.
         */
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(8, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileUrl = new Property(9, String.class, "fileUrl", false, "FILE_URL");
    }

    public SongEntityDao(DaoConfig config) {
        super(config);
    }

    public SongEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the TEXT columns has NOT NULL, so a song row may hold only its id.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"SINGER\" TEXT ," + // 2: singer
                "\"ALBUM\" TEXT ," + // 3: album
                "\"DURATION\" TEXT ," + // 4: duration
                "\"YEAR\" TEXT ," + // 5: year
                "\"TYPE\" TEXT ," + // 6: type
                "\"FILE_PATH\" TEXT ," + // 7: filePath
                "\"FILE_NAME\" TEXT ," + // 8: fileName
                "\"FILE_URL\" TEXT);"); // 9: fileUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongEntity entity) {
        // Every column here can be skipped, and clearing first guarantees that each skipped one
        // binds NULL rather than a leftover value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so that AUTOINCREMENT picks the key.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            // Parameter index is ordinal plus one: title, ordinal 1, binds at 2.
            stmt.bindString(2, title);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(9, fileName);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            // FILE_URL has ordinal 9 and binds at parameter 10, the last one.
            stmt.bindString(10, fileUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongEntity entity) {
        // Same ten bindings as the DatabaseStatement overload, applied to a raw Android statement;
        // the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(3, singer);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }

        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(9, fileName);
        }

        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(10, fileUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload.
        SongEntity entity = new SongEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongEntity entity, int offset) {
        // Columns are offset plus ordinal. With offset 10, the id is column 10 and FILE_URL is
        // column 19.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSinger(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The duration text is copied as is; nothing here parses it.
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Each column is null-checked, so a NULL value is restored as null rather than an empty
        // string.
        entity.setFileUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(SongEntity entity, long rowId) {
        // Copies the AUTOINCREMENT row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongEntity entity) {
        if(entity != null) {
            // Returns null both for a null entity and for an entity that has not been inserted
            // yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongEntity entity) {
        // Dereferences entity, so a null argument is not allowed, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true to declare instances of this entity type updatable to the base class.
        return true;
    }

}
