/*
 * Binds the generic DAO wrapper to StatisticsEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.StatisticsEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class StatisticsDao extends GenericDaoWrapper<StatisticsEntity, Long> {
    public StatisticsDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
