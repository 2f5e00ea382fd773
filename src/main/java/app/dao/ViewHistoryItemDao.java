/*
 * Ties the generic BaseDao to ViewHistoryItemEntity with Long keys; the int constructor ignores
 * its extra argument.
 */
package app.dao;

import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import database.BaseDao;
import orm.EntityDao;

public class ViewHistoryItemDao extends BaseDao<ViewHistoryItemEntity, Long> {
    public ViewHistoryItemDao(EntityDao carp) {
        super(carp);
    }

    public ViewHistoryItemDao(EntityDao carp, int i) {
        super(carp);
    }

}
