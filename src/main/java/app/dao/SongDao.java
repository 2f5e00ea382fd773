/*
 * Ties the generic BaseDao to SongEntity with Long keys; the int constructor ignores its argument.
 */
package app.dao;

import com.miterix.dbhelper.model.SongEntity;

import database.BaseDao;
import orm.EntityDao;

public class SongDao extends BaseDao<SongEntity,Long> {
    public SongDao(EntityDao carp) {
        super(carp);
    }

    public SongDao(EntityDao carp, int i) {
        super(carp);
    }
}
