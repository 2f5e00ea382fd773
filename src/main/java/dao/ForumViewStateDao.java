/*
 * Binds the generic DAO wrapper to ForumViewStateEntity with Long keys, passing the supplied
 * greenDAO AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.ForumViewStateEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ForumViewStateDao extends GenericDaoWrapper<ForumViewStateEntity, Long> {
    public ForumViewStateDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
