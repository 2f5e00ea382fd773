/*
 * Builds QfMessage records for outgoing messages from the current user and for incoming messages
 * from a given sender. Each builder first fills an extras JSON with sender fields. It then adds
 * recipient fields for one-to-one chats (conversationType 1) or group fields for any other type.
 * The JSON is serialized with fastjson and passed to the QfMessage constructor with a temporary
 * negative-timestamp id. createSentMessage calls buildMessage and then overwrites two status
 * fields.
 */
package imessage

import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.ImConversationHelper
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

object MessageFactory {

    /**
     * 创建一条消息，并将 send_status 与 status 设为 2
     */
    fun createSentMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imToUid: String,
        toUid: String,
        toUsername: String,
        toHeadImage: String
    ): QfMessage {
        val im = buildMessage(conversationType, type, content, imToUid, toUid, toUsername, toHeadImage)
        // This overrides what the constructor set, so the returned message has 2 for both
        // send_status and status.
        im.send_status = 2
        im.status = 2
        return im
    }

    fun buildMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imToUid: String,
        toUid: String,
        toUsername: String,
        toHeadImage: String
    ): QfMessage {
        val extrasJson = JSONObject().apply {
            put(ChatMessageKeys.FROM_UID, ImCore.currentUser.uid)
            put(ChatMessageKeys.FROM_NICKNAME, ImCore.currentUser.username)
            put(ChatMessageKeys.FROM_AVATAR, ImCore.currentUser.head_image)

            // Any conversationType other than 1 is handled as a group, so toUsername and
            // toHeadImage are stored as the group's name and avatar.
            if (conversationType == 1) {
                // 单发，扩展字段加入对方的信息
                put(ChatMessageKeys.TO_UID, toUid)
                put(ChatMessageKeys.TO_NICKNAME, toUsername)
                put(ChatMessageKeys.TO_AVATAR, toHeadImage)
            } else {
                // 群聊，扩展字段加入对方信息
                put(GroupMessageKeys.GROUP_NAME, toUsername)
                put(GroupMessageKeys.GROUP_AVATAR, toHeadImage)
                // Only type 1 content is parsed for @ mentions, and the parse result becomes the
                // group_at value.
                if (type == 1) {
                    put(GroupMessageKeys.GROUP_AT, ImConversationHelper.parseGroupAt(content))
                }
            }
        }

        val otherUid: String
        // For one-to-one chats the peer field takes the IM uid imToUid, and for groups it takes
        // toUid.
        if (conversationType == 1) {
            otherUid = imToUid
        } else {
            otherUid = toUid
        }
        // The id is the negated current millisecond time as a string; for example, 1000 ms gives
        // "-1000". Two messages built in the same millisecond get equal ids.
        val fakeId = "" + -System.currentTimeMillis()
        // The time is read again here, so the stored timestamp can differ slightly from the one in
        // fakeId.
        val im = QfMessage(
            fakeId,
            conversationType,
            ImCore.currentUser.imUid,
            otherUid,
            type,
            1,
            1,
            System.currentTimeMillis(),
            content,
            extrasJson.toJSONString(),
            1,
        )
        return im
    }

    /**
     * 构建一条接收到的消息
     */
    fun buildReceivedMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imFromUid: String,
        fromUid: String,
        fromUsername: String,
        fromHeadImage: String,
        conversationId: String?,
    ): QfMessage {
        // 扩展字段
        val extrasJson = JSONObject()
        // The sender fields come from the arguments, not from ImCore.currentUser, because the
        // sender is the other party.
        extrasJson.put(ChatMessageKeys.FROM_UID, fromUid)
        extrasJson.put(ChatMessageKeys.FROM_NICKNAME, fromUsername)
        extrasJson.put(ChatMessageKeys.FROM_AVATAR, fromHeadImage)

        // In one-to-one chats the current user is the recipient. For groups, fromUsername and
        // fromHeadImage are reused as the group name and avatar.
        if (conversationType == 1) {
            // 单聊，扩展字段加入当前用户的信息
            extrasJson.put(ChatMessageKeys.TO_UID, ImCore.currentUser.uid)
            extrasJson.put(ChatMessageKeys.TO_NICKNAME, ImCore.currentUser.username)
            extrasJson.put(ChatMessageKeys.TO_AVATAR, ImCore.currentUser.head_image)
        } else {
            // 群聊，扩展字段加入对方信息
            extrasJson.put(GroupMessageKeys.GROUP_NAME, fromUsername)
            extrasJson.put(GroupMessageKeys.GROUP_AVATAR, fromHeadImage)
            if (type == 1) {
                extrasJson.put(GroupMessageKeys.GROUP_AT, ImConversationHelper.parseGroupAt(content))
            }
        }

        val idNative = ImCore.currentUser.imUid
        val otherUid: String
        // In one-to-one chats the peer field holds the current user's own IM uid, and in groups it
        // holds fromUid.
        if (conversationType == 1) {
            otherUid = idNative
        } else {
            otherUid = fromUid
        }
        val fakeId = "" + -System.currentTimeMillis()
        // Unlike buildMessage, this passes the caller's conversationId, which may be null.
        val im = QfMessage(
            fakeId,
            conversationType,
            imFromUid,
            otherUid,
            type,
            2,
            2,
            System.currentTimeMillis(),
            content,
            extrasJson.toJSONString(),
            0,
            conversationId
        )
        return im
    }
}
