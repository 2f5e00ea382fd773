/*
 * Binds the generic DAO wrapper to UserLoginEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.UserLoginEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class UserLoginDao extends GenericDaoWrapper<UserLoginEntity, Long> {
    public UserLoginDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
