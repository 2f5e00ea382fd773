/*
 * Binds the generic DAO wrapper to ForumImagePathEntity with Long keys, passing the supplied
 * greenDAO AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.ForumImagePathEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ForumImagePathDao extends GenericDaoWrapper<ForumImagePathEntity, Long> {
    public ForumImagePathDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
