/*
 * Binds the generic DAO wrapper to ViewHistoryItemEntity with Long keys, passing the supplied
 * greenDAO AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ViewHistoryItemDao extends GenericDaoWrapper<ViewHistoryItemEntity, Long> {
    public ViewHistoryItemDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
