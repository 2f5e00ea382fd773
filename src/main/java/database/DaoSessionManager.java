/*
 * Gives the screens one place to reach the main greenDAO DaoSession: static getters hand out each
 * table's DAO, and instance methods wrap the user, login, search-history, view-history and
 * Pai_Publish calls. Every DAO is looked up through getSession on each call, and getSession asks
 * DbManager for the session, so nothing here is cached. The two UserDataDao helpers come from
 * DaoProvider instead of the session. The instance has no fields, and getInstance is how the
 * instance methods are reached.
 */
package database;

import com.greendao.AddImgTextEntityDao;
import com.greendao.CityInfoEntityDao;
import com.greendao.CollectEntityDao;
import com.greendao.ColumnEditEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumQiNiuKeyEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.Forum_PublishEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.NewDraftEntityDao;
import com.greendao.NewReadEntifyDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PreviewEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.SongEntityDao;
import com.greendao.TypesBeanDao;
import com.greendao.UserDataEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.ViewHistoryItemEntityDao;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import app.dao.DaoProvider;
import app.dao.DbManager;
import app.database.DaoSession;
import dao.UserDataDao;

/**
 * The app's entry to its database: the DAO of each table of the main session, and the user,
 * login, search and view history operations the screens call.
 */
public class DaoSessionManager {

    /**
     * Built on the first getInstance call and then reused; the class keeps no fields, so every
     * instance behaves the same.
     */
    public static DaoSessionManager instance;

    public static DaoSessionManager getInstance() {
        if (instance == null) {
            instance = new DaoSessionManager();
        }
        return instance;
    }

    /**
     * Not stored: each call asks DbManager again, so every DAO getter below uses whatever session
     * DbManager returns at that moment.
     */
    public static DaoSession getSession() {
        return DbManager.getDaoSession();
    }

    public static AddImgTextEntityDao getAddImgTextEntityDao() {
        return getSession().getAddImgTextEntityDao();
    }

    public static CityInfoEntityDao getCityInfoEntityDao() {
        return getSession().getCityInfoEntityDao();
    }

    public static CollectEntityDao getCollectEntityDao() {
        return getSession().getCollectEntityDao();
    }

    public static ColumnEditEntityDao getColumnEditEntityDao() {
        return getSession().getColumnEditEntityDao();
    }

    public static DiscoverViewStateEntityDao getDiscoverViewStateEntityDao() {
        return getSession().getDiscoverViewStateEntityDao();
    }

    public static ForumQiNiuKeyEntityDao getForumQiNiuKeyEntityDao() {
        return getSession().getForumQiNiuKeyEntityDao();
    }

    public static ForumViewStateEntityDao getForumViewStateEntityDao() {
        return getSession().getForumViewStateEntityDao();
    }

    public static Forum_PublishEntityDao getForumPublishEntityDao() {
        return getSession().getForumPublishEntityDao();
    }

    public static ImageEntityDao getImageEntityDao() {
        return getSession().getImageEntityDao();
    }

    /**
     * Same lookup as getImageEntityDao under another name.
     */
    public static ImageEntityDao getImageDao() {
        return getImageEntityDao();
    }

    public static ImagePathEntityDao getImagePathDao() {
        return getSession().getImagePathEntityDao();
    }

    public static MyDraftEntityDao getMyDraftEntityDao() {
        return getSession().getMyDraftEntityDao();
    }

    public static MyDraftEntityDao getMyDraftDao() {
        return getMyDraftEntityDao();
    }

    public static NewDraftEntityDao getNewDraftEntityDao() {
        return getSession().getNewDraftEntityDao();
    }

    public static NewReadEntifyDao getNewReadEntifyDao() {
        return getSession().getNewReadEntifyDao();
    }

    public static Pai_PublishEntityDao getPaiPublishDao() {
        return getSession().getPaiPublishEntityDao();
    }

    public static PreviewEntityDao getPreviewEntityDao() {
        return getSession().getPreviewEntityDao();
    }

    public static PublishVideoEntityDao getPublishVideoDao() {
        return getSession().getPublishVideoEntityDao();
    }

    public static SongEntityDao getSongEntityDao() {
        return getSession().getSongEntityDao();
    }

    /**
     * Same song DAO as getSongEntityDao; there is no separate write DAO.
     */
    public static SongEntityDao getSongWriteDao() {
        return getSongEntityDao();
    }

    public static TypesBeanDao getTypesBeanDao() {
        return getSession().getTypesBeanDao();
    }

    public static UserDataEntityDao getUserDataDao() {
        return getSession().getUserDataEntityDao();
    }

    public static UserLoginEntityDao getUserLoginDao() {
        return getSession().getUserLoginEntityDao();
    }

    /**
     * The user table of the main database.
     */
    public static UserDataDao getUserDao() {
        // Comes from DaoProvider, not from the session. It is the UserDataDao wrapper, not the
        // greenDAO UserDataEntityDao that getUserDataDao and the user methods below use.
        return DaoProvider.getUserDataHelper();
    }

    /**
     * The user table of the older, secondary database, whose rows move to the main one.
     */
    public static UserDataDao getLegacyUserDao() {
        return DaoProvider.getUserDataLegacyHelper();
    }

    /**
     * Updates the row of any entity of the main session by its key.
     */
    public <T> void update(T entity) {
        // greenDAO's session update picks the DAO by the entity's class, so the entity must be of
        // a type this session knows and must already carry its key.
        getSession().update(entity);
    }

    public List<UserDataEntity> queryAllUsers() {
        // Returns every row of the user table. saveUser leaves one row, while save and
        // insertOrReplaceUser write without clearing the others.
        return getUserDataDao().loadAll();
    }

    /**
     * Only one user is logged in: the stored user is replaced.
     */
    public void saveUser(UserDataEntity userDataEntity) {
        // Clearing first keeps the new row from meeting an old user's key; the delete and the
        // insert are two separate calls, not one transaction.
        getUserDataDao().deleteAll();
        getUserDataDao().insert(userDataEntity);
    }

    public void save(UserDataEntity userDataEntity) {
        // greenDAO save updates when the entity already has a key and inserts when it has none;
        // other users' rows are kept.
        getUserDataDao().save(userDataEntity);
    }

    public void updateUser(UserDataEntity userDataEntity) {
        getUserDataDao().update(userDataEntity);
    }

    public void insertOrReplaceUser(UserDataEntity userDataEntity) {
        // Adds the row, or replaces the one with the same key.
        getUserDataDao().insertOrReplace(userDataEntity);
    }

    public QueryBuilder<UserLoginEntity> getUserLoginQueryBuilder() {
        return getUserLoginDao().queryBuilder();
    }

    public void updateUserLogin(UserLoginEntity userLoginEntity) {
        getUserLoginDao().update(userLoginEntity);
    }

    public void deleteLoginEntity(UserLoginEntity userLoginEntity) {
        getUserLoginDao().delete(userLoginEntity);
    }

    public QueryBuilder<SearchHistoryItemEntity> getSearchHistoryQueryBuilder() {
        return getSession().getSearchHistoryItemEntityDao().queryBuilder();
    }

    public void insertSearchHistory(SearchHistoryItemEntity entity) {
        getSession().getSearchHistoryItemEntityDao().insert(entity);
    }

    /**
     * The view-history DAO despite the plain name; addViewHistory, getViewHistoryQueryBuilder and
     * deleteAll all go through it.
     */
    public ViewHistoryItemEntityDao getDao() {
        return getSession().getViewHistoryItemEntityDao();
    }

    public QueryBuilder<ViewHistoryItemEntity> getViewHistoryQueryBuilder() {
        return getDao().queryBuilder();
    }

    /**
     * A plain insert: an entity whose key is already stored makes SQLite reject it, so re-adding
     * needs a new key or a delete first.
     */
    public void addViewHistory(ViewHistoryItemEntity entity) {
        getDao().insert(entity);
    }

    /**
     * Clears the view history.
     */
    public void deleteAll() {
        // Only the view-history table; the user, login and search tables are untouched.
        getDao().deleteAll();
    }

    /**
     * Same as getPaiPublishQuery; greenDAO hands back a new builder each call, so conditions one
     * caller adds stay with that builder.
     */
    public QueryBuilder<Pai_PublishEntity> queryBuilder() {
        return getPaiPublishQuery();
    }

    public QueryBuilder<Pai_PublishEntity> getPaiPublishQuery() {
        return getPaiPublishDao().queryBuilder();
    }
}
