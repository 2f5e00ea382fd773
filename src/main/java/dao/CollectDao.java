/*
 * Binds the generic DAO wrapper to CollectEntity with Long keys, passing the greenDAO AbstractDao
 * to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.CollectEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class CollectDao extends GenericDaoWrapper<CollectEntity, Long> {
    public CollectDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
