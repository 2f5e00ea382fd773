/*
 * Binds the generic DAO wrapper to ImagePathEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.ImagePathEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ImagePathDao extends GenericDaoWrapper<ImagePathEntity, Long> {
    public ImagePathDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
