package daoholder;

import com.qfim.greendao.QfMessageDao;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;

import app.dao.GenericDaoWrapper;

/**
 * The chat store's QfMessage table of one user's database.
 */
public class MessageDaoHolder extends GenericDaoWrapper<QfMessage, String> {

    public String userId;

    public MessageDaoHolder(QfMessageDao dao, String userId) {
        super(dao);
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public List<QfMessage> queryAll() {
        return loadAll();
    }

    /**
     * Rows are keyed by the id the server gives, so saving writes the row whether or not it is
     * stored already.
     */
    @Override
    public void save(QfMessage entity) {
        insertOrReplace(entity);
    }

    public void saveAll(List<QfMessage> list) {
        insertOrReplaceList(list);
    }

    public void update(List<QfMessage> list) {
        dao.updateInTx(list);
    }
}
