/*
 * Ties the generic BaseDao to ForumViewStateEntity with Long keys; the int constructor ignores its
 * argument and matches the other one.
 */
package app.dao;

import com.miterix.dbhelper.model.ForumViewStateEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description ForumViewStateEntity
 */

public class ForumViewStateDao extends BaseDao<ForumViewStateEntity,Long> {
    public ForumViewStateDao(EntityDao carp) {
        super(carp);
    }

    public ForumViewStateDao(EntityDao carp, int i) {
        super(carp);
    }
}
