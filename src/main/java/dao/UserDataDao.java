/*
 * Binds the generic DAO wrapper to UserDataEntity with Long keys, passing the greenDAO AbstractDao
 * to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.UserDataEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class UserDataDao extends GenericDaoWrapper<UserDataEntity, Long> {
    public UserDataDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
