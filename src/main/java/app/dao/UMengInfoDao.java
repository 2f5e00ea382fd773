/*
 * Ties the generic BaseDao to UMengInfoEntity with Long keys; both constructors pass only the
 * EntityDao to the base class.
 */
package app.dao;

import com.miterix.dbhelper.model.UMengInfoEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description UMengInfoDao
 */

public class UMengInfoDao extends BaseDao<UMengInfoEntity,Long> {

    public UMengInfoDao(EntityDao carp) {
        super(carp);
    }

    public UMengInfoDao(EntityDao carp, int i) {
        super(carp);
    }
}
