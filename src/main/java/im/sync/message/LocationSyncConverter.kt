/*
 * Turns loc sync messages into QfMessage content holding a place name, address and coordinates,
 * all taken from the body and stored as strings.
 */
package im.sync.message

import com.alibaba.fastjson.JSONObject
import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.zallalix.forum.qfim.sync.MessageConverter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * 位置消息转换器
 *
 */
class LocationSyncConverter : MessageConverter() {

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val json = JSONObject().apply {
            // The body has a single addr field, so it fills both name and address.
            put("name", emMessage.body.getString("addr"))
            put("address", emMessage.body.getString("addr"))
            // lng and lat are copied as strings, not parsed into numbers.
            put("lng", emMessage.body.getString("lng"))
            put("lat", emMessage.body.getString("lat"))
        }
        qfMessage.content = json.toJSONString()
        return qfMessage
    }

    override fun matches(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "loc"
    }
}
