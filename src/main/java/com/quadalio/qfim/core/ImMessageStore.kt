package com.quadalio.qfim.core

import com.quadalio.qfim.db.dbhelper.model.im.QfConversation
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import im.cache.ImMessageCache
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The conversations of the signed-in account, kept in memory and in its chat store
 * (ImMessageCache). A message goes into the conversation of the other party, or of the group.
 */
object ImMessageStore {
    /** Set when the login went on without the one-time sync of older messages. */
    var syncSkipped = false

    @JvmField
    val conversations: MutableList<QfConversation> = CopyOnWriteArrayList()

    /** Reads the stored conversations of the account set in ImMessageCache. */
    fun load() {
        conversations.clear()
        conversations.addAll(ImMessageCache.getConversations())
    }

    fun getConversations(): List<QfConversation> = conversations

    fun findConversation(id: String): QfConversation? = conversations.firstOrNull { it.id == id }

    /**
     * The conversation with id, made and stored when there is none yet. Its imId is its other side
     * (the peer, the group or the notice channel), as the conversation lists read it.
     */
    fun getConversation(id: String, chatType: Int): QfConversation {
        findConversation(id)?.let { return it }
        val conversation = QfConversation()
        conversation.id = id
        conversation.type = chatType
        conversation.imId = id
        conversation.messageList = ArrayList()
        conversations.add(conversation)
        ImMessageCache.saveConversation(conversation)
        return conversation
    }

    /**
     * Adds a message to its conversation and stores both; a received unread message counts as
     * unread there.
     */
    fun addMessage(message: QfMessage): QfConversation {
        val conversation = getConversation(message.conversation, message.chat_type)
        val messages = conversation.messageList ?: ArrayList<QfMessage>().also { conversation.messageList = it }
        messages.removeAll { it.id == message.id }
        messages.add(message)
        if (message.direct == 0 && message.status != 2) {
            conversation.unReadMessageCount = conversation.unReadMessageCount + 1
        }
        ImMessageCache.saveMessage(message)
        ImMessageCache.updateConversations(listOf(conversation))
        return conversation
    }

    fun saveMessage(message: QfMessage) {
        addMessage(message)
    }

    /** A stored message was changed: its conversation shows the new version, and the store keeps it. */
    fun notifyMessageChanged(message: QfMessage) {
        val messages = findConversation(message.conversation)?.messageList
        if (messages != null) {
            val index = messages.indexOfFirst { it.id == message.id }
            if (index >= 0) messages[index] = message
        }
        ImMessageCache.saveMessage(message)
    }

    fun saveAll(messages: List<QfMessage>) {
        for (message in messages) addMessage(message)
    }

    fun getUnreadCount(): Int = conversations.sumOf { it.unReadMessageCount }

    fun getMessageNum(conversationId: String): Int = ImMessageCache.getMessageCount(conversationId)

    fun deleteMessages(conversation: QfConversation) {
        for (message in conversation.messageList ?: emptyList<QfMessage>()) {
            ImMessageCache.deleteMessage(message)
        }
        conversation.messageList = ArrayList()
        conversation.unReadMessageCount = 0
        ImMessageCache.updateConversations(listOf(conversation))
    }

    fun clearConversation(conversation: QfConversation) {
        deleteMessages(conversation)
        conversations.remove(conversation)
        ImMessageCache.deleteConversation(conversation)
    }

    fun clearAll() {
        conversations.clear()
        ImMessageCache.clearMessages()
        ImMessageCache.clearConversations()
    }
}
