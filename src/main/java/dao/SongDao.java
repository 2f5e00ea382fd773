package dao;

import com.miterix.dbhelper.model.SongEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for SongEntity rows keyed by Long.
 */
public class SongDao extends GenericDaoWrapper<SongEntity, Long> {
    public SongDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
