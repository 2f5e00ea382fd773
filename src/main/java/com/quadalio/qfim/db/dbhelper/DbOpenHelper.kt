/*
 * Opens the greenDAO database, creating the conversation and message tables on first use and
 * handing upgrades to MigrationHelper.
 */
package com.quadalio.qfim.db.dbhelper

import android.content.Context
import com.qfim.greendao.QfConversationDao
import com.qfim.greendao.QfMessageDao
import im.db.QfDaoMaster
import org.greenrobot.greendao.database.Database

class DbOpenHelper(context: Context?, name: String?) :
    QfDaoMaster.BaseOpenHelper(context, name) {
    override fun onCreate(db: Database?) {
        // Passing false creates the tables without IF NOT EXISTS, which fits a brand-new database.
        QfConversationDao.createTable(db, false)
        QfMessageDao.createTable(db, false)
    }

    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        MigrationHelper.migrate(db, TableRecreateListener(), QfMessageDao::class.java, QfConversationDao::class.java)

    }
}
