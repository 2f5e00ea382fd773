/*
 * Ties the generic BaseDao to ForumImagePathEntity with Long keys; both constructors pass only the
 * EntityDao upward.
 */
package app.dao;

import com.miterix.dbhelper.model.ForumImagePathEntity;

import database.BaseDao;
import orm.EntityDao;

public class ForumImagePathDao extends BaseDao<ForumImagePathEntity,Long> {
    public ForumImagePathDao(EntityDao carp) {
        super(carp);
    }

    public ForumImagePathDao(EntityDao carp, int i) {
        super(carp);
    }
}
