package chat.message

/**
 * 消息 extra 中用到的 key 常量。
 */
object MessageExtraKeys {
    // 消息里用到的转换 user 时用到的
    const val FROM_UID = "from_uid"
    /**
     * These strings match GroupMessageKeys FROM_*, so private and group extras share one reader
     * for the sender.
     */
    const val FROM_NICKNAME = "from_nickname"
    const val FROM_AVATAR = "from_avatar"
    const val TO_UID = "to_uid"
    const val TO_NICKNAME = "to_nickname"
    const val TO_AVATAR = "to_avatar"

    // 是否需要通知
    const val NEED_NOTIFICATION = "need_notification"
    /**
     * Holds red packet data under one key; RedPacketKeys name the fields kept with it.
     */
    const val RED_PACKET = "red_packet" // 红包 key

    // 红包相关的 extra key
    object RedPacketKeys {
        const val RED_PACKET_MSG = "red_packet_msg"
        const val RED_PACKET_ID = "red_packet_id"
        const val RED_PACKET_STATUS = "red_packet_status"
    }

    /**
     * 环信过滤通知消息，为 extra 中的 key
     */
    const val EM_IGNORE_NOTIFICATION = "em_ignore_notification"

    // 引用消息 key
    const val REFERENCE_MESSAGE = "reference_message"
}
