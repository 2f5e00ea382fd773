/*
 * Ties the generic BaseDao to StatisticsEntity with Long keys; the int constructor ignores its
 * extra argument.
 */
package app.dao;

import com.miterix.dbhelper.model.StatisticsEntity;

import database.BaseDao;
import orm.EntityDao;

public class StatisticsDao extends BaseDao<StatisticsEntity,Long> {
    public StatisticsDao(EntityDao carp) {
        super(carp);
    }

    public StatisticsDao(EntityDao carp, int i) {
        super(carp);
    }
}
