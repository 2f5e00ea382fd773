/*
 * Binds the generic DAO wrapper to ForumQiNiuKeyEntity with Long keys, passing the supplied
 * greenDAO AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ForumQiNiuKeyDao extends GenericDaoWrapper<ForumQiNiuKeyEntity, Long> {
    public ForumQiNiuKeyDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
