/*
 * Hands out one shared wrapper object per database table, each built lazily around a greenDAO
 * entity DAO taken from DbManager's session. Each getXHelper method checks its static field,
 * builds the wrapper on the first call and returns that same instance afterwards. The paired
 * getXDao methods go to DbManager.getDaoSession() on every call and return the generated DAO
 * itself. The session is opened on demand, so DbManager.init must run before the first getter
 * here; otherwise the open helper is built from a null context and a null file name. The legacy
 * user-data table is the one case read from a second, password-opened database through
 * DbManager.getSecondarySession().
 */
package app.dao;

import com.greendao.AddImgTextEntityDao;
import com.greendao.CityInfoEntityDao;
import com.greendao.ColumnEditEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumImagePathEntityDao;
import com.greendao.ForumQiNiuKeyEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.Forum_PublishEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.NewReadEntifyDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.SearchHistoryItemEntityDao;
import com.greendao.SongEntityDao;
import com.greendao.StatisticsEntityDao;
import com.greendao.TypesBeanDao;
import com.greendao.UMengInfoEntityDao;
import com.greendao.UserDataEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.ViewHistoryItemEntityDao;

import dao.AddImgTextDao;
import dao.CityInfoDao;
import dao.CollectDao;
import dao.ColumnEditDao;
import dao.DiscoverViewStateDao;
import dao.ForumImagePathDao;
import dao.ForumQiNiuKeyDao;
import dao.ForumViewStateDao;
import dao.ForumPublishDao;
import dao.ImageDao;
import dao.ImagePathDao;
import dao.MyDraftDao;
import dao.NewDraftDao;
import dao.NewReadDao;
import dao.PaiPublishDao;
import dao.PreviewDao;
import dao.PublishVideoDao;
import dao.SearchHistoryItemDao;
import dao.SongDao;
import dao.StatisticsDao;
import dao.TypesBeanDao2;
import dao.UMengInfoDao;
import dao.UserDataDao;
import dao.UserLoginDao;
import dao.ViewHistoryItemDao;

/**
 * All state here is static, so every caller in the process shares the same cached wrappers.
 */
public class DaoProvider {

    /**
     * Wraps the user-data table in the secondary database. It has the same UserDataDao type as
     * userDataHelper but points at a different file, so the two fields must not be swapped.
     */
    public static UserDataDao userDataLegacyHelper;
    public static UserLoginDao userLoginHelper;
    public static UserDataDao userDataHelper;
    public static TypesBeanDao2 typesBeanHelper;
    public static SongDao songHelper;
    public static NewReadDao newReadHelper;
    public static ImagePathDao imagePathHelper;
    /**
     * Holds a NewDraftDao over the NewDraftEntity table, which getMediaHelper fills.
     */
    public static NewDraftDao mediaHelper;
    /**
     * Holds a CollectDao over the collect table, which getImgTextHelper fills.
     */
    public static CollectDao imgTextHelper;
    public static PaiPublishDao paiPublishHelper;
    public static ForumImagePathDao forumImagePathHelper;
    public static ForumPublishDao forumPublishHelper;
    public static ForumViewStateDao forumViewStateHelper;
    public static ForumQiNiuKeyDao forumQiNiuKeyHelper;
    public static DiscoverViewStateDao discoverViewStateHelper;
    public static ColumnEditDao columnEditHelper;
    public static MyDraftDao myDraftHelper;
    public static PublishVideoDao publishVideoHelper;
    public static StatisticsDao statisticsHelper;
    public static ImageDao imageHelper;
    public static CityInfoDao cityInfoHelper;
    public static UMengInfoDao umengInfoHelper;
    public static SearchHistoryItemDao searchHistoryHelper;
    public static ViewHistoryItemDao viewHistoryHelper;
    public static AddImgTextDao addImgTextHelper;
    /**
     * The fields are public, so code that assigns one directly replaces the cached wrapper. The
     * getters only build a new wrapper while the field is null, so assigning null forces a rebuild
     * on the next call.
     */
    public static PreviewDao pageViewHelper;


    /**
     * Builds the PreviewDao straight from the session's PreviewEntityDao, without the separate
     * getXDao method that most tables here have.
     */
    public static PreviewDao getPageViewHelper() {
        if (pageViewHelper == null) {
            pageViewHelper = new PreviewDao(DbManager.getDaoSession().getPreviewEntityDao());
        }
        return pageViewHelper;
    }


    /**
     * The first call pulls the entity DAO through getAddImgTextDao and caches the wrapper; later
     * calls skip the session entirely.
     */
    public static AddImgTextDao getAddImgTextHelper() {
        if (addImgTextHelper == null) {
            addImgTextHelper = new AddImgTextDao(getAddImgTextDao());
        }
        return addImgTextHelper;
    }

    /**
     * Caches nothing itself: each call goes through DbManager.getDaoSession(), which opens the
     * database file on the very first use.
     */
    public static AddImgTextEntityDao getAddImgTextDao() {
        return DbManager.getDaoSession().getAddImgTextEntityDao();
    }


    public static ViewHistoryItemDao getViewHistoryHelper() {
        if (viewHistoryHelper == null) {
            viewHistoryHelper = new ViewHistoryItemDao(getViewHistoryDao());
        }
        return viewHistoryHelper;
    }

    public static ViewHistoryItemEntityDao getViewHistoryDao() {
        return DbManager.getDaoSession().getViewHistoryItemEntityDao();
    }


    public static SearchHistoryItemDao getSearchHistoryHelper() {
        if (searchHistoryHelper == null) {
            searchHistoryHelper = new SearchHistoryItemDao(getSearchHistoryDao());
        }
        return searchHistoryHelper;
    }

    public static SearchHistoryItemEntityDao getSearchHistoryDao() {
        return DbManager.getDaoSession().getSearchHistoryItemEntityDao();
    }


    public static UMengInfoDao getUMengInfoHelper() {
        if (umengInfoHelper == null) {
            umengInfoHelper = new UMengInfoDao(getUMengInfoDao());
        }
        return umengInfoHelper;
    }

    public static UMengInfoEntityDao getUMengInfoDao() {
        return DbManager.getDaoSession().getUMengInfoEntityDao();
    }


    /**
     * The names differ here: getImgTextHelper returns a CollectDao built on the session's
     * CollectEntityDao.
     */
    public static CollectDao getImgTextHelper() {
        if (imgTextHelper == null) {
            imgTextHelper = new CollectDao(DbManager.getDaoSession().getCollectEntityDao());
        }
        return imgTextHelper;
    }


    public static ImageDao getImageHelper() {
        if (imageHelper == null) {
            imageHelper = new ImageDao(getImageDao());
        }
        return imageHelper;
    }

    public static ImageEntityDao getImageDao() {
        return DbManager.getDaoSession().getImageEntityDao();
    }


    public static CityInfoDao getCityInfoHelper() {
        if (cityInfoHelper == null) {
            cityInfoHelper = new CityInfoDao(getCityInfoDao());
        }
        return cityInfoHelper;
    }

    public static CityInfoEntityDao getCityInfoDao() {
        return DbManager.getDaoSession().getCityInfoEntityDao();
    }


    public static StatisticsDao getStatisticsHelper() {
        if (statisticsHelper == null) {
            statisticsHelper = new StatisticsDao(getStatisticsDao());
        }
        return statisticsHelper;
    }

    public static StatisticsEntityDao getStatisticsDao() {
        return DbManager.getDaoSession().getStatisticsEntityDao();
    }


    /**
     * Returns TypesBeanDao2, the wrapper, while getTypesBeanDao below returns the generated
     * TypesBeanDao it wraps.
     */
    public static TypesBeanDao2 getTypesBeanHelper() {
        if (typesBeanHelper == null) {
            typesBeanHelper = new TypesBeanDao2(getTypesBeanDao());
        }
        return typesBeanHelper;
    }

    public static TypesBeanDao getTypesBeanDao() {
        return DbManager.getDaoSession().getTypesBeanDao();
    }


    public static SongDao getSongHelper() {
        if (songHelper == null) {
            songHelper = new SongDao(getSongDao());
        }
        return songHelper;
    }

    public static SongEntityDao getSongDao() {
        return DbManager.getDaoSession().getSongEntityDao();
    }


    public static PublishVideoDao getPublishVideoHelper() {
        if (publishVideoHelper == null) {
            publishVideoHelper = new PublishVideoDao(getPublishVideoDao());
        }
        return publishVideoHelper;
    }

    public static PublishVideoEntityDao getPublishVideoDao() {
        return DbManager.getDaoSession().getPublishVideoEntityDao();
    }


    public static ColumnEditDao getColumnEditHelper() {
        if (columnEditHelper == null) {
            columnEditHelper = new ColumnEditDao(getColumnEditDao());
        }
        return columnEditHelper;
    }

    public static ColumnEditEntityDao getColumnEditDao() {
        return DbManager.getDaoSession().getColumnEditEntityDao();
    }


    public static DiscoverViewStateDao getDiscoverViewStateHelper() {
        if (discoverViewStateHelper == null) {
            discoverViewStateHelper = new DiscoverViewStateDao(getDiscoverViewStateDao());
        }
        return discoverViewStateHelper;
    }

    public static DiscoverViewStateEntityDao getDiscoverViewStateDao() {
        return DbManager.getDaoSession().getDiscoverViewStateEntityDao();
    }


    public static ForumQiNiuKeyDao getForumQiNiuKeyHelper() {
        if (forumQiNiuKeyHelper == null) {
            forumQiNiuKeyHelper = new ForumQiNiuKeyDao(getForumQiNiuKeyDao());
        }
        return forumQiNiuKeyHelper;
    }

    public static ForumQiNiuKeyEntityDao getForumQiNiuKeyDao() {
        return DbManager.getDaoSession().getForumQiNiuKeyEntityDao();
    }


    public static ForumViewStateDao getForumViewStateHelper() {
        if (forumViewStateHelper == null) {
            forumViewStateHelper = new ForumViewStateDao(getForumViewStateDao());
        }
        return forumViewStateHelper;
    }

    public static ForumViewStateEntityDao getForumViewStateDao() {
        return DbManager.getDaoSession().getForumViewStateEntityDao();
    }


    public static ForumPublishDao getForumPublishHelper() {
        if (forumPublishHelper == null) {
            forumPublishHelper = new ForumPublishDao(getForumPublishDao());
        }
        return forumPublishHelper;
    }

    public static Forum_PublishEntityDao getForumPublishDao() {
        return DbManager.getDaoSession().getForumPublishEntityDao();
    }


    public static ForumImagePathDao getForumImagePathHelper() {
        if (forumImagePathHelper == null) {
            forumImagePathHelper = new ForumImagePathDao(getForumImagePathDao());
        }
        return forumImagePathHelper;
    }

    public static ForumImagePathEntityDao getForumImagePathDao() {
        return DbManager.getDaoSession().getForumImagePathEntityDao();
    }


    public static PaiPublishDao getPaiPublishHelper() {
        if (paiPublishHelper == null) {
            paiPublishHelper = new PaiPublishDao(getPaiPublishDao());
        }
        return paiPublishHelper;
    }

    public static Pai_PublishEntityDao getPaiPublishDao() {
        return DbManager.getDaoSession().getPaiPublishEntityDao();
    }


    public static MyDraftDao getMyDraftHelper() {
        if (myDraftHelper == null) {
            myDraftHelper = new MyDraftDao(getMyDraftDao());
        }
        return myDraftHelper;
    }


    public static MyDraftEntityDao getMyDraftDao() {
        return DbManager.getDaoSession().getMyDraftEntityDao();
    }

    public static ImagePathDao getImagePathHelper() {
        if (imagePathHelper == null) {
            imagePathHelper = new ImagePathDao(getImagePathDao());
        }
        return imagePathHelper;
    }

    public static ImagePathEntityDao getImagePathDao() {
        return DbManager.getDaoSession().getImagePathEntityDao();
    }


    public static NewReadDao getNewReadHelper() {
        if (newReadHelper == null) {
            newReadHelper = new NewReadDao(getNewReadDao());
        }
        return newReadHelper;
    }

    public static NewReadEntifyDao getNewReadDao() {
        return DbManager.getDaoSession().getNewReadEntifyDao();
    }


    public static UserLoginDao getUserLoginHelper() {
        if (userLoginHelper == null) {
            userLoginHelper = new UserLoginDao(getUserLoginDao());
        }
        return userLoginHelper;
    }

    public static UserLoginEntityDao getUserLoginDao() {
        return DbManager.getDaoSession().getUserLoginEntityDao();
    }


    /**
     * Reads and writes the user-data table in the main database, the file named when
     * DbManager.init ran.
     */
    public static UserDataDao getUserDataHelper() {
        if (userDataHelper == null) {
            userDataHelper = new UserDataDao(getUserDataDao());
        }
        return userDataHelper;
    }

    /**
     * Cached like the others, so this field keeps the first secondary-database DAO for all later
     * callers.
     */
    public static UserDataDao getUserDataLegacyHelper() {
        if (userDataLegacyHelper == null) {
            userDataLegacyHelper = new UserDataDao(getUserDataLegacyDao());
        }
        return userDataLegacyHelper;
    }

    /**
     * Each call asks DbManager.getSecondarySession(), which opens a new helper, master and session
     * on the password-opened DB_NAME_V5_0 file. Callers that need one stable instance should go
     * through getUserDataLegacyHelper, which keeps the first result.
     */
    public static UserDataEntityDao getUserDataLegacyDao() {
        return DbManager.getSecondarySession().getUserDataEntityDao();
    }

    public static UserDataEntityDao getUserDataDao() {
        return DbManager.getDaoSession().getUserDataEntityDao();
    }


    /**
     * Unlike most getters here, this one fetches NewDraftEntityDao inline from the session and
     * caches the NewDraftDao in mediaHelper.
     */
    public static NewDraftDao getMediaHelper() {

        if (mediaHelper == null) {
            mediaHelper = new NewDraftDao(DbManager.getDaoSession().getNewDraftEntityDao());
        }
        return mediaHelper;
    }


}
