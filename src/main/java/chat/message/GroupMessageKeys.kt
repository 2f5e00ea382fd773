package chat.message

/**
 * 群聊中用到的 extra key + 其他 message 用到的常量
 */
object GroupMessageKeys {
    // 群聊中用到的
    const val GROUP_NAME = "group_name"
    const val GROUP_AVATAR = "group_avatar"
    const val GROUP_AT = "group_at"
    /**
     * Same strings as MessageExtraKeys FROM_*; changing one side alone breaks reading the sender
     * from group extras.
     */
    const val FROM_AVATAR = "from_avatar"
    const val FROM_NICKNAME = "from_nickname"
    const val FROM_UID = "from_uid"

    // 群通知
    const val GROUP_NOTICE = "group_notice"
}
