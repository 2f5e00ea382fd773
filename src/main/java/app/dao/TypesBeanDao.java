/*
 * Ties the generic BaseDao to TypesBean with Long keys; the int constructor ignores its extra
 * argument.
 */
package app.dao;

import com.miterix.dbhelper.model.TypesBean;

import database.BaseDao;
import orm.EntityDao;

public class TypesBeanDao extends BaseDao<TypesBean, Long> {
    public TypesBeanDao(EntityDao carp) {
        super(carp);
    }

    public TypesBeanDao(EntityDao carp, int i) {
        super(carp);
    }

}
