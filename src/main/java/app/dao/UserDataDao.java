/*
 * Ties the generic BaseDao to UserDataEntity with Long keys; both constructors pass only the
 * EntityDao to the base class.
 */
package app.dao;

import com.miterix.dbhelper.model.UserDataEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description UserDataEntity
 */

public class UserDataDao extends BaseDao<UserDataEntity,Long> {

    public UserDataDao(EntityDao carp) {
        super(carp);
    }

    public UserDataDao(EntityDao carp, int i) {
        super(carp);
    }


}
