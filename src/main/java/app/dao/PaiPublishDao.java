/*
 * Ties the generic BaseDao to Pai_PublishEntity with Long keys; the int constructor ignores its
 * extra argument.
 */
package app.dao;

import com.miterix.dbhelper.model.Pai_PublishEntity;

import database.BaseDao;
import orm.EntityDao;

public class PaiPublishDao extends BaseDao<Pai_PublishEntity,Long> {
    public PaiPublishDao(EntityDao carp) {
        super(carp);
    }

    public PaiPublishDao(EntityDao carp, int i) {
        super(carp);
    }
}
