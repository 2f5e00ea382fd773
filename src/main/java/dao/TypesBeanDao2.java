/*
 * Binds the generic DAO wrapper to TypesBean with Long keys, passing the greenDAO AbstractDao to
 * its superclass.
 */
package dao;

import com.miterix.dbhelper.model.TypesBean;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class TypesBeanDao2 extends GenericDaoWrapper<TypesBean, Long> {
    public TypesBeanDao2(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
