/*
 * Maps QfMessage objects to rows of the QF_MESSAGE table, keyed by the text column ID, and loads
 * the messages of one conversation. The column order set in createTable, twelve columns from ID to
 * TYPE, is repeated in Properties, both bindValues overloads and readEntity, so those must change
 * together. Messages belong to a conversation through the CONVERSATION column.
 * _queryQfConversation_MessageList builds one shared query for that lookup on first use, reuses it
 * afterwards, and orders the results by send time.
 */
package com.qfim.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import im.db.QfDaoSession;

/**
 * DAO for table "QF_MESSAGE".
 */
public class QfMessageDao extends AbstractDao<QfMessage, String> {

    public static final String TABLENAME = "QF_MESSAGE";

    /**
     * Properties of entity QfMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based cursor positions, and bind indexes are one higher, so Send_time is
         * ordinal 9 and bind index 10.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Conversation = new Property(1, String.class, "conversation", false, "CONVERSATION");
        public final static Property Chat_type = new Property(2, int.class, "chat_type", false, "CHAT_TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Direct = new Property(4, int.class, "direct", false, "DIRECT");
        public final static Property Ext = new Property(5, String.class, "ext", false, "EXT");
        public final static Property From = new Property(6, String.class, "from", false, "FROM");
        public final static Property To = new Property(7, String.class, "to", false, "TO");
        public final static Property Send_status = new Property(8, int.class, "send_status", false, "SEND_STATUS");
        public final static Property Send_time = new Property(9, long.class, "send_time", false, "SEND_TIME");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(11, int.class, "type", false, "TYPE");
    }

    /**
     * Built lazily under the DAO's lock in _queryQfConversation_MessageList and kept for the life
     * of the DAO.
     */
    private Query<QfMessage> qfConversation_MessageListQuery;

    public QfMessageDao(DaoConfig config) {
        super(config);
    }

    public QfMessageDao(DaoConfig config, QfDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FROM and TO are SQL keywords, so these column names work only because each one is
        // double-quoted here.
        db.execSQL("CREATE TABLE " + constraint + "\"QF_MESSAGE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONVERSATION\" TEXT ," + // 1: conversation
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 2: chat_type
                "\"CONTENT\" TEXT ," + // 3: content
                "\"DIRECT\" INTEGER NOT NULL ," + // 4: direct
                "\"EXT\" TEXT ," + // 5: ext
                "\"FROM\" TEXT ," + // 6: from
                "\"TO\" TEXT ," + // 7: to
                "\"SEND_STATUS\" INTEGER NOT NULL ," + // 8: send_status
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 9: send_time
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"TYPE\" INTEGER NOT NULL);"); // 11: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QF_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QfMessage entity) {
        // Clearing first matters because the six text fields are skipped when null. Without it, a
        // reused statement would keep the previous message's text in those slots rather than NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String conversation = entity.getConversation();
        if (conversation != null) {
            stmt.bindString(2, conversation);
        }
        stmt.bindLong(3, entity.getChat_type());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getDirect());

        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(6, ext);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(7, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(8, to);
        }
        stmt.bindLong(9, entity.getSend_status());
        // Send time is a long and is bound as is, while the int fields widen to long for bindLong.
        stmt.bindLong(10, entity.getSend_time());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QfMessage entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the plain SQLiteStatement
        // type; the two must stay identical.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String conversation = entity.getConversation();
        if (conversation != null) {
            stmt.bindString(2, conversation);
        }
        stmt.bindLong(3, entity.getChat_type());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getDirect());

        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(6, ext);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(7, from);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(8, to);
        }
        stmt.bindLong(9, entity.getSend_status());
        stmt.bindLong(10, entity.getSend_time());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public QfMessage readEntity(Cursor cursor, int offset) {
        QfMessage entity = new QfMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QfMessage entity, int offset) {
        // Each column is read at offset + ordinal. With offset 0, SEND_TIME comes from position 9
        // through getLong, the only long column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConversation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChat_type(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirect(cursor.getInt(offset + 4));
        entity.setExt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSend_status(cursor.getInt(offset + 8));
        entity.setSend_time(cursor.getLong(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
     }

    @Override
    protected final String updateKeyAfterInsert(QfMessage entity, long rowId) {
        // The key is the message's own text id, so the SQLite row id passed in is not used.
        return entity.getId();
    }

    @Override
    public String getKey(QfMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QfMessage entity) {
        // A message counts as keyed exactly when its id is non-null. Insert relies on the entity
        // already carrying its id, since updateKeyAfterInsert assigns none.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "messageList" to-many relationship of QfConversation. */
    public List<QfMessage> _queryQfConversation_MessageList(String conversation) {
        // The lock ensures only one thread builds the shared query. It is built once, and later
        // calls skip straight past it.
        synchronized (this) {
            if (qfConversation_MessageListQuery == null) {
                QueryBuilder<QfMessage> queryBuilder = queryBuilder();
                // Matches rows whose CONVERSATION column equals query parameter 0; the value given
                // here is replaced on each call by setParameter below.
                queryBuilder.where(Properties.Conversation.eq(null));
                // Raw order on the table alias T, so the list comes back oldest first by
                // SEND_TIME.
                queryBuilder.orderRaw("T.'SEND_TIME' ASC");
                qfConversation_MessageListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance. Setting parameter 0 here
        // therefore does not change the conversation another thread is listing with the shared
        // query.
        Query<QfMessage> query = qfConversation_MessageListQuery.forCurrentThread();
        query.setParameter(0, conversation);
        // Runs the query and returns every matching message at once.
        return query.list();
    }

}
