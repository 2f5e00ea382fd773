/*
 * Binds the generic DAO wrapper to NewReadEntify with Long keys, passing the greenDAO AbstractDao
 * to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.NewReadEntify;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class NewReadDao extends GenericDaoWrapper<NewReadEntify, Long> {
    public NewReadDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
