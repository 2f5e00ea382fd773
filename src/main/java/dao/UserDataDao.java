package dao;

import com.miterix.dbhelper.model.UserDataEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for UserDataEntity rows keyed by Long.
 */
public class UserDataDao extends GenericDaoWrapper<UserDataEntity, Long> {
    public UserDataDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
