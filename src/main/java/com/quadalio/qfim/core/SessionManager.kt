package com.quadalio.qfim.core

import com.quadalio.qfim.db.dbhelper.model.im.QfConversation
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import im.cache.ImMessageCache

/**
 * The signed-in IM session: the token the server gave for the account, and the messages of its
 * conversations read from the store.
 */
object SessionManager {
    var account: String = ""
    var token: String = ""

    fun isActive(): Boolean = token.isNotEmpty()

    /**
     * Puts up to size stored messages sent before beforeTime at the start of the conversation's
     * list, oldest first, and returns them.
     */
    fun loadHistoryMessages(conversation: QfConversation, beforeTime: Long, size: Int): List<QfMessage> {
        val messages = conversation.messageList ?: ArrayList<QfMessage>().also { conversation.messageList = it }
        val older = ImMessageCache.queryMessages(conversation.id, beforeTime, size)
            .filter { old -> messages.none { it.id == old.id } }
        messages.addAll(0, older)
        return older
    }

    fun clear() {
        account = ""
        token = ""
    }
}
