/*
 * Ties the generic BaseDao to PublishVideoEntity with Long keys; the int constructor ignores its
 * argument and matches the other one.
 */
package app.dao;

import com.miterix.dbhelper.model.PublishVideoEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description PublishVideoEntity
 */

public class PublishVideoDao extends BaseDao<PublishVideoEntity,Long> {

    public PublishVideoDao(EntityDao carp) {
        super(carp);
    }

    public PublishVideoDao(EntityDao carp, int i) {
        super(carp);
    }
}
