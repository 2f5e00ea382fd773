/*
 * Persists and queries IM conversations and messages through ImDbManager helpers chosen by imId.
 * Every method reads imId at call time, so updateImId redirects all later reads and writes. Paged
 * reads take the newest rows before a time, then return them in ascending send time.
 */
package im.message

import android.text.TextUtils
import com.qfim.greendao.QfMessageDao
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import database.ImDbManager
import im.paths.ImFilePaths.DEFAULT_SIZE

object ImMessageCache {

    /**
     * Selects which per-id helpers and DAO session ImDbManager returns; changed only through
     * updateImId or direct assignment.
     */
    var imId: String? = ""

    /**
     * 清空所有会话
     */
    fun clearConversations() {
        ImDbManager.getQfConversationHelper(imId).deleteAll()
    }

    /**
     * 清空所有消息
     */
    fun clearMessages() {
        ImDbManager.getQfMessageHelper(imId).deleteAll()
    }

    /**
     * 存储会话
     */
    fun saveConversation(conversation: QfConversation) {
        ImDbManager.getQfConversationHelper(imId).save(conversation)
        // Saves the conversation row first, then the message list it carries, as two separate
        // helper calls.
        ImDbManager.getQfMessageHelper(imId).saveList(conversation.getMessageList())
    }

    /**
     * 存储消息
     */
    fun saveMessage(qfMessage: QfMessage) {
        ImDbManager.getQfMessageHelper(imId).save(qfMessage)
    }

    /**
     * 缓存会话中的消息
     *
     * @param conversationId 会话ID
     */
    fun cacheMessages(conversationId: String) {
        // Reads every message of the conversation and saves that same list straight back through
        // the message helper.
        var messageList: List<QfMessage> = ImDbManager.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(conversationId))
            .list()
        ImDbManager.getQfMessageHelper(imId).saveList(messageList)
    }

    /**
     * 获取所有会话
     */
    fun getConversations(): List<QfConversation> {
        // Only this read guards imId: a null or empty id yields a new empty list without touching
        // ImDbManager.
        if (TextUtils.isEmpty(imId)) return ArrayList<QfConversation>()
        var conversations =
            ImDbManager.getQfConversationHelper(imId).queryAll()
        return conversations
    }

    /**
     * 根据会话ID获取消息数
     *
     * @param cid 会话ID
     */
    fun countMessages(cid: String): Int {
        // Counts by loading every matching row into memory and taking the list size.
        val count = ImDbManager.getQfMessageHelper(imId).queryBuilder().where(
            QfMessageDao.Properties.Conversation.eq(
                cid
            )
        ).list().size
        return count
    }

    /**
     * 根据会话ID获取消息
     *
     * @param cid 会话ID
     */
    fun getMessages(cid: String): List<QfMessage> {
        // 远期时间戳，取会话中最新的消息
        return getMessagesBefore(cid, 7964896941000L, DEFAULT_SIZE);
    }

    /**
     * 根据会话ID及消息类型获取分页消息
     *
     * @param cid  会话ID
     * @param type 消息类型
     * @param size 每页大小
     */
    fun getMessagesByType(cid: String, type: Int, size: Int): List<QfMessage> {
        // Filters on both conversation and type, newest first, capped at size rows; unlike
        // getMessagesBefore the result stays in descending order.
        val messages: List<QfMessage> = ImDbManager.getQfMessageHelper(imId)
            .queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .where(QfMessageDao.Properties.Type.eq(type))
            .orderDesc(QfMessageDao.Properties.Send_time).limit(size).list()
        return messages
    }

    /**
     * 根据会话ID及发送时间分页
     *
     * @param cid  会话ID
     * @param size 每页大小
     */
    fun getMessagesBefore(cid: String, sendTime: Long, size: Int): List<QfMessage> {
        var messages: MutableList<QfMessage> = ArrayList<QfMessage>()
        // If the session's database is closed, the empty list created above is returned without
        // querying.
        if (ImDbManager.getDaoSession(imId).getDatabase().isOpen) {
            // Takes the newest size messages strictly earlier than sendTime; for send times 10,
            // 20, 30, 40 with sendTime 35 and size 2 this gives 30, 20.
            messages = ImDbManager.getQfMessageHelper(imId)
                .queryBuilder()
                .where(QfMessageDao.Properties.Conversation.eq(cid))
                .where(QfMessageDao.Properties.Send_time.lt(sendTime))
                .orderDesc(QfMessageDao.Properties.Send_time)
                .limit(size)
                .list()
            // Resorts the page to ascending send time, so the example becomes 20, 30; zero or one
            // item needs no sort.
            if (messages.size > 1) {
                messages.sortWith(SendTimeComparator())
            }
        }
        return messages
    }

    /**
     * 根据消息ID获取消息
     */
    fun getMessageById(messageId: String): QfMessage? {
        // unique() gives at most one row, and null when nothing matches.
        val qfMessage: QfMessage? = ImDbManager.getQfMessageHelper(imId)
            .queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(messageId))
            .unique()
        return qfMessage
    }

    /**
     * 判断是否存在
     */
    fun hasMessage(id: String): Boolean {
        // Loads the rows with this id; true when at least one exists.
        val size = ImDbManager.getQfMessageHelper(imId)
            .queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(id))
            .list().size
        return size > 0
    }

    /**
     * Scans for a message whose long extra under service_message_id equals the given id; an empty
     * list returns false.
     */
    fun containsServiceMessage(
        messagelist: List<QfMessage>,
        serviceMessageId: Long
    ): Boolean {
        // Any exception during the scan is printed and the method falls through to false, the same
        // as no match.
        try {
            for (message in messagelist) {
                if (message.getLongExt("service_message_id") == serviceMessageId) {
                    return true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 插入会话列表
     */
    fun insertConversations(conversationList: List<QfConversation>) {
        // Uses insertList, whereas saveConversation and saveMessage go through save and saveList.
        ImDbManager.getQfConversationHelper(imId).insertList(conversationList)
    }

    /**
     * 插入消息列表
     */
    fun insertMessages(qfMessageList: List<QfMessage>) {
        ImDbManager.getQfMessageHelper(imId).insertList(qfMessageList)
    }

    /**
     * Empty input keeps the current imId, so a blank id never switches the helpers.
     */
    fun updateImId(id: String) {
        if (!TextUtils.isEmpty(id)) {
            imId = id
        }
    }

    /**
     * 更新会话
     */
    fun updateConversation(conversation: QfConversation) {
        ImDbManager.getQfConversationHelper(imId).update(conversation)
    }

    /**
     * 更新消息
     */
    fun updateMessage(qfMessage: QfMessage) {
        ImDbManager.getQfMessageHelper(imId).update(qfMessage)
    }

    /**
     * Orders ascending by send_time, with compareValues ranking null below any value.
     */
    internal class SendTimeComparator : Comparator<QfMessage> {
        override fun compare(
            o1: QfMessage,
            o2: QfMessage
        ): Int {
            return compareValues(o1.send_time, o2.send_time)
        }
    }

}
