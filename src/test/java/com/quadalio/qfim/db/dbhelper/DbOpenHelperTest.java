/*
 * Checks that upgrading the chat database from schema version 1 to the current version keeps
 * stored messages. A QF_MESSAGE table with an old layout is put in place by hand, one row is
 * inserted, onUpgrade runs, and the row is loaded back through the DAO. The columns both layouts
 * share keep their values, and a column only the new layout has reads as 0.
 */
package com.quadalio.qfim.db.dbhelper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import im.db.QfDaoMaster;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbOpenHelperTest {

    @Test
    public void anUpgradeKeepsTheStoredMessagesInTheColumnsBothSchemasHave() {
        DbOpenHelper helper = new DbOpenHelper(RuntimeEnvironment.getApplication(), "im_7.db");
        Database db = helper.getWritableDb();
        // Drops the table created on open and replaces it with ID, CONTENT and an extra OLD_FLAG
        // column.
        db.execSQL("DROP TABLE \"QF_MESSAGE\"");
        db.execSQL("CREATE TABLE \"QF_MESSAGE\" (\"ID\" TEXT PRIMARY KEY NOT NULL, \"CONTENT\" TEXT, \"OLD_FLAG\" INTEGER)");
        db.execSQL("INSERT INTO \"QF_MESSAGE\" VALUES (?, ?, ?)", new Object[]{"m1", "hello", 1});

        // Runs the upgrade from version 1 to the DAO master's current SCHEMA_VERSION on the same
        // open database.
        helper.onUpgrade(db, 1, QfDaoMaster.SCHEMA_VERSION);

        QfMessage message = new QfDaoMaster(db).newSession().getMessageDao().load("m1");
        assertEquals("hello", message.getContent());
        // The old table had no send_time column, so it loads as 0.
        assertEquals(0L, message.getSend_time());
    }
}
