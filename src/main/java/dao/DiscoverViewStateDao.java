/*
 * Binds the generic DAO wrapper to DiscoverViewStateEntity with Long keys, passing the supplied
 * greenDAO AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.DiscoverViewStateEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class DiscoverViewStateDao extends GenericDaoWrapper<DiscoverViewStateEntity, Long> {
    public DiscoverViewStateDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
