/*
 * Ties the generic BaseDao to ImagePathEntity with Long keys; the int constructor ignores its
 * extra argument.
 */
package app.dao;

import com.miterix.dbhelper.model.ImagePathEntity;

import database.BaseDao;
import orm.EntityDao;

public class ImagePathDao extends BaseDao<ImagePathEntity, Long> {
    public ImagePathDao(EntityDao carp) {
        super(carp);
    }

    public ImagePathDao(EntityDao carp, int i) {
        super(carp);
    }
}
