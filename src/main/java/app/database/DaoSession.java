/*
 * Builds a per-session set of greenDAO data-access objects from the config map that DaoMaster
 * passes in. For each table, the constructor copies the DaoConfig, gives the copy an identity
 * scope of the requested type, builds the matching DAO on it and registers that DAO under its
 * entity class. Callers then reach the 25 DAOs through public final fields or getters, and
 * clearAllIdentityScopes empties every per-table cache together. The constructor's order is fixed:
 * copies and scopes first, DAOs second, registration last, since each step uses the result of the
 * one before.
 */
package app.database;

import com.greendao.AddImgTextEntityDao;
import com.greendao.CityInfoEntityDao;
import com.greendao.CollectEntityDao;
import com.greendao.ColumnEditEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumImagePathEntityDao;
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
import com.greendao.SearchHistoryItemEntityDao;
import com.greendao.SongEntityDao;
import com.greendao.StatisticsEntityDao;
import com.greendao.TypesBeanDao;
import com.greendao.UMengInfoEntityDao;
import com.greendao.UserDataEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.ViewHistoryItemEntityDao;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.dbhelper.model.CollectEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.dbhelper.model.ForumImagePathEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.dbhelper.model.Forum_PublishEntity;
import com.miterix.dbhelper.model.ImageEntity;
import com.miterix.dbhelper.model.ImagePathEntity;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.NewReadEntify;
import com.miterix.dbhelper.model.Pai_PublishEntity;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.dbhelper.model.PublishVideoEntity;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.dbhelper.model.StatisticsEntity;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Every field is assigned once in the constructor and never reassigned, but the config objects
 * stay mutable through their identity scopes.
 */
public class DaoSession extends AbstractDaoSession
{



    /**
     * Per-session copies of the master's configs, one per table. Each is a new DaoConfig created
     * in the constructor, so the scope set on it belongs to this session alone, and two sessions
     * from one DaoMaster do not share cached entities.
     */
    public final DaoConfig addImgTextConfig;
    public final DaoConfig cityInfoConfig;
    public final DaoConfig collectConfig;
    public final DaoConfig columnEditConfig;
    public final DaoConfig discoverViewStateConfig;
    public final DaoConfig forumImagePathConfig;
    public final DaoConfig forumQiNiuKeyConfig;
    public final DaoConfig forumViewStateConfig;
    /**
     * Holds the config for Forum_PublishEntityDao; the underscore is dropped in this field, in the
     * DAO field and in the getter name.
     */
    public final DaoConfig forumPublishConfig;
    public final DaoConfig imageConfig;
    public final DaoConfig imagePathConfig;
    public final DaoConfig myDraftConfig;
    public final DaoConfig newDraftConfig;
    public final DaoConfig newReadEntifyConfig;
    /**
     * Likewise holds the config for Pai_PublishEntityDao.
     */
    public final DaoConfig paiPublishConfig;
    public final DaoConfig previewConfig;
    public final DaoConfig publishVideoConfig;
    public final DaoConfig searchHistoryItemConfig;
    public final DaoConfig songConfig;
    public final DaoConfig statisticsConfig;
    public final DaoConfig typesBeanConfig;
    public final DaoConfig uMengInfoConfig;
    public final DaoConfig userDataConfig;
    public final DaoConfig userLoginConfig;
    /**
     * Last config field; there are 25 config fields, the same number as the DAO fields below and
     * the DAO classes DaoMaster registers.
     */
    public final DaoConfig viewHistoryItemConfig;

    /**
     * One DAO per table, each built on the config of the same table and tied to this session.
     * Being public final, they can be used directly or through the getters, which return the same
     * instances.
     */
    public final AddImgTextEntityDao addImgTextEntityDao;
    public final CityInfoEntityDao cityInfoEntityDao;
    public final CollectEntityDao collectEntityDao;
    public final ColumnEditEntityDao columnEditEntityDao;
    public final DiscoverViewStateEntityDao discoverViewStateEntityDao;
    public final ForumImagePathEntityDao forumImagePathEntityDao;
    public final ForumQiNiuKeyEntityDao forumQiNiuKeyEntityDao;
    public final ForumViewStateEntityDao forumViewStateEntityDao;
    public final Forum_PublishEntityDao forumPublishEntityDao;
    public final ImageEntityDao imageEntityDao;
    public final ImagePathEntityDao imagePathEntityDao;
    public final MyDraftEntityDao myDraftEntityDao;
    public final NewDraftEntityDao newDraftEntityDao;
    public final NewReadEntifyDao newReadEntifyDao;
    public final Pai_PublishEntityDao paiPublishEntityDao;
    public final PreviewEntityDao previewEntityDao;
    public final PublishVideoEntityDao publishVideoEntityDao;
    public final SearchHistoryItemEntityDao searchHistoryItemEntityDao;
    public final SongEntityDao songEntityDao;
    public final StatisticsEntityDao statisticsEntityDao;
    public final TypesBeanDao typesBeanDao;
    public final UMengInfoEntityDao uMengInfoEntityDao;
    public final UserDataEntityDao userDataEntityDao;
    public final UserLoginEntityDao userLoginEntityDao;
    public final ViewHistoryItemEntityDao viewHistoryItemEntityDao;


    /**
     * map is normally DaoMaster's daoConfigMap, keyed by DAO class. All 25 DAO classes must be
     * present: a missing key makes both copyConfig arguments null, and the getClass() call in
     * DaoConfigCopier throws NullPointerException before any DAO is built. type selects the
     * identity scope given to every copied config.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map)
    {
        // Java requires the super call first; AbstractDaoSession keeps db for its session-wide
        // operations such as transactions.
        super(db);

        // The same lookup is passed twice. The first argument is only null-checked and the second
        // is copied, so the initIdentityScope call below changes this session's copy and leaves
        // the master's entry untouched.
        addImgTextConfig = DaoConfigCopier.copyConfig(map.get(AddImgTextEntityDao.class), map.get(AddImgTextEntityDao.class));
        // With IdentityScopeType.Session, loading key 5 twice through the matching DAO returns the
        // same object; with None, each load builds a new one. The scope is set before any DAO
        // exists, so each DAO is built on a config that already has it.
        addImgTextConfig.initIdentityScope(type);

        // The same pattern repeats for each remaining table: look up by DAO class, copy, then set
        // the scope. The keys match the classes DaoMaster passed to registerDaoClass.
        cityInfoConfig = DaoConfigCopier.copyConfig(map.get(CityInfoEntityDao.class), map.get(CityInfoEntityDao.class));
        cityInfoConfig.initIdentityScope(type);

        collectConfig = DaoConfigCopier.copyConfig(map.get(CollectEntityDao.class), map.get(CollectEntityDao.class));
        collectConfig.initIdentityScope(type);

        columnEditConfig = DaoConfigCopier.copyConfig(map.get(ColumnEditEntityDao.class), map.get(ColumnEditEntityDao.class));
        columnEditConfig.initIdentityScope(type);

        discoverViewStateConfig = DaoConfigCopier.copyConfig(map.get(DiscoverViewStateEntityDao.class), map.get(DiscoverViewStateEntityDao.class));
        discoverViewStateConfig.initIdentityScope(type);

        forumImagePathConfig = DaoConfigCopier.copyConfig(map.get(ForumImagePathEntityDao.class), map.get(ForumImagePathEntityDao.class));
        forumImagePathConfig.initIdentityScope(type);

        forumQiNiuKeyConfig = DaoConfigCopier.copyConfig(map.get(ForumQiNiuKeyEntityDao.class), map.get(ForumQiNiuKeyEntityDao.class));
        forumQiNiuKeyConfig.initIdentityScope(type);

        forumViewStateConfig = DaoConfigCopier.copyConfig(map.get(ForumViewStateEntityDao.class), map.get(ForumViewStateEntityDao.class));
        forumViewStateConfig.initIdentityScope(type);

        forumPublishConfig = DaoConfigCopier.copyConfig(map.get(Forum_PublishEntityDao.class), map.get(Forum_PublishEntityDao.class));
        forumPublishConfig.initIdentityScope(type);

        imageConfig = DaoConfigCopier.copyConfig(map.get(ImageEntityDao.class), map.get(ImageEntityDao.class));
        imageConfig.initIdentityScope(type);

        imagePathConfig = DaoConfigCopier.copyConfig(map.get(ImagePathEntityDao.class), map.get(ImagePathEntityDao.class));
        imagePathConfig.initIdentityScope(type);

        myDraftConfig = DaoConfigCopier.copyConfig(map.get(MyDraftEntityDao.class), map.get(MyDraftEntityDao.class));
        myDraftConfig.initIdentityScope(type);

        newDraftConfig = DaoConfigCopier.copyConfig(map.get(NewDraftEntityDao.class), map.get(NewDraftEntityDao.class));
        newDraftConfig.initIdentityScope(type);

        newReadEntifyConfig = DaoConfigCopier.copyConfig(map.get(NewReadEntifyDao.class), map.get(NewReadEntifyDao.class));
        newReadEntifyConfig.initIdentityScope(type);

        paiPublishConfig = DaoConfigCopier.copyConfig(map.get(Pai_PublishEntityDao.class), map.get(Pai_PublishEntityDao.class));
        paiPublishConfig.initIdentityScope(type);

        previewConfig = DaoConfigCopier.copyConfig(map.get(PreviewEntityDao.class), map.get(PreviewEntityDao.class));
        previewConfig.initIdentityScope(type);

        publishVideoConfig = DaoConfigCopier.copyConfig(map.get(PublishVideoEntityDao.class), map.get(PublishVideoEntityDao.class));
        publishVideoConfig.initIdentityScope(type);

        searchHistoryItemConfig = DaoConfigCopier.copyConfig(map.get(SearchHistoryItemEntityDao.class), map.get(SearchHistoryItemEntityDao.class));
        searchHistoryItemConfig.initIdentityScope(type);

        songConfig = DaoConfigCopier.copyConfig(map.get(SongEntityDao.class), map.get(SongEntityDao.class));
        songConfig.initIdentityScope(type);

        statisticsConfig = DaoConfigCopier.copyConfig(map.get(StatisticsEntityDao.class), map.get(StatisticsEntityDao.class));
        statisticsConfig.initIdentityScope(type);

        typesBeanConfig = DaoConfigCopier.copyConfig(map.get(TypesBeanDao.class), map.get(TypesBeanDao.class));
        typesBeanConfig.initIdentityScope(type);

        uMengInfoConfig = DaoConfigCopier.copyConfig(map.get(UMengInfoEntityDao.class), map.get(UMengInfoEntityDao.class));
        uMengInfoConfig.initIdentityScope(type);

        userDataConfig = DaoConfigCopier.copyConfig(map.get(UserDataEntityDao.class), map.get(UserDataEntityDao.class));
        userDataConfig.initIdentityScope(type);

        userLoginConfig = DaoConfigCopier.copyConfig(map.get(UserLoginEntityDao.class), map.get(UserLoginEntityDao.class));
        userLoginConfig.initIdentityScope(type);

        // Last of the 25 copy-and-scope pairs. The field declarations, these pairs, the DAO
        // construction, the registrations and clearAllIdentityScopes all list the tables in one
        // order, which makes an omitted table easy to spot.
        viewHistoryItemConfig = DaoConfigCopier.copyConfig(map.get(ViewHistoryItemEntityDao.class), map.get(ViewHistoryItemEntityDao.class));
        viewHistoryItemConfig.initIdentityScope(type);

        // DAOs are created only after all configs are ready; each receives its own table's config
        // and this session.
        addImgTextEntityDao = new AddImgTextEntityDao(addImgTextConfig, this);
        cityInfoEntityDao = new CityInfoEntityDao(cityInfoConfig, this);
        collectEntityDao = new CollectEntityDao(collectConfig, this);
        columnEditEntityDao = new ColumnEditEntityDao(columnEditConfig, this);
        discoverViewStateEntityDao = new DiscoverViewStateEntityDao(discoverViewStateConfig, this);
        forumImagePathEntityDao = new ForumImagePathEntityDao(forumImagePathConfig, this);
        forumQiNiuKeyEntityDao = new ForumQiNiuKeyEntityDao(forumQiNiuKeyConfig, this);
        forumViewStateEntityDao = new ForumViewStateEntityDao(forumViewStateConfig, this);
        forumPublishEntityDao = new Forum_PublishEntityDao(forumPublishConfig, this);
        imageEntityDao = new ImageEntityDao(imageConfig, this);
        imagePathEntityDao = new ImagePathEntityDao(imagePathConfig, this);
        myDraftEntityDao = new MyDraftEntityDao(myDraftConfig, this);
        newDraftEntityDao = new NewDraftEntityDao(newDraftConfig, this);
        newReadEntifyDao = new NewReadEntifyDao(newReadEntifyConfig, this);
        paiPublishEntityDao = new Pai_PublishEntityDao(paiPublishConfig, this);
        previewEntityDao = new PreviewEntityDao(previewConfig, this);
        publishVideoEntityDao = new PublishVideoEntityDao(publishVideoConfig, this);
        searchHistoryItemEntityDao = new SearchHistoryItemEntityDao(searchHistoryItemConfig, this);
        songEntityDao = new SongEntityDao(songConfig, this);
        statisticsEntityDao = new StatisticsEntityDao(statisticsConfig, this);
        typesBeanDao = new TypesBeanDao(typesBeanConfig, this);
        uMengInfoEntityDao = new UMengInfoEntityDao(uMengInfoConfig, this);
        userDataEntityDao = new UserDataEntityDao(userDataConfig, this);
        userLoginEntityDao = new UserLoginEntityDao(userLoginConfig, this);
        // After this assignment all 50 final fields are set, which Java requires before the
        // constructor returns.
        viewHistoryItemEntityDao = new ViewHistoryItemEntityDao(viewHistoryItemConfig, this);

        // registerDao maps each entity class to its DAO inside AbstractDaoSession. This lets the
        // generic session methods, such as insert(entity) or load(Class, key), find the DAO from
        // the entity's class, and an entity class left unregistered cannot be used with them.
        // Registration comes last so that only fully built DAOs are registered.
        registerDao(AddImgTextEntity.class, addImgTextEntityDao);
        // The entity classes come from the model package and the DAOs from com.greendao;
        // registerDao's generic signature has the compiler check that each DAO's entity type
        // matches the class it is registered under.
        registerDao(CityInfoEntity.class, cityInfoEntityDao);
        registerDao(CollectEntity.class, collectEntityDao);
        registerDao(ColumnEditEntity.class, columnEditEntityDao);
        registerDao(DiscoverViewStateEntity.class, discoverViewStateEntityDao);
        registerDao(ForumImagePathEntity.class, forumImagePathEntityDao);
        registerDao(ForumQiNiuKeyEntity.class, forumQiNiuKeyEntityDao);
        registerDao(ForumViewStateEntity.class, forumViewStateEntityDao);
        registerDao(Forum_PublishEntity.class, forumPublishEntityDao);
        registerDao(ImageEntity.class, imageEntityDao);
        registerDao(ImagePathEntity.class, imagePathEntityDao);
        registerDao(MyDraftEntity.class, myDraftEntityDao);
        registerDao(NewDraftEntity.class, newDraftEntityDao);
        registerDao(NewReadEntify.class, newReadEntifyDao);
        registerDao(Pai_PublishEntity.class, paiPublishEntityDao);
        registerDao(PreviewEntity.class, previewEntityDao);
        registerDao(PublishVideoEntity.class, publishVideoEntityDao);
        registerDao(SearchHistoryItemEntity.class, searchHistoryItemEntityDao);
        registerDao(SongEntity.class, songEntityDao);
        registerDao(StatisticsEntity.class, statisticsEntityDao);
        registerDao(TypesBean.class, typesBeanDao);
        registerDao(UMengInfoEntity.class, uMengInfoEntityDao);
        registerDao(UserDataEntity.class, userDataEntityDao);
        registerDao(UserLoginEntity.class, userLoginEntityDao);
        // After the last registration, every entity class of the schema resolves to a DAO of this
        // session.
        registerDao(ViewHistoryItemEntity.class, viewHistoryItemEntityDao);
    }

    /**
     * Each getter returns the public final field of the same table and creates nothing, so every
     * call on one session yields the same DAO.
     */
    public AddImgTextEntityDao getAddImgTextEntityDao()
    {
        return addImgTextEntityDao;
    }

    public CityInfoEntityDao getCityInfoEntityDao()
    {
        return cityInfoEntityDao;
    }

    public CollectEntityDao getCollectEntityDao()
    {
        return collectEntityDao;
    }

    public ColumnEditEntityDao getColumnEditEntityDao()
    {
        return columnEditEntityDao;
    }

    public DiscoverViewStateEntityDao getDiscoverViewStateEntityDao()
    {
        return discoverViewStateEntityDao;
    }

    public ForumImagePathEntityDao getForumImagePathEntityDao()
    {
        return forumImagePathEntityDao;
    }

    public ForumQiNiuKeyEntityDao getForumQiNiuKeyEntityDao()
    {
        return forumQiNiuKeyEntityDao;
    }

    public ForumViewStateEntityDao getForumViewStateEntityDao()
    {
        return forumViewStateEntityDao;
    }

    public Forum_PublishEntityDao getForumPublishEntityDao()
    {
        return forumPublishEntityDao;
    }

    public ImageEntityDao getImageEntityDao()
    {
        return imageEntityDao;
    }

    public ImagePathEntityDao getImagePathEntityDao()
    {
        return imagePathEntityDao;
    }

    public MyDraftEntityDao getMyDraftEntityDao()
    {
        return myDraftEntityDao;
    }

    public NewDraftEntityDao getNewDraftEntityDao()
    {
        return newDraftEntityDao;
    }

    public NewReadEntifyDao getNewReadEntifyDao()
    {
        return newReadEntifyDao;
    }

    public Pai_PublishEntityDao getPaiPublishEntityDao()
    {
        return paiPublishEntityDao;
    }

    public PreviewEntityDao getPreviewEntityDao()
    {
        return previewEntityDao;
    }

    public PublishVideoEntityDao getPublishVideoEntityDao()
    {
        return publishVideoEntityDao;
    }

    public SearchHistoryItemEntityDao getSearchHistoryItemEntityDao()
    {
        return searchHistoryItemEntityDao;
    }

    public SongEntityDao getSongEntityDao()
    {
        return songEntityDao;
    }

    public StatisticsEntityDao getStatisticsEntityDao()
    {
        return statisticsEntityDao;
    }

    public TypesBeanDao getTypesBeanDao()
    {
        return typesBeanDao;
    }

    public UMengInfoEntityDao getUMengInfoEntityDao()
    {
        return uMengInfoEntityDao;
    }

    public UserDataEntityDao getUserDataEntityDao()
    {
        return userDataEntityDao;
    }

    public UserLoginEntityDao getUserLoginEntityDao()
    {
        return userLoginEntityDao;
    }

    public ViewHistoryItemEntityDao getViewHistoryItemEntityDao()
    {
        return viewHistoryItemEntityDao;
    }

    /**
     * Empties the identity scope of all 25 per-session configs, so later loads read rows from the
     * database again instead of returning cached objects. This matters after writes that bypass
     * these DAOs, such as raw SQL, which a cache cannot see. Objects handed out earlier keep their
     * state but are no longer the cached instance for their key.
     */
    public void clearAllIdentityScopes()
    {
        // Each clear acts on this session's copy only, so other sessions from the same DaoMaster
        // keep their caches.
        addImgTextConfig.clearIdentityScope();
        cityInfoConfig.clearIdentityScope();
        collectConfig.clearIdentityScope();
        columnEditConfig.clearIdentityScope();
        discoverViewStateConfig.clearIdentityScope();
        forumImagePathConfig.clearIdentityScope();
        forumQiNiuKeyConfig.clearIdentityScope();
        forumViewStateConfig.clearIdentityScope();
        forumPublishConfig.clearIdentityScope();
        imageConfig.clearIdentityScope();
        imagePathConfig.clearIdentityScope();
        myDraftConfig.clearIdentityScope();
        newDraftConfig.clearIdentityScope();
        newReadEntifyConfig.clearIdentityScope();
        paiPublishConfig.clearIdentityScope();
        previewConfig.clearIdentityScope();
        publishVideoConfig.clearIdentityScope();
        searchHistoryItemConfig.clearIdentityScope();
        songConfig.clearIdentityScope();
        statisticsConfig.clearIdentityScope();
        typesBeanConfig.clearIdentityScope();
        uMengInfoConfig.clearIdentityScope();
        userDataConfig.clearIdentityScope();
        userLoginConfig.clearIdentityScope();
        // A table added to the session needs a line here too; otherwise its cache keeps serving
        // old objects after this call.
        viewHistoryItemConfig.clearIdentityScope();
    }
}
