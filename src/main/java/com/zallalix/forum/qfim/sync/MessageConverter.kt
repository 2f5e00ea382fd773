/*
 * Base class for converters from a synced EmSyncMessage to a QfMessage. Subclasses supply
 * matches() and convert() and can reuse toQfMessage() for the shared mapping. That mapping derives
 * numeric codes, builds a JSON ext from chosen ext keys plus the remaining entries, and resolves
 * group targets through GroupNameCache.
 */
package com.zallalix.forum.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.zallalix.forum.qfim.entity.EmSyncMessage
import com.quadalio.qfim.core.ImConversationHelper
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

abstract class MessageConverter {
    abstract fun matches(emMessage: EmSyncMessage): Boolean
    abstract fun convert(emMessage: EmSyncMessage): QfMessage
    /**
     * getExtValue returns "" both for a missing key and for an empty value, so neither case writes
     * the key.
     */
    fun putExtIfNotEmpty(ext : JSONObject, emMessage: EmSyncMessage, qfExtName : String, emMessageName : String){
        val value = emMessage.getExtValue(emMessageName)
        if(value.isNotEmpty()){
            ext.put(qfExtName,value)
        }
    }
    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
        // msgType 0 gives chat type 1, which later gets to_nickname; any other value gives 2,
        // which gets the group keys.
        val msgChatType = if(emMessage.msgType == 0) 1 else 2
        // map the Easemob body type to the local message type
        val msgType = when (emMessage.type) {
            "txt" -> 1
            "img" -> 2
            "video" -> 4
            "audio" -> 3
            "loc" -> 5
            "cmd" -> 0
            "file" -> 2
            else -> 1
        }

        // Direction 0 becomes 1 and anything else 0; on the next line, isRead 1 becomes 2 and
        // anything else, such as 0, becomes 1.
        val msgDirection = if (emMessage.msgDirection == 0) 1 else 0
        val msgReadStatus = if (emMessage.isRead == 1) 2 else 1
        val msgTime = emMessage.msgTime
        // Only txt bodies carry text; every other type gets empty content, including unknown types
        // that map to 1.
        val msgContent: String = if (emMessage.type == "txt") {
            emMessage.body.getString("msg")
        } else {
            ""
        }

        val msgFrom = emMessage.from
        // For group chats the target is the GroupNameCache value stored under emMessage.to, or ""
        // when the cache lacks it.
        val msgTo = if(msgChatType == 2) {
            GroupNameCache.getGroupName(emMessage.to)
        }else {
            emMessage.to
        }
        // Status 2 keeps send status 2; any other status, for example 0 or 1, gives 3.
        var msgSendStatus = 3
        if(emMessage.status == 2){
            msgSendStatus = 2
        }

        var ext = JSONObject()
        putExtIfNotEmpty(ext,emMessage,"from_uid","fromid")
        putExtIfNotEmpty(ext,emMessage,"from_nickname","from")
        putExtIfNotEmpty(ext,emMessage,"from_avatar","fheadimg")
        ext.put("to_uid",msgTo)
        putExtIfNotEmpty(ext,emMessage,"to_avatar","theadimg")

        if(msgChatType == 1){
            putExtIfNotEmpty(ext,emMessage,"to_nickname","to")
        }else{
            putExtIfNotEmpty(ext,emMessage,"group_name","groupname")
            putExtIfNotEmpty(ext,emMessage,"group_avatar","groupimage")
            // Here msgType 1 is either txt or an unknown type; unknown types pass "" to
            // parseGroupAt.
            if(msgType == 1){
                ext["group_at"] = ImConversationHelper.parseGroupAt(msgContent)
            }
        }
        // Runs after the mapped keys, so an ext entry whose key equals one of them, such as
        // to_uid, replaces the value set above.
        copyExtraFields(emMessage, ext)
        // The arguments are positional, so their order must match the QfMessage constructor.
        val qfMessage = QfMessage(
            emMessage.msgId,
            msgChatType,
            msgFrom,
            msgTo,
            msgType,
            msgSendStatus,
            msgReadStatus,
            msgTime,
            msgContent,
            ext.toJSONString(),
            msgDirection
        )
        return qfMessage
    }

    /**
     * Member extension, callable only with a MessageConverter in scope.
     */
    fun EmSyncMessage.getExtValue(key: String): String {
        return if (ext.containsKey(key)) {
            ext.getString(key)
        } else {
            ""
        }
    }
    /**
     * 复制EmSyncMessage中没有被包含的字段
     */
    fun copyExtraFields(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        // 定义已经被处理过的字段
        val processedFields = listOf(
            "fromid",
            "from",
            "fheadimg",
            "theadimg",
            "to",
            "groupname"
        )

        // 循环遍历 EmSyncMessage 的 ext 字段
        for ((k, value) in emMessage.ext) {
            if (!processedFields.contains(value)) {
                    // A string that validates as JSON is stored as the parsed structure, not as an
                    // escaped string; other values are copied unchanged.
                    if(value is String && JSONValidator.from(value).validate()){
                        jsonObject.put(k,JSON.parse(value.toString()))
                    }else{
                        jsonObject.put(k,value)
                    }
            }
        }
    }
}
