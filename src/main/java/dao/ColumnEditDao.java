package dao;

import com.miterix.dbhelper.model.ColumnEditEntity;

import app.dao.GenericDaoWrapper;
import orm.EntityDao;

/**
 * Typed wrapper over the generic DAO for ColumnEditEntity rows keyed by Long.
 */
public class ColumnEditDao extends GenericDaoWrapper<ColumnEditEntity, Long> {
    public ColumnEditDao(EntityDao abstractDao) {
        super(abstractDao);
    }
}
