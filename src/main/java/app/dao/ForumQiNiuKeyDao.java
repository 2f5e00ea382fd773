/*
 * Ties the generic BaseDao to ForumQiNiuKeyEntity with Long keys; the int constructor ignores its
 * argument and matches the other one.
 */
package app.dao;

import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description ForumQiNiuKeyDao
 */
public class ForumQiNiuKeyDao extends BaseDao<ForumQiNiuKeyEntity,Long> {

    public ForumQiNiuKeyDao(EntityDao carp) {
        super(carp);
    }

    public ForumQiNiuKeyDao(EntityDao carp, int i) {
        super(carp);
    }
}
