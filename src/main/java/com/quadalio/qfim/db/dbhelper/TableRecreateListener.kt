/*
 * Lets MigrationHelper drop and recreate the conversation and message tables during an upgrade,
 * passing its flags straight to the DAOs.
 */
package com.quadalio.qfim.db.dbhelper

import com.qfim.greendao.QfConversationDao
import com.qfim.greendao.QfMessageDao
import org.greenrobot.greendao.database.Database

class TableRecreateListener : MigrationHelper.ReCreateAllTableListener {
    /**
     * Covers the same two tables that DbOpenHelper.onCreate creates.
     */
    override fun onCreateAllTables(db: Database?, ifNotExists: Boolean) {
        QfConversationDao.createTable(db, ifNotExists)
        QfMessageDao.createTable(db, ifNotExists)

    }

    override fun onDropAllTables(db: Database?, ifExists: Boolean) {
        QfConversationDao.dropTable(db, ifExists)
        QfMessageDao.dropTable(db, ifExists)
    }

}
