/*
 * Wraps the per-account IM database: every call fetches the conversation or message helper from
 * ImDbManager by the shared imId, so updateImId must run first to reach that account's data.
 * Conversations are saved along with their message lists, and messages are read per conversation
 * by send time, type or id, with queryMessages returning oldest-first pages.
 */
package im.cache

import android.text.TextUtils
import com.qfim.greendao.QfMessageDao
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import database.ImDbManager

object ImMessageCache {
    /**
     * Starts empty; getConversations returns an empty list until a non-empty id is set.
     */
    var imId: String? = ""

    fun clearConversations() {
        ImDbManager.getQfConversationHelper(imId).deleteAll()
    }

    fun clearMessages() {
        ImDbManager.getQfMessageHelper(imId).deleteAll()
    }

    fun saveConversation(conversation: QfConversation) {
        ImDbManager.getQfConversationHelper(imId).save(conversation)
        // Saves the conversation row first, then every message in its list.
        ImDbManager.getQfMessageHelper(imId).saveAll(conversation.messageList)
    }

    fun saveMessage(qfMessage: QfMessage) {
        ImDbManager.getQfMessageHelper(imId).save(qfMessage)
    }

    /**
     * Reads all messages of the conversation and passes them straight back to saveAll.
     */
    fun refreshMessages(conversationId: String) {
        ImDbManager.getQfMessageHelper(imId).saveAll(
            ImDbManager.getQfMessageHelper(imId)
                .queryBuilder()
                .where(QfMessageDao.Properties.Conversation.eq(conversationId))
                .list()
        )
    }

    fun getConversations(): List<QfConversation> =
        if (TextUtils.isEmpty(imId))
            ArrayList<QfConversation>() else
            ImDbManager.getQfConversationHelper(imId).queryAll()

    fun getMessageCount(cid: String): Int =
        ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .list().size


    /**
     * Takes up to 20 messages sent before the fixed bound, returned oldest first by queryMessages.
     */
    fun getRecentMessages(cid: String): List<QfMessage> =
        queryMessages(cid, 7964896941000L, 20)

    fun queryMessagesByType(cid: String, type: Int, size: Int): List<QfMessage> =
        ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .where(QfMessageDao.Properties.Type.eq(type))
            .orderDesc(QfMessageDao.Properties.Send_time)
            .limit(size)
            .list()


    /**
     * compareValues orders a null send_time before any value, so messages without one sort first.
     */
    class SendTimeComparator : Comparator<QfMessage> {
        override fun compare(o1: QfMessage?, o2: QfMessage?): Int {
            return compareValues(o1?.send_time, o2?.send_time)

        }
    }

    /**
     * Pages backwards in time: the query keeps the newest size messages strictly before sendTime,
     * then the list is re-sorted ascending. With times 10, 20, 30, 40, sendTime 40 and size 2, the
     * query yields 30, 20 and the caller gets 20, 30; passing 20 next fetches the older page.
     */
    fun queryMessages(cid: String, sendTime: Long, size: Int): List<QfMessage> {
        val messageList: MutableList<QfMessage> =
            //数据库未打开时返回空列表
            if (!ImDbManager.getQfDatabaseHelper(imId).writableDatabase.isOpen) {
                ArrayList<QfMessage>()
            } else {
                ImDbManager.getQfMessageHelper(imId)
                    .queryBuilder()
                    .where(QfMessageDao.Properties.Conversation.eq(cid))
                    .where(QfMessageDao.Properties.Send_time.lt(sendTime))
                    .orderDesc(QfMessageDao.Properties.Send_time)
                    .limit(size)
                    .list()
            }
        if (messageList.size > 1) {
            messageList.sortWith(SendTimeComparator())
        }
        return messageList

    }

    /**
     * unique() fails on more than one match and gives null on none, so the caller gets null for an
     * id with no stored message.
     */
    fun getMessageById(messageId: String): QfMessage? =
        ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(messageId))
            .unique()

    fun hasMessage(id: String): Boolean =
        ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(id))
            .list().size > 0

    /**
     * Stops at the first message whose service_message_id extra equals the id; any exception while
     * reading extras ends the scan and yields false.
     */
    fun containsServiceMessage(messagelist: List<QfMessage>, serviceMessageId: Long): Boolean {
        try {
            for (qfMessage in messagelist) {
                val oldId = qfMessage.getLongExt("service_message_id")
                if (oldId == serviceMessageId) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun updateConversations(conversationList: List<QfConversation>) {
        ImDbManager.getQfConversationHelper(imId).update(conversationList)
    }

    fun updateMessages(qfMessageList: List<QfMessage>) {
        ImDbManager.getQfMessageHelper(imId).update(qfMessageList)
    }

    /**
     * Empty ids are ignored, so the cache keeps pointing at the previous account.
     */
    fun updateImId(id: String) {
        if (!TextUtils.isEmpty(id)) {
            imId = id
        }
    }

    fun deleteConversation(conversation: QfConversation) {
        ImDbManager.getQfConversationHelper(imId).delete(conversation)
    }

    fun deleteMessage(qfMessage: QfMessage) {
        ImDbManager.getQfMessageHelper(imId).delete(qfMessage)
    }
}
