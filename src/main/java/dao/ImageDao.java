/*
 * Binds the generic DAO wrapper to ImageEntity with Long keys, passing the greenDAO AbstractDao
 * upward.
 */
package dao;

import com.miterix.dbhelper.model.ImageEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ImageDao extends GenericDaoWrapper<ImageEntity, Long> {
    public ImageDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
