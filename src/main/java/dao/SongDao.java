/*
 * Binds the generic DAO wrapper to SongEntity with Long keys, passing the greenDAO AbstractDao
 * upward.
 */
package dao;

import com.miterix.dbhelper.model.SongEntity;

import app.dao.GenericDaoWrapper;
import org.greenrobot.greendao.AbstractDao;

public class SongDao extends GenericDaoWrapper<SongEntity, Long> {
    public SongDao(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
