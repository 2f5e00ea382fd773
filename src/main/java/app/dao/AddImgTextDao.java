/*
 * Ties the generic BaseDao to AddImgTextEntity with Long keys; both constructors hand the
 * EntityDao to the base class.
 */
package app.dao;

import com.miterix.dbhelper.model.AddImgTextEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description AddImgTextEntity
 */

public class AddImgTextDao extends BaseDao<AddImgTextEntity, Long> {
    public AddImgTextDao(EntityDao carp) {
        super(carp);
    }

    /**
     * The int argument is ignored; this behaves like the one-argument constructor.
     */
    public AddImgTextDao(EntityDao carp, int i) {
        super(carp);
    }

}
