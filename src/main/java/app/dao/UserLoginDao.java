/*
 * Ties the generic BaseDao to UserLoginEntity with Long keys; both constructors pass only the
 * EntityDao to the base class.
 */
package app.dao;

import com.miterix.dbhelper.model.UserLoginEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description UserLoginEntity
 */

public class UserLoginDao extends BaseDao<UserLoginEntity,Long> {

    public UserLoginDao(EntityDao carp) {
        super(carp);
    }

    public UserLoginDao(EntityDao carp, int i) {
        super(carp);
    }
}
