/*
 * Defines the greenDAO schema for 25 tables at version 40 and opens it. The constructor registers
 * each DAO class so that daoConfigMap holds its config, and newSession hands that map to a fresh
 * DaoSession. The Android open helpers create the tables on first open, and DevOpenHelper drops
 * and recreates them on upgrade. The DAO lists in createAllTables, dropAllTables, the constructor
 * and DaoSession must name the same classes.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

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

import org.greenrobot.greendao.AbstractDaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster
{
    /**
     * Passed to both the open helper and AbstractDaoMaster. When a stored database has a lower
     * version, the helper runs onUpgrade, which in DevOpenHelper discards every row.
     */
    public static final int SCHEMA_VERSION = 40;


    /**
     * Forwards ifNotExists unchanged to each DAO's static createTable, one table per DAO; onCreate
     * passes false because the database file has just been created.
     */
    public static void createAllTables(Database db, boolean ifNotExists)
    {
        AddImgTextEntityDao.createTable(db, ifNotExists);
        CityInfoEntityDao.createTable(db, ifNotExists);
        CollectEntityDao.createTable(db, ifNotExists);
        ColumnEditEntityDao.createTable(db, ifNotExists);
        DiscoverViewStateEntityDao.createTable(db, ifNotExists);
        ForumImagePathEntityDao.createTable(db, ifNotExists);
        ForumQiNiuKeyEntityDao.createTable(db, ifNotExists);
        ForumViewStateEntityDao.createTable(db, ifNotExists);
        Forum_PublishEntityDao.createTable(db, ifNotExists);
        ImageEntityDao.createTable(db, ifNotExists);
        ImagePathEntityDao.createTable(db, ifNotExists);
        MyDraftEntityDao.createTable(db, ifNotExists);
        NewDraftEntityDao.createTable(db, ifNotExists);
        NewReadEntifyDao.createTable(db, ifNotExists);
        Pai_PublishEntityDao.createTable(db, ifNotExists);
        PreviewEntityDao.createTable(db, ifNotExists);
        PublishVideoEntityDao.createTable(db, ifNotExists);
        SearchHistoryItemEntityDao.createTable(db, ifNotExists);
        SongEntityDao.createTable(db, ifNotExists);
        StatisticsEntityDao.createTable(db, ifNotExists);
        TypesBeanDao.createTable(db, ifNotExists);
        UMengInfoEntityDao.createTable(db, ifNotExists);
        UserDataEntityDao.createTable(db, ifNotExists);
        UserLoginEntityDao.createTable(db, ifNotExists);
        ViewHistoryItemEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Mirror of createAllTables. DevOpenHelper passes ifExists true so that a table missing from
     * the stored database does not stop the rest of the drops.
     */
    public static void dropAllTables(Database db, boolean ifExists)
    {
        AddImgTextEntityDao.dropTable(db, ifExists);
        CityInfoEntityDao.dropTable(db, ifExists);
        CollectEntityDao.dropTable(db, ifExists);
        ColumnEditEntityDao.dropTable(db, ifExists);
        DiscoverViewStateEntityDao.dropTable(db, ifExists);
        ForumImagePathEntityDao.dropTable(db, ifExists);
        ForumQiNiuKeyEntityDao.dropTable(db, ifExists);
        ForumViewStateEntityDao.dropTable(db, ifExists);
        Forum_PublishEntityDao.dropTable(db, ifExists);
        ImageEntityDao.dropTable(db, ifExists);
        ImagePathEntityDao.dropTable(db, ifExists);
        MyDraftEntityDao.dropTable(db, ifExists);
        NewDraftEntityDao.dropTable(db, ifExists);
        NewReadEntifyDao.dropTable(db, ifExists);
        Pai_PublishEntityDao.dropTable(db, ifExists);
        PreviewEntityDao.dropTable(db, ifExists);
        PublishVideoEntityDao.dropTable(db, ifExists);
        SearchHistoryItemEntityDao.dropTable(db, ifExists);
        SongEntityDao.dropTable(db, ifExists);
        StatisticsEntityDao.dropTable(db, ifExists);
        TypesBeanDao.dropTable(db, ifExists);
        UMengInfoEntityDao.dropTable(db, ifExists);
        UserDataEntityDao.dropTable(db, ifExists);
        UserLoginEntityDao.dropTable(db, ifExists);
        ViewHistoryItemEntityDao.dropTable(db, ifExists);
    }

    /**
     * Helper whose upgrade is destructive: any stored version below SCHEMA_VERSION ends with all
     * 25 tables recreated empty.
     */
    public static class DevOpenHelper extends OpenHelper
    {
        public DevOpenHelper(Context context, String name)
        {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
        {
            super(context, name, factory);
        }

        /**
         * Delegates to the two-argument constructor; newDevSession uses this form with 0.
         */
        public DevOpenHelper(Context context, String name, int ignored)
        {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion)
        {
            // Dropping first leaves no tables, so onCreate's createAllTables(db, false) starts
            // from an empty schema; stored data does not survive the upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Declared abstract, so it is used through a subclass such as DevOpenHelper. It pins the
     * version to SCHEMA_VERSION and builds the full schema when the database is created.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper
    {
        public OpenHelper(Context context, String name)
        {
            super(context, name, null, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
        {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the helper creates a new database file, and again from DevOpenHelper.onUpgrade
         * after the drop.
         */
        @Override
        public void onCreate(Database db)
        {
            createAllTables(db, false);
        }
    }

    public static DaoSession newDevSession(Context context, String name)
    {
        // getWritableDb opens or creates the file, running onCreate or the destructive onUpgrade
        // first when needed.
        Database db = new DevOpenHelper(context, name, 0).getWritableDb();
        // The session uses IdentityScopeType.Session, because that is what newSession() chooses.
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db)
    {
        // Wraps the Android database in greenDAO's StandardDatabase so that both constructors
        // share one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db)
    {
        super(db, SCHEMA_VERSION);
        // Each registerDaoClass builds that DAO's DaoConfig against db and stores it in
        // daoConfigMap under the DAO class. DaoSession looks configs up by the same keys, so a
        // class missing here reaches DaoConfigCopier as null, and its getClass() call throws
        // NullPointerException.
        registerDaoClass(AddImgTextEntityDao.class);
        registerDaoClass(CityInfoEntityDao.class);
        registerDaoClass(CollectEntityDao.class);
        registerDaoClass(ColumnEditEntityDao.class);
        registerDaoClass(DiscoverViewStateEntityDao.class);
        registerDaoClass(ForumImagePathEntityDao.class);
        registerDaoClass(ForumQiNiuKeyEntityDao.class);
        registerDaoClass(ForumViewStateEntityDao.class);
        registerDaoClass(Forum_PublishEntityDao.class);
        registerDaoClass(ImageEntityDao.class);
        registerDaoClass(ImagePathEntityDao.class);
        registerDaoClass(MyDraftEntityDao.class);
        registerDaoClass(NewDraftEntityDao.class);
        registerDaoClass(NewReadEntifyDao.class);
        registerDaoClass(Pai_PublishEntityDao.class);
        registerDaoClass(PreviewEntityDao.class);
        registerDaoClass(PublishVideoEntityDao.class);
        registerDaoClass(SearchHistoryItemEntityDao.class);
        registerDaoClass(SongEntityDao.class);
        registerDaoClass(StatisticsEntityDao.class);
        registerDaoClass(TypesBeanDao.class);
        registerDaoClass(UMengInfoEntityDao.class);
        registerDaoClass(UserDataEntityDao.class);
        registerDaoClass(UserLoginEntityDao.class);
        registerDaoClass(ViewHistoryItemEntityDao.class);
    }

    @Override
    public DaoSession newSession()
    {
        // Session scope caches loaded entities per session: two loads of the same key through one
        // DAO return the same object until the scope is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type)
    {
        // Lets the caller pick another scope, such as IdentityScopeType.None for no caching.
        return new DaoSession(db, type, daoConfigMap);
    }

}
