/*
 * Ties the generic BaseDao to DiscoverViewStateEntity with Long keys; both constructors pass only
 * the given EntityDao to the base class.
 */
package app.dao;

import com.miterix.dbhelper.model.DiscoverViewStateEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description DiscoverViewStateEntity
 */

public class DiscoverViewStateDao extends BaseDao<DiscoverViewStateEntity,Long> {
    public DiscoverViewStateDao(EntityDao carp) {
        super(carp);
    }

    public DiscoverViewStateDao(EntityDao carp, int i) {
        super(carp);
    }
}
