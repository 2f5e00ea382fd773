/*
 * Ties the generic BaseDao to NewReadEntify with Long keys; both constructors pass only the
 * EntityDao to the base class.
 */
package app.dao;

import com.miterix.dbhelper.model.NewReadEntify;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description NewReadEntify
 */
public class NewReadDao extends BaseDao<NewReadEntify,Long> {
    public NewReadDao(EntityDao carp) {
        super(carp);
    }

    public NewReadDao(EntityDao carp, int i) {
        super(carp);
    }
}
