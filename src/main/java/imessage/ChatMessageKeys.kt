/*
 * Key names for the extras JSON on one-to-one chat messages. MessageFactory writes the sender and
 * recipient keys from here when it builds sent and received messages.
 */
package imessage

/**
 * 单发消息扩展字段 Key
 */
object ChatMessageKeys {

    /**
     * FROM_UID, FROM_NICKNAME and FROM_AVATAR have the same string values as in GroupMessageKeys,
     * so both chat kinds store sender data under the same JSON keys.
     */
    const val FROM_UID = "from_uid"

    const val FROM_NICKNAME = "from_nickname"

    const val FROM_AVATAR = "from_avatar"

    const val TO_UID = "to_uid"

    const val TO_NICKNAME = "to_nickname"

    const val TO_AVATAR = "to_avatar"

    /** 是否需要通知  */
    const val NEED_NOTIFICATION = "need_notification"

    const val RED_PACKET = "red_packet"

    const val EM_IGNORE_NOTIFICATION = "em_ignore_notification"

    /** 红包相关字段  */
    object RedPacketKeys {

        const val RED_PACKET_ID = "red_packet_id"

        const val RED_PACKET_MSG = "red_packet_msg"

        const val RED_PACKET_STATUS = "red_packet_status"
    }

    const val REFERENCE_MESSAGE = "reference_message"
}
