/*
 * Ties the generic BaseDao to CityInfoEntity with Long keys; the int constructor ignores its extra
 * argument.
 */
package app.dao;

import com.miterix.dbhelper.model.CityInfoEntity;

import database.BaseDao;
import orm.EntityDao;

public class CityInfoDao extends BaseDao<CityInfoEntity, Long> {
    public CityInfoDao(EntityDao carp) {
        super(carp);
    }

    public CityInfoDao(EntityDao carp, int i) {
        super(carp);
    }
}
