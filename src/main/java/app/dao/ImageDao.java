/*
 * Ties the generic BaseDao to ImageEntity with Long keys; the int constructor ignores its
 * argument.
 */
package app.dao;

import com.miterix.dbhelper.model.ImageEntity;

import database.BaseDao;
import orm.EntityDao;

public class ImageDao extends BaseDao<ImageEntity,Long> {

    public ImageDao(EntityDao carp) {
        super(carp);
    }

    public ImageDao(EntityDao carp, int i) {
        super(carp);
    }
}
