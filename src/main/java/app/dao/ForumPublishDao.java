/*
 * Ties the generic BaseDao to Forum_PublishEntity with Long keys; the int constructor ignores its
 * argument and matches the other one.
 */
package app.dao;

import com.miterix.dbhelper.model.Forum_PublishEntity;

import database.BaseDao;
import orm.EntityDao;

/**
 * @description Forum_PublishEntity
 */
public class ForumPublishDao extends BaseDao<Forum_PublishEntity,Long> {
    public ForumPublishDao(EntityDao carp) {
        super(carp);
    }

    public ForumPublishDao(EntityDao carp, int i) {
        super(carp);
    }
}
