/*
 * Binds the generic DAO wrapper to PublishVideoEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.PublishVideoEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class PublishVideoDao extends GenericDaoWrapper<PublishVideoEntity, Long> {
    public PublishVideoDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
