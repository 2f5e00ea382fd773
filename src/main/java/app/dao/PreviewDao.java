/*
 * Ties the generic BaseDao to PreviewEntity with Long keys; the int constructor ignores its extra
 * argument.
 */
package app.dao;

import com.miterix.dbhelper.model.PreviewEntity;

import database.BaseDao;
import orm.EntityDao;

public class PreviewDao extends BaseDao<PreviewEntity,Long> {
    public PreviewDao(EntityDao carp) {
        super(carp);
    }

    public PreviewDao(EntityDao carp, int i) {
        super(carp);
    }



}
