package app.dao;

import android.content.Context;

import app.database.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database file; a new schema version adds the tables the file lacks and keeps
 * the stored rows.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
