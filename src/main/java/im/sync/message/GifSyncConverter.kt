/*
 * Turns file messages whose filename ends in .gif or .GIF into QfMessage content shaped like an
 * image, with is_gif set to true. Width and height are read from the filename, and the URL is
 * reused as the cover.
 */
package im.sync.message

import com.alibaba.fastjson.JSONObject
import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.zallalix.forum.qfim.sync.MessageConverter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import logging.Logger

/**
 * GIF 动画消息转换器
 * file body + filename 以 .gif 结尾（大小写）
 *
 */
class GifSyncConverter : MessageConverter() {

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)

        val filename = emMessage.body.getString("filename")
        // The filename is expected to look like "{320, 240}.gif": removing "{" and then "}.GIF"
        // (ignoring case) leaves "320, 240".
        val gifFile = filename
            .replace("{", "")
            .replace("}.GIF", "", ignoreCase = true)

        var w = 0f
        var h = 0f
        // Only NumberFormatException is caught. If parsing fails after the width has been parsed,
        // the width is kept and the height stays 0.
        try {
            w = gifFile.split(",")[0].toInt().toFloat()
            // Spaces are stripped only from the height part, so "320, 240" gives width 320 and
            // height 240.
            h = gifFile.split(",")[1].replace(" ", "").toInt().toFloat()
            Logger.log("gifFile name:$gifFile width:$w height:$h")
        } catch (e: NumberFormatException) {
            // 未能解析的宽/高保持默认 0
        }

        val json = JSONObject().apply {
            put("cover", emMessage.body.getString("url"))
            put("width", w)
            put("height", h)
            put("size", emMessage.body.getLong("file_length"))
            put("url", emMessage.body.getString("url"))
            put("is_gif", true)
        }
        qfMessage.content = json.toJSONString()
        return qfMessage
    }

    override fun matches(emMessage: EmSyncMessage): Boolean {
        if (emMessage.type != "file") return false
        val filename = emMessage.body.getString("filename")
        // Only the exact suffixes .GIF and .gif match; a mixed-case name such as .Gif does not.
        return filename.endsWith(".GIF") || filename.endsWith(".gif")
    }
}
