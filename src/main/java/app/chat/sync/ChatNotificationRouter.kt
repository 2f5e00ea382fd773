/*
 * Turns a chat message into the Intent to open when it is tapped. openChat starts the intent from
 * buildChatIntent and returns the "jumpChat" extra that buildChatIntent put on it. buildChatIntent
 * takes the other party's id from the message: fixed ids open notice screens, and any other id (or
 * a null id) opens ChatActivity, filled from the message's ext JSON. If no intent was built, it
 * falls back to MainTabActivity.
 */
package app.chat.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zallalix.forum.MainTabActivity
import com.zallalix.forum.activity.Chat.ChatActivity
import com.zallalix.forum.activity.Chat.ChatFriendActivity
import com.zallalix.forum.activity.Chat.GroupInformActivity
import com.zallalix.forum.activity.Chat.MessageAtActivity
import com.zallalix.forum.activity.Chat.MessageCommentNoticeActivity
import com.zallalix.forum.activity.Chat.MessageLikeActivity
import com.zallalix.forum.activity.Forum.HomeHotActivity
import com.zallalix.forum.util.UrlRouter
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.cyrofen.base.util.basesetting.BaseSettingUtils

object ChatNotificationRouter {
    fun openChat(context: Context, message: QfMessage): Boolean {
        val intent = buildChatIntent(context, message)
        context.startActivity(intent)
        // The flag is read back from the intent that was just built, so this returns true only
        // when the message was routed to ChatActivity.
        return intent.getBooleanExtra("jumpChat", false)
    }

    fun buildChatIntent(context: Context, message: QfMessage): Intent {
        var intent: Intent? = null
        // When direct is 1 the id comes from message.to, and for any other value it comes from
        // message.from. For example, direct 1 with to "like" opens MessageLikeActivity.
        val messageId = if (message.direct == 1) {
            message.to
        } else {
            message.from
        }
        var jumpChat = false
        if (messageId != null) {
            intent = when (messageId) {
                "system" -> UrlRouter.createFriendListIntent(context)
                "like" -> Intent(context, MessageLikeActivity::class.java)
                "comment" -> Intent(context, MessageCommentNoticeActivity::class.java)
                "quadalio_make_friend" -> Intent(context, ChatFriendActivity::class.java)
                "quadalio_group_notice" -> Intent(context, GroupInformActivity::class.java)
                "quadalio_daily_topic" -> Intent(context, HomeHotActivity::class.java)
                "quadalio_wallet_notice" -> {
                    // When the session is not ready, this case yields null with jumpChat still
                    // false, so the MainTabActivity fallback below is used.
                    if (BaseSettingUtils.getInstance().isSessionReady()) {
                        val bundle = Bundle()
                        bundle.putBoolean("show_clear_wallet_notice", true)
                        // createRouteIntent may return null, which also leads to the fallback. The
                        // new-task flag is added only to a non-null intent.
                        UrlRouter.createRouteIntent(context, BaseSettingUtils.getInstance().getWalletNoticeUrl(), bundle)?.apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    } else {
                        null
                    }
                }
                "quadalio_at" -> Intent(context, MessageAtActivity::class.java)
                else -> {
                    // Any id outside the fixed list is treated as a conversation with a user or
                    // group.
                    jumpChat = true
                    null
                }
            }
        } else {
            // A null id also goes to the chat page, using whatever the ext fields and the to/from
            // fallbacks give.
            jumpChat = true
        }
        // 普通会话跳转到聊天页
        if (jumpChat) {
            // A missing or empty ext counts as an empty object; extras missing from it leave the
            // fields empty.
            val ext = JSON.parseObject(message.ext) ?: JSONObject()
            var headimagename = ""
            var nickName = ""
            var uid = ""

            // 1 为单聊，其余为群聊
            if (message.chat_type == 1) {
                if (message.direct == 1) {
                    if (ext.containsKey("to_avatar")) {
                        headimagename = ext.getString("to_avatar")
                    }
                    if (ext.containsKey("to_nickname")) {
                        nickName = ext.getString("to_nickname")
                    }
                    if (ext.containsKey("to_uid")) {
                        uid = ext.getString("to_uid")
                    }
                    // If to_uid is absent or empty in ext, the recipient id from the message is
                    // used instead.
                    if (uid.isEmpty()) {
                        uid = message.to
                    }
                } else {
                    if (ext.containsKey("from_avatar")) {
                        headimagename = ext.getString("from_avatar")
                    }
                    if (ext.containsKey("from_nickname")) {
                        nickName = ext.getString("from_nickname")
                    }
                    if (ext.containsKey("from_uid")) {
                        uid = ext.getString("from_uid")
                    }
                    if (uid.isEmpty()) {
                        uid = message.from
                    }
                }
            } else {
                if (ext.containsKey("group_avatar")) {
                    headimagename = ext.getString("group_avatar")
                }
                if (ext.containsKey("group_name")) {
                    nickName = ext.getString("group_name")
                }
                // For group chats the uid is always message.to, whatever direct is set to.
                uid = message.to
            }
            // This assignment loses nothing, because jumpChat is true only when the when above
            // produced null or was skipped.
            intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("chatType", message.chat_type)
            intent.putExtra("uid", uid)
            intent.putExtra("nickname", nickName)
            intent.putExtra("headimagename", headimagename)
        }
        // The only way to reach this with a null intent is the wallet-notice case returning null.
        if (intent == null) {
            intent = Intent(context, MainTabActivity::class.java)
            intent.putExtra("should_chat", true)
        }
        // Every returned intent carries this flag, and openChat relies on it.
        intent.putExtra("jumpChat", jumpChat)
        return intent
    }
}
