package dao;

import com.miterix.dbhelper.model.PublishVideoEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for PublishVideoEntity rows keyed by Long.
 */
public class PublishVideoDao extends GenericDaoWrapper<PublishVideoEntity, Long> {
    public PublishVideoDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
