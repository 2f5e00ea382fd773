package im.db;

import app.database.DaoConfigCopier;

import com.qfim.greendao.QfConversationDao;
import com.qfim.greendao.QfMessageDao;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import java.util.Map;

import database.BaseDao;
import dao.BaseDaoSession;
import daoconfig.TableConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class QfDaoSession extends BaseDaoSession {

    public final TableConfig conversationIdentityScope;
    public final TableConfig messageIdentityScope;

    public final QfConversationDao conversationDao;
    public final QfMessageDao messageDao;

    public QfDaoSession(Database db, IdentityScopeType type, Map<Class<? extends BaseDao<?, ?>>, TableConfig>
            daoConfigs) {
        super(db);

        TableConfig conversationConfig = daoConfigs.get(QfConversationDao.class);
        // Each session works on a copy of the shared config, so its identity scope is not shared
        // with other sessions.
        conversationIdentityScope = DaoConfigCopier.copyConfig(conversationConfig, conversationConfig);
        // The scope type must be set before the DAO is built from this config.
        conversationIdentityScope.initIdentityScope(type);

        TableConfig messageConfig = daoConfigs.get(QfMessageDao.class);
        messageIdentityScope = DaoConfigCopier.copyConfig(messageConfig, messageConfig);
        messageIdentityScope.initIdentityScope(type);

        conversationDao = new QfConversationDao(conversationIdentityScope, this);
        messageDao = new QfMessageDao(messageIdentityScope, this);

        // Registration maps entity classes to their DAOs for the generic session operations.
        registerDao(QfConversation.class, conversationDao);
        registerDao(QfMessage.class, messageDao);
    }

    /**
     * Drops cached entities from both scopes, so the next reads come from the database.
     */
    public void clearIdentityScopes() {
        conversationIdentityScope.clearIdentityScope();
        messageIdentityScope.clearIdentityScope();
    }

    public QfConversationDao getConversationDao() {
        return conversationDao;
    }

    public QfMessageDao getMessageDao() {
        return messageDao;
    }

}
