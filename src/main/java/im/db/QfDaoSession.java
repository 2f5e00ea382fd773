/*
 * Builds one session over a database. For each of the two DAOs it takes the config the master
 * registered, gets a config for this session through DaoConfigCopier, gives that config an
 * identity scope of the requested type and constructs the DAO on it. Registering each DAO under
 * its entity class lets the generic session methods send entities to the right DAO.
 */
package im.db;

import app.database.DaoConfigCopier;

import com.qfim.greendao.QfConversationDao;
import com.qfim.greendao.QfMessageDao;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class QfDaoSession extends AbstractDaoSession {

    public final DaoConfig conversationIdentityScope;
    public final DaoConfig messageIdentityScope;

    public final QfConversationDao conversationDao;
    public final QfMessageDao messageDao;

    public QfDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigs) {
        super(db);

        DaoConfig conversationConfig = daoConfigs.get(QfConversationDao.class);
        conversationIdentityScope = DaoConfigCopier.copyConfig(conversationConfig, conversationConfig);
        // With the Session scope type, loaded entities are cached by key for the life of this
        // session, and None turns that cache off.
        conversationIdentityScope.initIdentityScope(type);

        DaoConfig messageConfig = daoConfigs.get(QfMessageDao.class);
        messageIdentityScope = DaoConfigCopier.copyConfig(messageConfig, messageConfig);
        messageIdentityScope.initIdentityScope(type);

        conversationDao = new QfConversationDao(conversationIdentityScope, this);
        messageDao = new QfMessageDao(messageIdentityScope, this);

        registerDao(QfConversation.class, conversationDao);
        registerDao(QfMessage.class, messageDao);
    }

    /**
     * Empties the entity caches of both DAOs so that the next load reads rows from the database
     * again, for example after the tables were changed outside these DAOs.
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
