/*
 * Extras JSON keys for group messages. MessageFactory stores the group name and avatar under
 * these, and the parsed @ mentions for type 1.
 */
package imessage

/**
 * 群聊消息扩展字段 Key
 */
object GroupMessageKeys {

    const val FROM_UID = "from_uid"

    const val FROM_NICKNAME = "from_nickname"

    const val FROM_AVATAR = "from_avatar"

    const val GROUP_NAME = "group_name"

    const val GROUP_AVATAR = "group_avatar"

    const val GROUP_AT = "group_at"

    const val GROUP_NOTICE = "group_notice"
}
