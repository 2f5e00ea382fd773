/*
 * Binds the generic DAO wrapper to PreviewEntity with Long keys, passing the greenDAO AbstractDao
 * to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.PreviewEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class PreviewDao extends GenericDaoWrapper<PreviewEntity, Long> {
    public PreviewDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
