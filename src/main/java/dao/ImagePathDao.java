package dao;

import com.miterix.dbhelper.model.ImagePathEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for ImagePathEntity rows keyed by Long.
 */
public class ImagePathDao extends GenericDaoWrapper<ImagePathEntity, Long> {
    public ImagePathDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
