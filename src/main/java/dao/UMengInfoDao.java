/*
 * Binds the generic DAO wrapper to UMengInfoEntity with Long keys, passing the greenDAO
 * AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.UMengInfoEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class UMengInfoDao extends GenericDaoWrapper<UMengInfoEntity, Long> {
    public UMengInfoDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
