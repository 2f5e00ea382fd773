/*
 * Ties the generic BaseDao to NewDraftEntity with Long keys; the int constructor ignores its extra
 * argument.
 */
package app.dao;

import com.miterix.dbhelper.model.NewDraftEntity;

import database.BaseDao;
import orm.EntityDao;

public class NewDraftDao extends BaseDao<NewDraftEntity, Long> {

    public NewDraftDao(EntityDao carp) {
        super(carp);
    }

    public NewDraftDao(EntityDao carp, int i) {
        super(carp);
    }
}
