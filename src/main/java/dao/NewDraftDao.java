/*
 * Binds the generic DAO wrapper to NewDraftEntity with Long keys, passing the greenDAO AbstractDao
 * to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.NewDraftEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class NewDraftDao extends GenericDaoWrapper<NewDraftEntity, Long> {
    public NewDraftDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
