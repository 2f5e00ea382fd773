/*
 * Turns img sync messages into QfMessage content with the same keys as the GIF converter. The
 * image url is used as both cover and url, width and height come from the body's size object, and
 * is_gif is false.
 */
package im.sync.message

import com.alibaba.fastjson.JSONObject
import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.zallalix.forum.qfim.sync.MessageConverter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * 图片消息转换器
 */
class ImageSyncConverter : MessageConverter() {

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val json = JSONObject().apply {
            put("cover", emMessage.body.getString("url"))
            // fastjson's getFloatValue returns 0 when the width or height key is absent.
            put("width", emMessage.body.getJSONObject("size").getFloatValue("width"))
            put("height", emMessage.body.getJSONObject("size").getFloatValue("height"))
            put("size", emMessage.body.getLong("file_length"))
            put("url", emMessage.body.getString("url"))
            // is_gif false is what separates this content from GifSyncConverter output, which uses
            // the same keys.
            put("is_gif", false)
        }
        qfMessage.content = json.toJSONString()
        return qfMessage
    }

    override fun matches(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "img"
    }
}
