package dao;

import com.miterix.dbhelper.model.MyDraftEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for MyDraftEntity rows keyed by Long.
 */
public class MyDraftDao extends GenericDaoWrapper<MyDraftEntity, Long> {
    public MyDraftDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
