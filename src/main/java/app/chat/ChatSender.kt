/*
 * Sends IM messages of several kinds (encounter text, file, share, text, say-hi) through
 * ImMessageSender, with ImSendMessageStatusListener carrying the outcome back. For chat type 1,
 * and always for the say-hi send, a method first calls ChatService.chatInit and enqueues one of
 * the nested Retrofit callbacks. That callback reads the peer's IM account from the response and
 * only then builds and sends the message, so the send happens later and off the caller's path.
 * Other chat types send at once, passing uid where the callbacks pass the account. The encounter
 * send skips chatInit and uses imUid directly.
 */
package app.chat

import android.text.TextUtils
import chat.message.MessageFactory
import network.ApiClient
import com.quadalio.qfim.core.AckRequestManager
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImMessageSender
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.cyrofen.base.apiservice.ChatService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.chat.ChatInitEntity
import com.cyrofen.base.entity.pai.PaiChatEntity
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import user.UserManager

/**
 * Holds no state: each call builds its own request, callback and message, so concurrent sends do
 * not share anything.
 */
object ChatSender {

    /**
     * 发送带 encounter 信息的文本消息
     *
     * @param isJoin    为 1 时附带年龄、距离、身高
     * @param content   消息文本
     * @param uid       用户 uid
     * @param imUid     对方的 im 账号
     * @param toUsername 昵称
     * @param toAvatar   头像
     * @param age        基本信息中的年龄
     * @param distance   基本信息中的距离
     * @param height     基本信息中的身高
     * @param ignoreNotification 是否忽略通知
     */
    fun sendEncounterMessage(isJoin: Int, content: String, uid: String, imUid: String, toUsername: String, toAvatar: String, age: String, distance: String, height: String, ignoreNotification: Boolean, listener: ImCore.ImSendMessageStatusListener) {
        // Chat type 1 is fixed, and imUid takes the position where the callbacks pass the chatInit
        // account, so this send needs no lookup and goes out synchronously.
        val message = MessageFactory.buildBaseMessage(
                1, 1, content,
                imUid, uid, toUsername, toAvatar)
        // The "encounter" ext is always attached. When isJoin is anything but 1, for example 0, it
        // carries an empty object {} rather than being left out.
        val encounterJsonObject = JSONObject()
        try {
            if (isJoin == 1) {
                encounterJsonObject.put("age", age)
                encounterJsonObject.put("distance", distance)
                encounterJsonObject.put("height", height)
            }
        } catch (ignored: JSONException) {
        }
        message.putExt("encounter", encounterJsonObject)
        // Stored as a boolean ext so the receiving side can read it alongside "encounter".
        message.putExt("em_ignore_notification", ignoreNotification)
        ImMessageSender.sendMessage(1,
                message, listener)
    }

    /**
     * 发送文件消息
     */
    fun sendFileMessage(uid: String, chatType: Int, filePath: String, toUsername: String, toAvatar: String, listener: ImCore.ImSendMessageStatusListener) {
        // The send happens only in FileSendCallback, after chatInit answers with a non-empty
        // account. If the account is empty, the listener is never called; a failed call fails the send.
        if (chatType == 1) {
            // 首先获取对方的接口
            ApiClient.getInstance().create(ChatService::class.java).chatInit(
                    uid, "", UserManager.getInstance().getUserName(),
                    UserManager.getInstance().getAvatar(), toUsername, toAvatar
            )
                    .enqueue(FileSendCallback(chatType, filePath, uid, toUsername, toAvatar, listener))
        } else {
            // For chat types other than 1, uid fills both the uid and the account positions, the
            // same substitution sendTextMessage makes.
            ImMessageSender.sendFileMessage(chatType, null, filePath, uid, toUsername, toAvatar, uid, false, listener)
        }
    }

    /**
     * 发送图文分享消息
     */
    fun sendShareMessage(uid: String, chatType: Int, content: String, toUsername: String, toAvatar: String,
                         shareTitle: String, shareContent: String, shareImage: String, shareDirect: String, shareLink: String,
                         shareType: Int, isEnterprise: Int, listener: ImCore.ImSendMessageStatusListener) {
        // Built with fastjson rather than org.json because ShareSendCallback.extra is typed
        // com.alibaba.fastjson.JSONObject, so the same object can be handed to it unchanged.
        val shareInfoJsonObject = com.alibaba.fastjson.JSONObject()
        try {
            shareInfoJsonObject.put("shareTitle", shareTitle)
            shareInfoJsonObject.put("shareContent", shareContent)
            // Keys differ from parameter names: shareImage goes to "shareImageURL", shareLink to
            // "shareURL" and isEnterprise to "is_user".
            shareInfoJsonObject.put("shareImageURL", shareImage)
            shareInfoJsonObject.put("shareDirect", shareDirect)
            shareInfoJsonObject.put("shareURL", shareLink)
            shareInfoJsonObject.put("shareType", shareType)
            shareInfoJsonObject.put("is_user", isEnterprise)
        } catch (ignored: com.alibaba.fastjson.JSONException) {
        }
        // For chat type 1, the "shareInfo" ext is attached only inside ShareSendCallback, once the
        // peer account is known. The else branch attaches it immediately, with uid as the account.
        if (chatType == 1) {
            // 首先获取对方的接口
            ApiClient.getInstance().create(ChatService::class.java).chatInit(
                    uid, "", UserManager.getInstance().getUserName(),
                    UserManager.getInstance().getAvatar(), toUsername, toAvatar
            )
                    .enqueue(ShareSendCallback(chatType, content, uid, toUsername, toAvatar, shareInfoJsonObject, listener))
        } else {
            val message: QfMessage = MessageFactory.buildBaseMessage(chatType, 1, content, uid, uid, toUsername, toAvatar)
            message.putExt("shareInfo", shareInfoJsonObject)
            ImMessageSender.sendMessage(chatType, message, listener)
        }
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(uid: String, chatType: Int, content: String, toUsername: String, toAvatar: String, listener: ImCore.ImSendMessageStatusListener) {
        // For chat type 1, content only travels inside TextSendCallback. Nothing is sent until
        // chatInit answers.
        if (chatType == 1) {
            // 首先获取对方的接口
            ApiClient.getInstance().create(ChatService::class.java).chatInit(
                    uid, "", UserManager.getInstance().getUserName(),
                    UserManager.getInstance().getAvatar(), toUsername, toAvatar
            )
                    .enqueue(TextSendCallback(chatType, content, uid, toUsername, toAvatar, listener))
        } else {
            // The message is built as TextSendCallback builds it, with uid as the IM account, so both
            // paths send alike.
            ImMessageSender.sendTextMessage(chatType, MessageFactory.buildBaseMessage(chatType, 1, content, uid, uid, toUsername, toAvatar), listener)
        }
    }

    /**
     * 派派聊天发送
     */
    fun sendPaiChatMessage(paiChatData: PaiChatEntity.PaiChatData, listener: ImCore.ImSendMessageStatusListener) {
        // 基本打招呼消息
        val sayHiJsonObject = com.alibaba.fastjson.JSONObject()
        // With a null or empty message no request is made, no message is sent and the listener is
        // never called.
        if (paiChatData.message != null && paiChatData.message.isNotEmpty()) {
            // uid is turned into a String here because chatInit and the callback take it as text.
            val uid = paiChatData.uid.toString()
            val toUsername = paiChatData.u_name
            val toAvatar = paiChatData.u_icon
            val content = paiChatData.message
            // The say-hi fields are filled only when an image is present. Otherwise
            // sayHiJsonObject stays empty, and PaiChatSendCallback then leaves out the "sayHi" ext
            // because its size is 0.
            if (!TextUtils.isEmpty(paiChatData.image)) {
                try {
                    sayHiJsonObject.put("age", paiChatData.age)
                    sayHiJsonObject.put("distance", paiChatData.distance)
                    sayHiJsonObject.put("height", paiChatData.height)
                    sayHiJsonObject.put("image", paiChatData.image)
                    sayHiJsonObject.put("msg", paiChatData.message)
                } catch (ignored: com.alibaba.fastjson.JSONException) {
                }
            }
            // Unlike the other sends there is no chat type branch: this always goes through
            // chatInit, and the callback sends as chat type 1.
            ApiClient.getInstance().create(ChatService::class.java).chatInit(
                    uid, "", UserManager.getInstance().getUserName(), UserManager.getInstance().getAvatar(), toUsername, toAvatar)
                    .enqueue(PaiChatSendCallback(content, uid, toUsername, toAvatar, sayHiJsonObject, listener))
        }
    }

    /**
     * 文件消息回调
     */
    class FileSendCallback(private val fromId: Int, private val filePath: String, private val uid: String, private val toUsername: String,
                           private val toAvatar: String, private val listener: ImCore.ImSendMessageStatusListener) : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
        override fun onResponse(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, response: Response<BaseEntity<ChatInitEntity.DataEntity>>) {
            // A null body, which Retrofit gives for non-2xx responses, or null data ends the
            // callback without sending and without telling the listener, the same as an empty
            // account.
            if (response.body() != null && response.body()!!.getData() != null) {
                val account: String = response.body()!!.getData().getAccount()
                if (!TextUtils.isEmpty(account)) {
                    // The account returned by chatInit replaces uid in the position that the non-1
                    // branch of sendFileMessage fills with uid.
                    ImMessageSender.sendFileMessage(fromId, null, filePath, uid, toUsername, toAvatar, account, false, listener)
                }
            }
        }

        /**
         * A network failure is reported to the listener as this send's failure.
         */
        override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
            // No account is known after a failed call, so the failure message uses uid twice. Its
            // second argument is 2, and its content is JSON holding only "local_path", for example
            // {"local_path":"/sdcard/a.jpg"}.
            listener.sendFailure(MessageFactory.buildBaseMessage(fromId, 2, com.alibaba.fastjson.JSONObject().fluentPut("local_path", filePath).toJSONString(),
                    uid, uid, toUsername, toAvatar), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
        }
    }

    /**
     * 文本消息回调
     */
    class TextSendCallback(private val fromId: Int, private val content: String, private val uid: String,
                           private val toUsername: String, private val toAvatar: String, private val listener: ImCore.ImSendMessageStatusListener)
        : Callback<BaseEntity<ChatInitEntity.DataEntity>> {

        /**
         * A null body, null data or an empty account returns without sending and without calling
         * the listener. Only onFailure reports a problem.
         */
        override fun onResponse(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, response: Response<BaseEntity<ChatInitEntity.DataEntity>>) {
            if (response.body() != null && response.body()!!.getData() != null) {
                val account: String = response.body()!!.getData().getAccount()
                if (!TextUtils.isEmpty(account)) {
                    // The account from chatInit goes in the fourth argument and uid in the fifth,
                    // the positions the else branch of sendTextMessage fills with uid twice.
                    ImMessageSender.sendTextMessage(fromId, MessageFactory.buildBaseMessage(fromId, 1, content, account, uid, toUsername, toAvatar), listener)
                }
            }
        }

        /**
         * A network failure is passed on to the listener as this send's failure.
         */
        override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
            // The failure message mirrors the one that would have been sent, but with uid in place
            // of the missing account.
            listener.sendFailure(MessageFactory.buildBaseMessage(fromId, 1, content, uid, uid, toUsername, toAvatar), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
        }
    }

    /**
     * 图文分享消息回调
     */
    class ShareSendCallback(private val fromId: Int, private val content: String, private val uid: String, private val toUsername: String,
                            private val toAvatar: String, private val extra: com.alibaba.fastjson.JSONObject, private val listener: ImCore.ImSendMessageStatusListener)
        : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
        /**
         * As in the other callbacks, a missing body, missing data or an empty account silently
         * skips the send.
         */
        override fun onResponse(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, response: Response<BaseEntity<ChatInitEntity.DataEntity>>) {
            if (response.body() != null && response.body()!!.getData() != null) {
                val account: String = response.body()!!.getData().getAccount()
                if (!TextUtils.isEmpty(account)) {
                    val message: QfMessage = MessageFactory.buildBaseMessage(fromId, 1, content, account, uid, toUsername, toAvatar)
                    // The share info is attached only after the account is known, matching the
                    // immediate path in sendShareMessage.
                    message.putExt("shareInfo", extra)
                    ImMessageSender.sendMessage(fromId, message, listener)
                }
            }
        }

        /**
         * A failure here means the share is never sent, and the listener is told so.
         */
        override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
            // uid stands in for the account here too, since chatInit never returned one.
            listener.sendFailure(MessageFactory.buildBaseMessage(fromId, 1, content, uid, uid, toUsername, toAvatar), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
        }
    }

    /**
     * 派派聊天消息发送回调
     */
    class PaiChatSendCallback(private val content: String?, private val uid: String, private val toUsername: String?,
                              private val toAvatar: String?, private val extra: com.alibaba.fastjson.JSONObject, private val listener: ImCore.ImSendMessageStatusListener) : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
        /**
         * Fields are nullable because they come from PaiChatData. This method asserts them
         * non-null, while onFailure substitutes empty strings.
         */
        override fun onResponse(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, response: Response<BaseEntity<ChatInitEntity.DataEntity>>) {
            if (response.body() != null && response.body()!!.getData() != null) {
                val account: String = response.body()!!.getData().getAccount()
                if (!TextUtils.isEmpty(account)) {
                    // content was already checked non-empty in sendPaiChatMessage before this
                    // callback was enqueued. Chat type 1 is fixed, matching the sendMessage call
                    // below.
                    val message: QfMessage = MessageFactory.buildBaseMessage(1, 1, content!!, account, uid, toUsername!!, toAvatar!!)
                    // An empty extra, meaning the pai data had no image, adds no "sayHi" ext, so
                    // the message goes out as plain text.
                    if (extra.size > 0) {
                        message.putExt("sayHi", extra)
                    }
                    ImMessageSender.sendMessage(1, message, listener)
                }
            }
        }

        /**
         * A network failure is reported to the listener.
         */
        override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
            // Null name, avatar or content become "" so that a failure can still be reported with
            // a message object.
            listener.sendFailure(MessageFactory.buildBaseMessage(1, 1, content ?: "", uid, uid, toUsername ?: "", toAvatar ?: ""), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
        }
    }

}
