/*
 * Binds the generic DAO wrapper to Forum_PublishEntity with Long keys, passing the supplied
 * greenDAO AbstractDao to its superclass.
 */
package dao;

import com.miterix.dbhelper.model.Forum_PublishEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class ForumPublishDao extends GenericDaoWrapper<Forum_PublishEntity, Long> {
    public ForumPublishDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
