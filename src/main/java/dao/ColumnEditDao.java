/*
 * Binds the generic DAO wrapper to ColumnEditEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.ColumnEditEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ColumnEditDao extends GenericDaoWrapper<ColumnEditEntity, Long> {
    public ColumnEditDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
