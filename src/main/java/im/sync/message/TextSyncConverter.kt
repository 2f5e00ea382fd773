/*
 * Handles txt messages by returning the base conversion from toQfMessage unchanged, without
 * building any extra content JSON.
 */
package im.sync.message

import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.zallalix.forum.qfim.sync.MessageConverter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * 文字消息转换器（最简单的实现）
 */
class TextSyncConverter : MessageConverter() {

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        return toQfMessage(emMessage)
    }

    override fun matches(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "txt"
    }
}
