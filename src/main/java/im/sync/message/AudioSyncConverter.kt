/*
 * Turns an audio sync message into a QfMessage by taking the base conversion from toQfMessage and
 * replacing its content with a JSON string holding the body's length, file_length (stored as size)
 * and url.
 */
package im.sync.message

import com.alibaba.fastjson.JSONObject
import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.zallalix.forum.qfim.sync.MessageConverter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * 语音消息转换器
 */
class AudioSyncConverter : MessageConverter() {

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val json = JSONObject().apply {
            // Body keys are read as they stand; a missing key gives a null value in the JSON.
            put("length", emMessage.body.getInteger("length"))
            put("size", emMessage.body.getLong("file_length"))
            put("url", emMessage.body.getString("url"))
            // Every converted audio message starts with download_status 0.
            put("download_status", 0)
        }
        qfMessage.content = json.toJSONString()
        return qfMessage
    }

    override fun matches(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "audio"
    }
}
