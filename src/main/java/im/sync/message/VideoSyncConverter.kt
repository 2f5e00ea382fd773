/*
 * Turns video sync messages into QfMessage content holding the cover, dimensions, byte size,
 * duration and url. The cover comes from the body's thumb field, while the image converter uses
 * the file url as its cover.
 */
package im.sync.message

import com.alibaba.fastjson.JSONObject
import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.zallalix.forum.qfim.sync.MessageConverter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * 视频消息转换器
 */
class VideoSyncConverter : MessageConverter() {

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val json = JSONObject().apply {
            put("cover", emMessage.body.getString("thumb"))
            // Width and height are read from the nested size object, as in the image converter,
            // and become 0 when a key is absent.
            put("width", emMessage.body.getJSONObject("size").getFloatValue("width"))
            put("height", emMessage.body.getJSONObject("size").getFloatValue("height"))
            put("size", emMessage.body.getLong("file_length"))
            // length is carried over the same way as in the audio converter.
            put("length", emMessage.body.getInteger("length"))
            put("url", emMessage.body.getString("url"))
        }
        qfMessage.content = json.toJSONString()
        return qfMessage
    }

    override fun matches(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "video"
    }
}
