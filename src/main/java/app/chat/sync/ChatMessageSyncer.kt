/*
 * Turns an outgoing chat message into a server sync request. When the server answers with reply
 * data, it builds a local incoming message from that reply and hands it to the IM layer.
 * uploadSyncMessage flattens the message into a parameter map and enqueues the request.
 * SyncMessageCallback receives the result asynchronously, picks a payload shape by the returned
 * show type and calls createPushMessage to wrap it. Failures and exceptions on the response path
 * are swallowed, so a bad reply produces no message.
 */
package app.chat.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.ImMessageSender
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent
import com.cyrofen.base.apiservice.SyncChatService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.chat.KeyWordReplyEntity
import com.cyrofen.base.entity.chat.ServicePushImageEntity
import com.cyrofen.base.entity.chat.ServicePushMixedEntity
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity
import com.cyrofen.base.entity.chat.ServicePushTextEntity
import com.cyrofen.base.entity.chat.SyncChatModel
import com.miterix.utilslibrary.LogUtils
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import user.UserManager

/**
 * IM消息同步器
 */
object ChatMessageSyncer {

    /**
     * 创建推送消息实体
     */
    fun createPushMessage(title: String, content: String, message: QfMessage): QfMessage {
        // Sender extras of the reply are filled from the original message's to_* extras, so the
        // reply is attributed to whoever the original message was addressed to.
        val ext = JSONObject()
        ext.put("from_uid", message.getStringExt("to_uid"))
        ext.put("from_nickname", message.getStringExt("to_nickname"))
        ext.put("from_avatar", message.getStringExt("to_avatar"))
        ext.put("showData", content)

        // The title argument is a JSON string; if parsing it or reading em_push_title throws, the
        // fixed fallback title is used instead.
        val pushTitle: String = try {
            JSON.parseObject(title).getString("em_push_title")
        } catch (e: Exception) {
            "消息"
        }

        // The id is the current time in milliseconds, negated and turned into a string, so it
        // starts with a minus sign. The chat type and recipient are copied from the original
        // message, and the current user's uid is passed alongside them.
        return QfMessage(
            "" + -System.currentTimeMillis(),
            message.getChat_type(),
            message.getTo(),
            UserManager.getInstance().getUid().toString(),
            1,
            2,
            2,
            System.currentTimeMillis(),
            pushTitle,
            ext.toJSONString(),
            0
        )
    }

    /**
     * 上传消息到服务器
     */
    fun uploadSyncMessage(qfMessage: QfMessage, messageId: String) {
        // Content of image, video and voice messages is re-parsed and trimmed below; for any other
        // kind, the stored content string is sent unchanged.
        val params = HashMap<String, Any>()
        params["send_user_id"] = qfMessage.getFrom()
        params["receive_user_id"] = qfMessage.getTo()

        // The branch is chosen by the parsed content object, but keys are removed from a fresh
        // parse of the raw content string, so the message itself keeps them.
        when (qfMessage.getContentObject()) {
           is QfImageMessageContent -> {
                val json = JSON.parseObject(qfMessage.getContent())
                json.remove("local_path")
                params["content"] = json.toString()
            }
            is QfVideoMessageContent -> {
                val json = JSON.parseObject(qfMessage.getContent())
                json.remove("local_path")
                json.remove("local_cover")
                params["content"] = json.toString()
            }
            is QfVoiceMessageContent -> {
                val json = JSON.parseObject(qfMessage.getContent())
                json.remove("local_path")
                json.remove("download_status")
                json.remove("is_listened")
                params["content"] = json.toString()
            }
            else -> {
                params["content"] = qfMessage.getContent()
            }
        }

        params["msg_id"] = messageId
        // Only types 1 to 5 have a name; any other type is sent as an empty string.
        params["msg_type"] = when (qfMessage.getType()) {
            1 -> "txt"
            2 -> "img"
            3 -> "audio"
            4 -> "video"
            5 -> "loc"
            else -> ""
        }

        // Only chat type 1 maps to "chat"; every other value, including 0, is sent as "groupchat".
        params["chat_type"] = if (qfMessage.getChat_type() == 1) "chat" else "groupchat"
        params["ext"] = qfMessage.getExt()
        params["is_recommend"] = qfMessage.getIsRecommend()
        params["qianxin"] = 1

        val apiService = ApiClient.getInstance().create(SyncChatService::class.java)
        // The request runs asynchronously, and the callback keeps the original message so the
        // reply can be built from its recipient details.
        apiService.SyncChatMsg(params).enqueue(SyncMessageCallback(qfMessage))
    }

    /**
     * Builds at most one reply message per response, taken from the body's data. Nothing is
     * delivered when the body or data is missing or show_data is empty.
     */
    class SyncMessageCallback(
        private val message: QfMessage
    ) : Callback<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> {

        override fun onResponse(
            call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>,
            response: Response<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>
        ) {
            // Any exception thrown while reading the body or building the reply is caught and
            // discarded.
            try {
                if (response.body() != null &&
                    response.body()!!.getData() != null
                ) {
                    val model: SyncChatModel<KeyWordReplyEntity> =
                        response.body()!!.getData()!!

                    val sub: List<KeyWordReplyEntity> = model.getShow_data()
                    LogUtils.log("ChatActivity—Message—Sync", "" + sub)

                    // An empty reply list ends handling here, since several branches below read
                    // the first entry.
                    if (sub.isEmpty()) return
                    val gptMessage = sub[0]

                    // Types 100, 101 and 200 use only the first entry. Type 201 combines all
                    // entries, and 300 serializes the whole list as is. Any other value yields
                    // null, so nothing is delivered. The model's apns ext string is passed as the
                    // title source.
                    val pushMessage: QfMessage? = when (model.getShow_type()) {
                        100 -> {
                            val textEntity = ServicePushTextEntity().apply {
                                setContent(gptMessage.getTitle())
                            }
                            createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(textEntity),
                                message
                            )
                        }
                        101 -> {
                            val templateEntity = ServicePushTemplateEntity().apply {
                                setContent(gptMessage.getContent())
                                setDate(gptMessage.getDate())
                                setTitle(gptMessage.getTitle())
                                setUrl(gptMessage.getUrl())
                                setSetting(ArrayList(gptMessage.getSetting()))
                            }
                            createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(templateEntity),
                                message
                            )
                        }
                        200 -> {
                            val imageEntity = ServicePushImageEntity().apply {
                                setIcon(gptMessage.getIcon())
                                setHeight(gptMessage.getHeight())
                                setWidth(gptMessage.getWidth())
                            }
                            createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(imageEntity),
                                message
                            )
                        }
                        // For example, three entries produce a JSON array of three mixed entities,
                        // each keeping only icon, title and direct.
                        201 -> {
                            val mixedEntityList = ArrayList<ServicePushMixedEntity>()
                            for (submodel in sub) {
                                val mixedEntity = ServicePushMixedEntity().apply {
                                    setIcon(submodel.getIcon())
                                    setTitle(submodel.getTitle())
                                    setDirect(submodel.getDirect())
                                }
                                mixedEntityList.add(mixedEntity)
                            }
                            createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(mixedEntityList),
                                message
                            )
                        }
                        300 -> {
                            createPushMessage(
                                model.getEm_apns_ext(),
                                JSON.toJSONString(sub),
                                message
                            )
                        }
                        else -> null
                    }

                    // Skipped for unknown show types; otherwise the numeric show type is attached
                    // to the reply's ext before delivery.
                    pushMessage?.apply {
                        putExt("showType", model.getShow_type())
                        ImMessageSender.receiveMessage(this)
                    }
                }
            } catch (e: Exception) {
                // 忽略异常
            }
        }

        /**
         * Network failures are discarded as well, so a failed upload produces no reply and is not
         * retried here.
         */
        override fun onFailure(
            call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>,
            t: Throwable
        ) {
            // 忽略失败回调
        }
    }
}
