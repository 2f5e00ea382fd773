/*
 * Reports whether a sync operation succeeded through one boolean.
 */
package com.zallalix.forum.qfim.sync

interface SyncCallback {
    fun onResult(isSuccess :Boolean);
}
