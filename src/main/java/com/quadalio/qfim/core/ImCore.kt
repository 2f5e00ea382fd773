/*
 * Keeps the IM client's process-wide state: configuration, the current account source, the
 * listener lists and the set of group ids under all-member mute. init must run first; it stores
 * the application, host, access key and account provider, then sets up logging, the app utilities,
 * the database and MMKV. Each chat operation (the put on a chat message, the two recalls, group
 * mute) builds a JSON frame with a route and a fresh request id and passes it to AckRequestManager
 * on the current WebSocket, together with a callback. Those callbacks update the local message
 * through MessageRepository or change imGroupIds, then pass the result to the registered event or
 * message listeners.
 */
package com.quadalio.qfim.core

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent
import com.quadalio.qfim.utils.ImApplicationUtils
import com.tencent.mmkv.MMKV
import app.db.DatabaseManager
import database.ImDbManager
import com.miterix.utilslibrary.LogUtil
import okhttp3.Response
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import repository.MessageRepository
import java.util.concurrent.CopyOnWriteArrayList

object ImCore {

    /**
     * lateinit: reading this, or applicationContext, before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    /*api请求服务地址*/
    var host: String = ""

    var accessKey: String = ""

    /*主线程handler*/
    val mainHandler = Handler(Looper.getMainLooper())

    /*用户相关*/
    var accountProvider: AccountProvider = object : AccountProvider {
        // Until init replaces it, this placeholder returns empty strings, so a call to autoLogin
        // made that early finds an empty account and does nothing.
        override val account: String get() = ""
        override val faceUrl: String get() = ""
        override val password: String get() = ""
        override val uid: String get() = ""
        override val username: String get() = ""
    }
    /**
     * CopyOnWriteArrayList makes the callback loops below iterate a snapshot, so a listener may
     * add or remove itself while being notified without a ConcurrentModificationException.
     */
    var eventListeners: MutableList<ImEventListener> = CopyOnWriteArrayList()
    var messageListeners: MutableList<ImMessageListener> = CopyOnWriteArrayList()
    /**
     * Holds the group ids currently under all-member mute; GroupMuteCallback adds and removes
     * entries after a successful update, and containsImGroupId reads them.
     */
    var imGroupIds: MutableList<String> = ArrayList()
    val applicationContext: Context get() = application.applicationContext
    val currentUser: AccountProvider get() = accountProvider

    /** Id of the conversation open on screen (set by the chat screen), or null. */
    @JvmStatic
    var activeConversationId: String? = null

    /** True when the given conversation is the one open on screen: its messages need no notification. */
    @JvmStatic
    fun isConversationActive(conversationId: String?): Boolean =
        conversationId != null && conversationId == activeConversationId
    val sessionManager: SessionManager get() = SessionManager
    val messageSender: ImMessageSender get() = ImMessageSender

    /**
     * Tag under which sendMessage logs each outgoing frame.
     */
    const val LOG_TAG = "im_log"

    fun init(
        application: Application,
        host: String,
        accessKey: String,
        accountProvider: AccountProvider,
        isDebug: Boolean

    ) {
        // Calling init again overwrites host, key and provider, and with isDebug true it adds one
        // more log adapter each time.
        this.application = application
        this.host = host
        this.accessKey = accessKey

        this.accountProvider = accountProvider

        this.setupLogging(isDebug)
        ImApplicationUtils.initialize(this.application)
        DatabaseManager.init(this.application)
        MMKV.initialize(this.application)
    }

    /**
     * 开启日志
     */
    fun setupLogging(isDebug: Boolean) {
        // With isDebug false no adapter is added, so Logger has nothing to print through.
        if (isDebug) {
            val logConfig = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .tag("QF Log")
                    .build()
            Logger.addLogAdapter(DebugLogFilter(logConfig, isDebug))
        }
    }

    class DebugLogFilter(config: FormatStrategy, private val debug: Boolean) :
            AndroidLogAdapter(config) {
        override fun isLoggable(
                level: Int,
                tag: String?,
        ): Boolean {
            // Ignores level and tag; because the adapter is only added when isDebug is true, every
            // level passes in practice.
            return debug
        }
    }

    /**
     * 是否是全员禁言的im群
     */
    fun containsImGroupId(imGroupId: String): Boolean {
        // Linear lookup; true only after a mute with status 0 has been acknowledged in this
        // process.
        return this.imGroupIds.contains(imGroupId)
    }

    /**
     * 用于自动登录，账号和密码都不为空时才登录
     */
    fun autoLogin() {
        val username = this.accountProvider.account
        val password = this.accountProvider.password

        // Logs in only when both account and password are non-empty, so the default provider never
        // triggers a login.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            ImAccountVerifier.login(username ?: "", password ?: "")
        }
    }

    fun logout() {
        // Resets login state and turns auto-login off, clears sessions and closes the socket, then
        // closes the database before clearing it.
        ImAccountVerifier.reset()
        ImAccountVerifier.setAutoLogin(false)
        SessionManager.clear()
        ImWebSocketConnector.close()
        // 关闭并清理数据库
        ImDbManager.close()
        ImDbManager.clear()
    }

    /**
     * 标记消息已读，成功后更新本地消息并通知事件监听
     */
    fun sendMessage(qfMessage: QfMessage) {
        // Each request gets a new id; the same id goes into the frame and is passed with the
        // callback to AckRequestManager.
        val requestId = RequestIdGenerator.nextId()

        val sendObj = JSONObject().apply {
            // For message id 42 the frame is {"route":"put /chat/42","request_id":<id>}; it has no
            // data field, only the id in the path.
            put("route", "put /chat/${qfMessage.id}")
            put("request_id", requestId)
        }
        LogUtil.log(LOG_TAG, "发送消息-->${sendObj.toJSONString()}")
        // On success MarkReadCallback sets the message status to 2, saves it and calls
        // onMessageMarkRead on every event listener.
        AckRequestManager.send(
                ImWebSocketConnector.socket(),
                sendObj.toString(),
                requestId,
                MarkReadCallback(qfMessage)
        )
    }

    /**
     * 标记语音消息已听
     */
    fun markVoiceMessageListened(qfMessage: QfMessage) {
        // The cast throws ClassCastException when the content is not a QfVoiceMessageContent, so
        // call this only for voice messages.
        val content = qfMessage.contentObject as QfVoiceMessageContent
        content.listened = true
        // The edited content object is serialized back into the message's content string before
        // the update, since the message stores its content as text.
        qfMessage.content = (JSON.toJSON(content) as JSONObject).toJSONString()
        MessageRepository.update(qfMessage)
    }

    /**
     * 撤回私聊消息
     */
    fun recallMessage(qfMessage: QfMessage) {
        val requestId = RequestIdGenerator.nextId()

        val deleteReqObj = JSONObject().apply {
            // Private-chat recall uses "delete /chat/<id>"; recallGroupMessage differs only in the
            // "group_chat" path and its callback class.
            put("route", "delete /chat/${qfMessage.id}")
            put("request_id", requestId)
        }
        // Success records the message with type -1 and notifies message listeners; failure shows
        // the reason in a short Toast.
        AckRequestManager.send(
                ImWebSocketConnector.socket(),
                deleteReqObj.toString(),
                requestId,
                RecallCallback(qfMessage)
        )
    }

    /**
     * 撤回群聊消息
     */
    fun recallGroupMessage(qfMessage: QfMessage) {
        val requestId = RequestIdGenerator.nextId()

        val deleteReqObj = JSONObject().apply {
            put("route", "delete /group_chat/${qfMessage.id}")
            put("request_id", requestId)
        }
        AckRequestManager.send(
                ImWebSocketConnector.socket(),
                deleteReqObj.toString(),
                requestId,
                GroupRecallCallback(qfMessage)
        )
    }

    /**
     * Returns the list's add result; duplicates are not filtered, so a listener added twice
     * receives each event twice.
     */
    fun addEventListener(listener: ImEventListener): Boolean {
        return this.eventListeners.add(listener)
    }

    /**
     * Removes one occurrence and returns false if the listener was not registered.
     */
    fun removeEventListener(listener: ImEventListener): Boolean {
        return this.eventListeners.remove(listener)
    }

    fun addMessageListener(listener: ImMessageListener): Boolean {
        return this.messageListeners.add(listener)
    }

    fun removeMessageListener(listener: ImMessageListener): Boolean {
        return this.messageListeners.remove(listener)
    }

    /**
     * 全员禁言或取消
     */
    fun updateGroupMute(
            groupId: String, status: Int,   /*0禁言 1非禁言*/
            onSuccess: () -> Unit,
            onFailure: (String) -> Unit
    ) {
        // For groupId "g1" and status 0 the frame is {"route":"put
        // /group_chat/notice/g1","request_id":<id>,"data":{"status":0}}.
        val requestId = RequestIdGenerator.nextId()
        val msgObj = JSONObject().apply {
            put("route", "put /group_chat/notice/${groupId}")
            put("request_id", requestId)
            // A nested JSONObject, so data is serialized as an object rather than as a string.
            val data: MutableMap<String, Any> = JSONObject()
            data.put("status", status)
            put("data", data)
        }
        // GroupMuteCallback changes imGroupIds before it calls the caller's onSuccess, so
        // containsImGroupId already reports the new state inside that callback.
        AckRequestManager.send(
                ImWebSocketConnector.socket(),
                msgObj.toString(),
                requestId,
                GroupMuteCallback(status, groupId, onSuccess, onFailure)
        )
    }


    /**
     * 消息发送的回调
     */

    interface ImSendMessageStatusListener {
        fun sendSuccess(message: QfMessage)
        fun sendFailure(message: QfMessage, code: Int, reason: String)
    }

    /**
     * 和im相关的事件监听
     */


    interface ImEventListener {
        // 登录token获取失败
        fun onGetTokenFailure(reason: String, usrName: String, account: String)

        // 发送token
        fun onSendToken(token: String)

        // token无效
        fun onTokenInvalid(code: Int, reason: String)

        // 登录
        fun onLoginSuccess()
        fun onLoginFailure(reason: String)
        fun onReceiveMessageParseFailure(reason: String, text: String)

        fun onMuteUpdate()

        // 消息发送
        fun onMessageSend(msg: String)

        // im 消息发送结果
        fun onMessageSendSuccess(msg: QfMessage, requestId: String)

        // im 消息发送结果
        fun onMessageSendFailure(code: Int, msg: String)


        fun onMessage(msg: String)


        /**
         * These four methods take the same parameter types as OkHttp's WebSocketListener
         * callbacks.
         */
        fun onOpen(response: Response)

        fun onClosing(code: Int, reason: String)

        fun onClosed(code: Int, reason: String)

        fun onFailure(t: Throwable, response: Response?)

        fun onOtherDeviceLogin(code: Int, reason: String)

        fun onMessageMarkRead(msg: QfMessage)


        //会话控制器
        fun onConversationInitLocalStart()
        fun onConversationInitLocalEnd()


    }

    /**
     * im消息监听
     */

    interface ImMessageListener {
        fun onMessageReceived(msg: QfMessage)
        fun onMessageRead(info: QfMessage)
        fun onMessageReCall(message: QfMessage)
        fun onCmdMessageReceived(msg: QfMessage)
        fun onUnReadMessageCountChanged()
    }


    /**
     * 账号相关
     */
    interface AccountProvider {
        /**
         * autoLogin passes account, not username, together with password to
         * ImAccountVerifier.login.
         */
        val account: String
        val faceUrl: String
        val password: String
        val uid: String
        val username: String
    }


    class MarkReadCallback(val message: QfMessage) : AckRequestManager.AckCallback {
        override fun onSuccess(msg: String) {
            // The message is saved with status 2 before the listeners run, so a listener that
            // reloads it from the repository sees the new status.
            message.status = 2
            MessageRepository.update(message)
            for (e in eventListeners) {
                e.onMessageMarkRead(message)
            }
        }

        override fun onFailure(code: Int, reason: String) {
        }
    }


    class RecallCallback(val item: QfMessage) : AckRequestManager.AckCallback {
        override fun onSuccess(msg: String) {
            // Type -1 marks the message as recalled; the row is saved before onMessageReCall
            // fires.
            item.type = -1
            MessageRepository.update(item)
            for (e in messageListeners) {
                e.onMessageReCall(item)
            }
        }

        override fun onFailure(code: Int, reason: String) {
            // The failure's reason text is shown to the user as is, and the message is left
            // unchanged.
            Toast.makeText(
                    ImApplicationUtils.context()
                    , reason
                    , Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 群禁言
     */
    class GroupMuteCallback(
            val status: Int,   /*0禁言 1非禁言*/
            val imGroupId: String,
            val onSuccess: () -> Unit,
            val onFail: (String) -> Unit

    ) : AckRequestManager.AckCallback {
        override fun onSuccess(msg: String) {
            // Status 0 adds the id once, since the contains check keeps out duplicates; any other
            // status removes it if present. Muting g1 twice leaves one entry, and one unmute
            // removes it.
            if (status == 0) {
                if (!imGroupIds.contains(imGroupId)) {
                    imGroupIds.add(imGroupId)
                }
            } else {
                if (imGroupIds.contains(imGroupId)) {
                    imGroupIds.remove(imGroupId)
                }
            }
            onSuccess.invoke()
        }

        override fun onFailure(code: Int, reason: String) {
            // Only the reason reaches the caller; the numeric code is dropped.
            onFail.invoke(reason)
        }
    }

    class GroupRecallCallback(val item: QfMessage) : AckRequestManager.AckCallback {
        /**
         * Follows the same steps as RecallCallback: type -1, save, notify message listeners, and a
         * Toast on failure.
         */
        override fun onSuccess(msg: String) {
            item.type = -1
            MessageRepository.update(item)
            for (e in messageListeners) {
                e.onMessageReCall(item)
            }
        }

        override fun onFailure(code: Int, reason: String) {
            Toast.makeText(
                    ImApplicationUtils.context()
                    , reason
                    , Toast.LENGTH_SHORT
            ).show()
        }
    }


}
