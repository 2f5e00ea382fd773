/*
 * Ties the generic BaseDao to MyDraftEntity with Long keys; the int constructor ignores its extra
 * argument.
 */
package app.dao;

import com.miterix.dbhelper.model.MyDraftEntity;

import database.BaseDao;
import orm.EntityDao;

public class MyDraftDao extends BaseDao<MyDraftEntity, Long> {
    public MyDraftDao(EntityDao carp) {
        super(carp);
    }

    public MyDraftDao(EntityDao carp, int i) {
        super(carp);
    }

}
