/*
 * Ties the generic BaseDao to CollectEntity with Long keys; both constructors pass only the
 * EntityDao upward.
 */
package app.dao;

import com.miterix.dbhelper.model.CollectEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description CollectDao
 */

public class CollectDao extends BaseDao<CollectEntity,Long> {
    public CollectDao(EntityDao carp) {
        super(carp);
    }

    public CollectDao(EntityDao carp, int i) {
        super(carp);
    }
}
