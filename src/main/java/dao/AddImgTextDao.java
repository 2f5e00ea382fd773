/*
 * Binds the generic DAO wrapper to AddImgTextEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.AddImgTextEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class AddImgTextDao extends GenericDaoWrapper<AddImgTextEntity, Long> {
    public AddImgTextDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
