/*
 * Opens the IM greenDAO database through DatabaseHelper.OpenHelper. A fresh database gets the
 * conversation and message tables; an upgrade runs the superclass upgrade first, then
 * MigrationHelper with both DAO classes and a callback that can create or drop those two tables.
 */
package im.db

import android.content.Context
import com.qfim.greendao.QfConversationDao
import com.qfim.greendao.QfMessageDao
import database.DatabaseHelper
import org.greenrobot.greendao.database.Database

class ImDbHelper(context: Context?, name: String?) :
    DatabaseHelper.OpenHelper(context, name) {
    override fun onCreate(db: Database?) {
        // Passing false means the create statements carry no IF NOT EXISTS guard, so both tables
        // are expected to be absent here.
        QfConversationDao.createTable(db, false)
        QfMessageDao.createTable(db, false)
    }

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        super.onUpgrade(db, oldVersion, newVersion)
        MigrationHelper.migrate(
            db,
            TableMigrationCallback(),
            QfMessageDao::class.java,
            QfConversationDao::class.java
        )
    }

    /**
     * Applies the same flag to both tables, conversations first in both create and drop.
     */
    class TableMigrationCallback : MigrationHelper.MigrationCallback {
        override fun createAllTables(
            db: Database?,
            ifNotExists: Boolean
        ) {

            QfConversationDao.createTable(db, ifNotExists)
            QfMessageDao.createTable(db, ifNotExists)
        }

        override fun dropAllTables(
            db: Database?,
            ifExists: Boolean
        ) {

            QfConversationDao.dropTable(db, ifExists)
            QfMessageDao.dropTable(db, ifExists)
        }

    }

}
