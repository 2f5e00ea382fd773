/*
 * Moves UserDataEntity objects to and from the 18-column USER_DATA_ENTITY table through greenDAO's
 * AbstractDao. Columns are numbered the same way everywhere: Properties ordinal n is cursor column
 * offset + n in readEntity and bind slot n + 1 in bindValues, and createTable declares the columns
 * in that order. Five int fields sit in NOT NULL INTEGER columns and are always bound, while the
 * twelve String fields and the Long id are nullable and bound only when set. The _id key is left
 * NULL on insert so SQLite assigns it, and updateKeyAfterInsert writes the new row id back into
 * the entity.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.miterix.dbhelper.model.UserDataEntity;

import app.database.DaoSession;

/**
 * DAO for table "USER_DATA_ENTITY".
 */
public class UserDataEntityDao extends AbstractDao<UserDataEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_DATA_ENTITY";

    /**
     * Properties of entity UserDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * USER_ID is a separate NOT NULL int column, distinct from the _id primary key, and
         * nothing here declares it unique.
         */
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property Gender = new Property(6, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Sign = new Property(8, String.class, "sign", false, "SIGN");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property Country = new Property(10, String.class, "country", false, "COUNTRY");
        public final static Property Intelcode = new Property(11, String.class, "intelcode", false, "INTELCODE");
        public final static Property Is_secrecy = new Property(12, int.class, "is_secrecy", false, "IS_SECRECY");
        public final static Property Old_avatar = new Property(13, String.class, "old_avatar", false, "OLD_AVATAR");
        public final static Property Rename_card = new Property(14, String.class, "rename_card", false, "RENAME_CARD");
        public final static Property Is_avatar_verify = new Property(15, int.class, "is_avatar_verify", false, "IS_AVATAR_VERIFY");
        public final static Property Level = new Property(16, int.class, "level", false, "LEVEL");
        /**
         * Ordinal 17 is the last column, so it binds to slot 18 and is read from offset + 17.
         */
        public final static Property Nickname = new Property(17, String.class, "nickname", false, "NICKNAME");
    }

    public UserDataEntityDao(DaoConfig config) {
        super(config);
    }

    public UserDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, "IF NOT EXISTS " is inserted after CREATE TABLE, so calling this
        // on a database that already has the table does not fail.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"USERNAME\" TEXT ," + // 2: username
                "\"AVATAR\" TEXT ," + // 3: avatar
                "\"PHONE\" TEXT ," + // 4: phone
                "\"TOKEN\" TEXT ," + // 5: token
                "\"GENDER\" INTEGER NOT NULL ," + // 6: gender
                "\"BIRTHDAY\" TEXT ," + // 7: birthday
                "\"SIGN\" TEXT ," + // 8: sign
                "\"EMAIL\" TEXT ," + // 9: email
                "\"COUNTRY\" TEXT ," + // 10: country
                "\"INTELCODE\" TEXT ," + // 11: intelcode
                "\"IS_SECRECY\" INTEGER NOT NULL ," + // 12: is_secrecy
                "\"OLD_AVATAR\" TEXT ," + // 13: old_avatar
                "\"RENAME_CARD\" TEXT ," + // 14: rename_card
                "\"IS_AVATAR_VERIFY\" INTEGER NOT NULL ," + // 15: is_avatar_verify
                "\"LEVEL\" INTEGER NOT NULL ," + // 16: level
                "\"NICKNAME\" TEXT);"); // 17: nickname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDataEntity entity) {
        // Every slot is cleared first because null fields below are skipped. This makes a reused
        // statement bind NULL for those fields instead of the last entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite picks the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // user_id is a primitive int and USER_ID is NOT NULL, so it is bound every time with no
        // null check.
        stmt.bindLong(2, entity.getUser_id());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
        stmt.bindLong(7, entity.getGender());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(11, country);
        }

        String intelcode = entity.getIntelcode();
        if (intelcode != null) {
            stmt.bindString(12, intelcode);
        }
        // Slot 13 holds ordinal 12; the bind slot is always the ordinal plus one.
        stmt.bindLong(13, entity.getIs_secrecy());

        String old_avatar = entity.getOld_avatar();
        if (old_avatar != null) {
            stmt.bindString(14, old_avatar);
        }

        String rename_card = entity.getRename_card();
        if (rename_card != null) {
            stmt.bindString(15, rename_card);
        }
        // Both fields are NOT NULL ints, bound to the consecutive slots 16 and 17.
        stmt.bindLong(16, entity.getIs_avatar_verify());
        stmt.bindLong(17, entity.getLevel());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(18, nickname);
        }
    }

    /**
     * Binds the same 18 slots, in the same order, as the DatabaseStatement overload, but through
     * Android's SQLiteStatement directly; the two must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDataEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
        stmt.bindLong(7, entity.getGender());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(11, country);
        }

        String intelcode = entity.getIntelcode();
        if (intelcode != null) {
            stmt.bindString(12, intelcode);
        }
        stmt.bindLong(13, entity.getIs_secrecy());

        String old_avatar = entity.getOld_avatar();
        if (old_avatar != null) {
            stmt.bindString(14, old_avatar);
        }

        String rename_card = entity.getRename_card();
        if (rename_card != null) {
            stmt.bindString(15, rename_card);
        }
        stmt.bindLong(16, entity.getIs_avatar_verify());
        stmt.bindLong(17, entity.getLevel());

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(18, nickname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserDataEntity readEntity(Cursor cursor, int offset) {
        // Creates a blank entity and fills it through the overload below, so the column mapping
        // lives in one place.
        UserDataEntity entity = new UserDataEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDataEntity entity, int offset) {
        // offset lets this entity's columns start anywhere in the row; at offset 0, USERNAME is
        // column 2 and NICKNAME is column 17.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read with getInt and no isNull check because USER_ID is declared NOT NULL.
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.getInt(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCountry(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIntelcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_secrecy(cursor.getInt(offset + 12));
        entity.setOld_avatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRename_card(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // IS_AVATAR_VERIFY and LEVEL, at offsets 15 and 16, are NOT NULL and are read directly,
        // like IS_SECRECY at offset 12.
        entity.setIs_avatar_verify(cursor.getInt(offset + 15));
        entity.setLevel(cursor.getInt(offset + 16));
        entity.setNickname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserDataEntity entity, long rowId) {
        // Stores the row id from the insert, so hasKey becomes true and a later update can target
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDataEntity entity) {
        if(entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDataEntity entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write keys back into the entity, as
        // updateKeyAfterInsert does.
        return true;
    }

}
