/*
 * Binds the generic DAO wrapper to SearchHistoryItemEntity with Long keys, passing the supplied
 * greenDAO AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.SearchHistoryItemEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class SearchHistoryItemDao extends GenericDaoWrapper<SearchHistoryItemEntity, Long> {
    public SearchHistoryItemDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
