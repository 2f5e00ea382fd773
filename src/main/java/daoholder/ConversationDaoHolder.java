package daoholder;

import com.qfim.greendao.QfConversationDao;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;

import java.util.List;

import app.dao.GenericDaoWrapper;

/**
 * The chat store's QfConversation table of one user's database.
 */
public class ConversationDaoHolder extends GenericDaoWrapper<QfConversation, String> {

    public String userId;

    public ConversationDaoHolder(QfConversationDao dao, String userId) {
        super(dao);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public List<QfConversation> queryAll() {
        return loadAll();
    }

    /**
     * Rows are keyed by the id the server gives, so saving writes the row whether or not it is
     * stored already.
     */
    @Override
    public void save(QfConversation entity) {
        insertOrReplace(entity);
    }

    public void saveAll(List<QfConversation> list) {
        insertOrReplaceList(list);
    }

    public void update(List<QfConversation> list) {
        dao.updateInTx(list);
    }
}
