/*
 * Reports a sent chat message to the server and turns the server's automatic reply into a local
 * message. reportMessage builds a parameter map from a QfMessage, removing keys such as local_path
 * from media content. It then enqueues sendChatMessage with a PushMessageCallback that holds the
 * original message. When the response carries show data, the callback picks a payload layout by
 * show_type, wraps it with createPushMessage and passes the result to ImMessageSender.sendMessage.
 * createPushMessage takes its sender details from the original message's to_* ext fields, so the
 * reply appears to come from the other party.
 */
package app.notify

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.ImMessageSender
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.chat.KeyWordReplyEntity
import com.cyrofen.base.entity.chat.ServicePushImageEntity
import com.cyrofen.base.entity.chat.ServicePushMixedEntity
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity
import com.cyrofen.base.entity.chat.ServicePushTextEntity
import com.cyrofen.base.entity.chat.SyncChatModel
import com.miterix.utilslibrary.LogUtil
import user.UserManager
import network.ApiClient
import app.api.MessageSyncApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

object PushMessageSender {

    /**
     * 创建推送消息
     */
    fun createPushMessage(
        content: String,
        data: String,
        sendMessage: QfMessage
    ): QfMessage {
        // The original message's to_uid, to_nickname and to_avatar become the from_* fields, and
        // showData carries the serialized payload chosen by the callback.
        val showExtObject = JSONObject().apply {
            put("from_uid", sendMessage.getStringExt("to_uid"))
            put("from_nickname", sendMessage.getStringExt("to_nickname"))
            put("from_avatar", sendMessage.getStringExt("to_avatar"))
            put("showData", data)
        }
        // Falls back to "消息" only when parsing content or reading em_push_title throws; the
        // exception is printed and not rethrown.
        var title = "消息"
        try {
            title = JSON.parseObject(content).getString("em_push_title")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The id is the negated current time in milliseconds as a string, e.g. 12345 ms becomes
        // "-12345". The time is read a second time for the timestamp, so the two values can
        // differ.
        return QfMessage(
            "${-System.currentTimeMillis()}",
            sendMessage.getChat_type(),
            sendMessage.getTo(),
            UserManager.getInstance().getUid(),
            1,
            2,
            2,
            System.currentTimeMillis(),
            title,
            showExtObject.toJSONString(),
            0
        )
    }

    /**
     * 上报消息到服务端
     */
    fun reportMessage(qfMessage: QfMessage, messageId: String) {
        val param: MutableMap<String, Any> = HashMap()
        param["send_user_id"] = qfMessage.getFrom()
        param["receive_user_id"] = qfMessage.getTo()
        // Media content is parsed again as JSON, and keys such as local_path, local_cover,
        // download_status and is_listened are removed before upload; any other content type is
        // sent unchanged.
        if (qfMessage.getContentObject() is QfImageMessageContent) {
            val content = com.alibaba.fastjson.JSON.parseObject(qfMessage.getContent())
            content.remove("local_path")
            param["content"] = content.toString()
        } else if (qfMessage.getContentObject() is QfVideoMessageContent) {
            val content = com.alibaba.fastjson.JSON.parseObject(qfMessage.getContent())
            content.remove("local_path")
            content.remove("local_cover")
            param["content"] = content.toString()
        } else if (qfMessage.getContentObject() is QfVoiceMessageContent) {
            val content = com.alibaba.fastjson.JSON.parseObject(qfMessage.getContent())
            content.remove("local_path")
            content.remove("download_status")
            content.remove("is_listened")
            param["content"] = content.toString()
        } else {
            param["content"] = qfMessage.getContent()
        }
        param["msg_id"] = messageId
        // Maps the numeric type to the server's name, e.g. 3 becomes "audio"; any type outside 1
        // to 5 is sent as an empty string.
        param["msg_type"] = when (qfMessage.getType()) {
            1 -> "txt"
            2 -> "img"
            3 -> "audio"
            4 -> "video"
            5 -> "loc"
            else -> ""
        }
        // Only chat_type 1 is sent as "chat"; every other value, such as 2, becomes "groupchat".
        param["chat_type"] = if (qfMessage.getChat_type() ==
            1
        ) "chat" else "groupchat"
        param["ext"] = qfMessage.getExt()
        param["is_recommend"] = qfMessage.getIsRecommend()
        param["qianxin"] = 1
        // The request runs asynchronously, so reportMessage returns before any reply, and results
        // arrive only through PushMessageCallback.
        ApiClient.getInstance()
            .create(MessageSyncApi::class.java)
            .sendChatMessage(param)
            .enqueue(PushMessageCallback(qfMessage))
    }
    /**
     * 推送消息回调
     */
    class PushMessageCallback(
        private val sourceMessage: QfMessage
    ) : Callback<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> {
        override fun onResponse(
            call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>,
            response: Response<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>
        ) {
            // Any exception while reading the response or building the message is printed and
            // swallowed, so a malformed reply never reaches ImMessageSender.
            try {
                // A missing body or missing data ends handling silently, and nothing is sent
                // locally.
                if (response.body() == null || response.body()!!.data == null) {
                    return
                }
                val model = response.body()!!.data
                var pushMessage: QfMessage? = null
                val showDataList: MutableList<KeyWordReplyEntity> = model.getShow_data()
                LogUtil.debugWithTag("ChatActivity—Message—Sync", "$showDataList")
                if (showDataList.isNotEmpty()) {
                    // Show types 100, 101 and 200 read only this first entry, while 201 and 300
                    // use the whole list.
                    val baseEntity = showDataList[0]
                    // A show type not listed here leaves pushMessage null, so no message is sent.
                    when (model.getShow_type()) {
                        100 -> {
                            //文本消息
                            val textEntity = ServicePushTextEntity()
                            textEntity.setContent(baseEntity.title)
                            pushMessage = createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(textEntity),
                                sourceMessage
                            )
                        }
                        101 -> {
                            val entity = ServicePushTemplateEntity()
                            entity.content = baseEntity.content
                            entity.date = baseEntity.date
                            entity.title = baseEntity.title
                            entity.url = baseEntity.url
                            // setting is copied into a new ArrayList instead of being shared with
                            // the response entity.
                            entity.setting = ArrayList(baseEntity.setting)
                            pushMessage =
                                createPushMessage(model.getEm_apns_ext(), JSON.toJSONString(entity), sourceMessage)
                        }
                        200 -> {
                            //单图
                            val imageEntity = ServicePushImageEntity()
                            imageEntity.icon = baseEntity.icon
                            imageEntity.height = baseEntity.height
                            imageEntity.width = baseEntity.width
                            pushMessage = createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(imageEntity),
                                sourceMessage
                            )
                        }
                        201 -> {
                            //图文混排
                            val list: MutableList<ServicePushMixedEntity> = ArrayList()
                            // Each entry contributes only icon, title and direct, so a response
                            // with three entries yields a three-element JSON array.
                            for (showMix in showDataList) {
                                val mixInfo = ServicePushMixedEntity()
                                mixInfo.icon = showMix.icon
                                mixInfo.title = showMix.title
                                mixInfo.direct = showMix.direct
                                list.add(mixInfo)
                            }
                            pushMessage = createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(list),
                                sourceMessage
                            )
                        }
                        300 -> {
                            // The response entities are serialized exactly as received, with no
                            // conversion.
                            val keywordList: MutableList<KeyWordReplyEntity> = showDataList
                            pushMessage = createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(keywordList),
                                sourceMessage
                            )
                        }
                    }
                    if (pushMessage != null) {
                        // showType is written into ext after creation and records which payload
                        // layout showData holds.
                        pushMessage.putExt("showType", model.getShow_type())
                        ImMessageSender.sendMessage(pushMessage)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        override fun onFailure(call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>, t: Throwable) {
        }
    }

}
