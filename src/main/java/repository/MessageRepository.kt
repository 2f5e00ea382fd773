package repository

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import im.cache.ImMessageCache

/**
 * Writes changes of a stored message (read, listened, recalled) back to the chat store.
 */
object MessageRepository {
    fun update(message: QfMessage) {
        ImMessageCache.updateMessages(listOf(message))
    }
}
