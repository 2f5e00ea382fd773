package dao;

import com.miterix.dbhelper.model.NewDraftEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for NewDraftEntity rows keyed by Long.
 */
public class NewDraftDao extends GenericDaoWrapper<NewDraftEntity, Long> {
    public NewDraftDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
