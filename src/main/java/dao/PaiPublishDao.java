/*
 * Binds the generic DAO wrapper to Pai_PublishEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.Pai_PublishEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class PaiPublishDao extends GenericDaoWrapper<Pai_PublishEntity, Long> {
    public PaiPublishDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
