/*
 * Ties the generic BaseDao to ColumnEditEntity with Long keys; the int constructor ignores its
 * extra argument.
 */
package app.dao;

import com.miterix.dbhelper.model.ColumnEditEntity;

import database.BaseDao;
import orm.EntityDao;

public class ColumnEditDao extends BaseDao<ColumnEditEntity, Long> {
    public ColumnEditDao(EntityDao carp) {
        super(carp);
    }

    public ColumnEditDao(EntityDao carp, int i) {
        super(carp);
    }
}
