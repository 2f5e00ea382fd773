/*
 * Configures the shared file logger for chat entries through a single object, supplying its
 * directory, prefix and file count.
 */
package com.zallalix.forum.util.log

import app.config2.AppConstants

/**
 * Writes files named "chat-<date>.txt" under AppConstants.logTextDir.
 */
object ChatLogManager : AbsLogManager() {
    override fun getLogDir(): String {
        return AppConstants.logTextDir
    }

    override fun name(): String {
        return "chat"
    }

    override fun getMaxFiles(): Int {
        return 15
    }
}
