package com.zallalix.forum.qfim.sync

/**
 * Told when a message sync has ended.
 */
interface SyncListener {
    fun onSyncFinished(success: Boolean)
}
