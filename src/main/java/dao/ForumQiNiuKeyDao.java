package dao;

import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for ForumQiNiuKeyEntity rows keyed by Long.
 */
public class ForumQiNiuKeyDao extends GenericDaoWrapper<ForumQiNiuKeyEntity, Long> {
    public ForumQiNiuKeyDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
