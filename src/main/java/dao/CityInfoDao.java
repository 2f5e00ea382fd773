/*
 * Binds the generic DAO wrapper to CityInfoEntity with Long keys, passing the greenDAO AbstractDao
 * to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.CityInfoEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class CityInfoDao extends GenericDaoWrapper<CityInfoEntity, Long> {
    public CityInfoDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
