package com.quadalio.qfim.db.dbhelper

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Moves the tables of the given DAOs to a new schema: each table is copied aside, all tables are
 * dropped and created again through the listener, and the rows come back in the columns the old
 * and the new table share.
 */
object MigrationHelper {

    interface ReCreateAllTableListener {
        fun onCreateAllTables(db: Database?, ifNotExists: Boolean)

        fun onDropAllTables(db: Database?, ifExists: Boolean)
    }

    @JvmStatic
    fun migrate(db: Database?, listener: ReCreateAllTableListener, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        val database = db ?: return
        val tables = daoClasses.map { DaoConfig(database, it) }
        val copied = tables.filter { tableExists(database, it.tablename) }
        for (config in copied) {
            database.execSQL("DROP TABLE IF EXISTS \"${config.tablename}_TEMP\"")
            database.execSQL("CREATE TEMPORARY TABLE \"${config.tablename}_TEMP\" AS SELECT * FROM \"${config.tablename}\"")
        }
        listener.onDropAllTables(database, true)
        listener.onCreateAllTables(database, false)
        for (config in copied) {
            val temp = "${config.tablename}_TEMP"
            val oldColumns = database.rawQuery("SELECT * FROM \"$temp\" LIMIT 0", null).use { it.columnNames.toSet() }
            // A new NOT NULL column (a primitive property) the old rows lack is filled with 0.
            val kept = config.properties.filter { it.columnName in oldColumns || it.type.isPrimitive }
            if (kept.any { it.columnName in oldColumns }) {
                val columns = kept.joinToString(",") { "\"${it.columnName}\"" }
                val values = kept.joinToString(",") { if (it.columnName in oldColumns) "\"${it.columnName}\"" else "0" }
                database.execSQL("INSERT INTO \"${config.tablename}\" ($columns) SELECT $values FROM \"$temp\"")
            }
            database.execSQL("DROP TABLE \"$temp\"")
        }
    }

    private fun tableExists(db: Database, table: String): Boolean =
        db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use {
            it.moveToFirst() && it.getInt(0) > 0
        }
}
