/*
 * Builds QfMessage entities for sent and received chat messages, storing sender, receiver or group
 * display data as a fastjson string in extra. The outgoing path runs buildOutgoingMessage into
 * buildBaseMessage, which fills the sender from ImCore.currentUser, and then sets send_status and
 * status to 2. buildReceivedMessage takes the sender from its parameters instead. In both builders
 * conversationType 1 selects the one-to-one branch and any other value selects the group branch. A
 * type of 1 in a group also adds the @ data parsed from content.
 */
package chat.message

import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImConversationHelper
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * 消息实体构造集中入口。
 *
 * - [buildOutgoingMessage] 构造发出的 [QfMessage]；
 * - [buildReceivedMessage] 构造收到的 [QfMessage]。
 */
object MessageFactory {

    /** 构造发件消息：在 [buildBaseMessage] 的基础上设置 send_status=2，status=2。 */
    fun buildOutgoingMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imToUid: String,
        toUid: String,
        toUsername: String,
        toHeadImage: String
    ): QfMessage = buildBaseMessage(
        conversationType, type, content, imToUid, toUid, toUsername, toHeadImage
    ).apply {
        // These assignments run after the constructor, so they override whatever buildBaseMessage
        // passed for these fields.
        send_status = 2
        status = 2
    }

    /** 构造收件消息，extra 中写入发送者与接收者（或群）的展示信息。 */
    fun buildReceivedMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imFromUid: String,
        fromUid: String,
        fromUsername: String,
        fromHeadImage: String,
        conversationId: String?
    ): QfMessage {
        val extraJson = JSONObject()
        extraJson[MessageExtraKeys.FROM_UID] = fromUid
        extraJson[MessageExtraKeys.FROM_NICKNAME] = fromUsername
        extraJson[MessageExtraKeys.FROM_AVATAR] = fromHeadImage
        if (conversationType == 1) {
            // 私聊，接收者为当前用户
            extraJson[MessageExtraKeys.TO_UID] = ImCore.currentUser.uid
            extraJson[MessageExtraKeys.TO_NICKNAME] = ImCore.currentUser.username
            extraJson[MessageExtraKeys.TO_AVATAR] = ImCore.currentUser.faceUrl
        } else {
            // 群聊，直接拿群信息作为头像名称
            extraJson[GroupMessageKeys.GROUP_NAME] = fromUsername
            extraJson[GroupMessageKeys.GROUP_AVATAR] = fromHeadImage
            // 若有 @ 用户，最后存到消息体中
            if (type == 1) {
                extraJson[GroupMessageKeys.GROUP_AT] = ImConversationHelper.parseGroupAt(content)
            }
        }
        val account = ImCore.currentUser.account
        // In a group the target is the fromUid parameter; otherwise it is the local account, so a
        // one-to-one message gets the current user's account as its target.
        val targetUid = if (conversationType != 1) fromUid else account
        // The id is the negated current time as a string, so 1700 ms gives "-1700". The timestamp
        // argument is a separate clock read, and conversationId is passed through even when null.
        return QfMessage(
            ("" + (-System.currentTimeMillis())),
            conversationType,
            imFromUid,
            targetUid,
            type,
            2,
            2,
            System.currentTimeMillis(),
            content,
            extraJson.toJSONString(),
            0,
            conversationId
        )
    }

    /**
     * 构造发出的 [QfMessage]：以负的时间戳作为临时 id，
     * 并在 extra 中写入发送者与接收者（或群）的展示信息。
     */
    fun buildBaseMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imToUid: String,
        toUid: String,
        toUsername: String,
        toHeadImage: String
    ): QfMessage {
        val extraJson = JSONObject()
        extraJson[MessageExtraKeys.FROM_UID] = ImCore.currentUser.uid
        extraJson[MessageExtraKeys.FROM_NICKNAME] = ImCore.currentUser.username
        extraJson[MessageExtraKeys.FROM_AVATAR] = ImCore.currentUser.faceUrl
        if (conversationType == 1) {
            // 私聊，直接存id
            extraJson[MessageExtraKeys.TO_UID] = toUid
            extraJson[MessageExtraKeys.TO_NICKNAME] = toUsername
            extraJson[MessageExtraKeys.TO_AVATAR] = toHeadImage
        } else {
            // 群聊，直接拿群信息作为头像名称
            extraJson[GroupMessageKeys.GROUP_NAME] = toUsername
            extraJson[GroupMessageKeys.GROUP_AVATAR] = toHeadImage
            // 若有 @ 用户，最后存到消息体中
            if (type == 1) {
                extraJson[GroupMessageKeys.GROUP_AT] = ImConversationHelper.parseGroupAt(content)
            }
        }
        // One-to-one messages target imToUid while group messages target toUid, so callers must
        // fill the parameter that their branch reads.
        val targetUid = if (conversationType == 1) {
            imToUid
        } else {
            toUid
        }
        // Unlike buildReceivedMessage, this call passes 1 where that builder passes 2, 2 and 0,
        // and omits conversationId; buildOutgoingMessage then overrides send_status and status.
        return QfMessage(
            ("" + (-System.currentTimeMillis())),
            conversationType,
            ImCore.currentUser.account,
            targetUid,
            type,
            1,
            1,
            System.currentTimeMillis(),
            content,
            extraJson.toJSONString(),
            1
        )
    }
}
