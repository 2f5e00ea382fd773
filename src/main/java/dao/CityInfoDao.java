package dao;

import com.miterix.dbhelper.model.CityInfoEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for CityInfoEntity rows keyed by Long.
 */
public class CityInfoDao extends GenericDaoWrapper<CityInfoEntity, Long> {
    public CityInfoDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
