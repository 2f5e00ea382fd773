/*
 * Ties the generic BaseDao to SearchHistoryItemEntity with Long keys; both constructors pass only
 * the EntityDao to the base class.
 */
package app.dao;

import com.miterix.dbhelper.model.SearchHistoryItemEntity;

import database.BaseDao;
import orm.EntityDao;

public class SearchHistoryItemDao extends BaseDao<SearchHistoryItemEntity, Long> {
    public SearchHistoryItemDao(EntityDao carp) {
        super(carp);
    }

    public SearchHistoryItemDao(EntityDao carp, int i) {
        super(carp);
    }


}
