/*
 * Binds the generic DAO wrapper to MyDraftEntity with Long keys, passing the greenDAO AbstractDao
 * to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.MyDraftEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class MyDraftDao extends GenericDaoWrapper<MyDraftEntity, Long> {
    public MyDraftDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
