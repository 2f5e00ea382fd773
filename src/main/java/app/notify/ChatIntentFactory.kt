/*
 * Turns a received QfMessage into the Intent that opens it. Known system conversation ids map to
 * fixed notice screens, any other id opens ChatActivity with peer or group details read from the
 * message's ext JSON, and anything left unresolved falls back to MainTabActivity. createIntent
 * tags the result with a jumpChat flag, and launchChat starts it and reads that flag back.
 */
package app.notify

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
import com.zallalix.forum.util.NavigationHelper
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import app.config4.SettingManager

object ChatIntentFactory {

    /**
     * Returns true only when createIntent took the chat path, e.g. for a message from an ordinary
     * user id; notice ids and the fallback give false.
     */
    fun launchChat(context: Context, message: QfMessage): Boolean {
        val intent = createIntent(context, message)
        context.startActivity(intent)
        return intent.getBooleanExtra("jumpChat", false)
    }

    fun createIntent(context: Context, message: QfMessage): Intent {
        var intent: Intent? = null
        var jumpChat = false
        // 从消息中获取会话id
        val conversationId: String? = if (message.getDirect() == 1) message.to else message.getFrom()


        // The id is message.to when direct == 1 and the sender otherwise. For example, an incoming
        // message from "like" lands here and opens MessageLikeActivity, with jumpChat left false.
        if (conversationId != null &&
                conversationId in setOf(
                        "quadalio_wallet_notice", "quadalio_daily_topic",
                        "system", "quadalio_make_friend",
                        "like", "quadalio_group_notice",
                        "comment", "quadalio_at"
                )
        ) {
            intent = when (conversationId) {
                "quadalio_wallet_notice" -> {
                    // Without auth tokens, or when the url yields no Intent, this stays null and
                    // the fallback below opens MainTabActivity instead.
                    if (SettingManager.getInstance().hasAuthTokens()) {
                        val url = SettingManager.getInstance().getWalletNoticeUrl()
                        val bundle = Bundle().also {
                            it.putBoolean("show_clear_wallet_notice", true)
                        }
                        NavigationHelper.buildIntentFromUrl(context, url, bundle)
                            ?.also {
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                    } else {
                        null
                    }
                }

                "quadalio_daily_topic" -> Intent(context, HomeHotActivity::class.java) // 精华贴
                "system" -> {
                    NavigationHelper.getFansListIntent(context)
                }

                "quadalio_make_friend" -> Intent(context, ChatFriendActivity::class.java) // 好友
                "like" -> Intent(context, MessageLikeActivity::class.java) // 点赞
                "quadalio_group_notice" -> Intent(context, GroupInformActivity::class.java) // 群通知
                "comment" -> Intent(context, MessageCommentNoticeActivity::class.java) // 评论
                "quadalio_at" -> Intent(context, MessageAtActivity::class.java) // @我的
                else -> null
            }
        } else {
            // Any other id counts as a chat; the flag travels inside the Intent so launchChat can
            // report it.
            jumpChat = true
            // 聊天消息跳转头像、昵称
            var nickName = ""
            var avatar = ""
            var conversationIdTemp = ""

            // When parsing yields null, an empty object is used, so every containsKey check below
            // fails and the fields stay empty strings.
            val ext = JSON.parseObject(message.ext) ?: JSONObject()
            // chat_type 1 reads the per-user to_/from_ fields; any other chat type reads
            // group_avatar and group_name and uses message.to as the id.
            if (message.chat_type == 1) {
                // Mirrors the conversationId rule: direct == 1 takes the to_ fields, otherwise the
                // from_ fields.
                if (message.direct == 1) {
                    avatar = if (ext.containsKey("to_avatar")) ext.getString("to_avatar") else ""
                    nickName = if (ext.containsKey("to_nickname")) ext.getString("to_nickname") else ""
                    conversationIdTemp = if (ext.containsKey("to_uid")) ext.getString("to_uid") else ""
                    // An absent or empty to_uid falls back to message.to, e.g. ext {} gives uid =
                    // message.to.
                    if (conversationIdTemp.isEmpty()) {
                        conversationIdTemp = message.to
                    }
                } else {
                    avatar = if (ext.containsKey("from_avatar")) ext.getString("from_avatar") else ""
                    nickName = if (ext.containsKey("from_nickname")) ext.getString("from_nickname") else ""
                    conversationIdTemp = if (ext.containsKey("from_uid")) ext.getString("from_uid") else ""
                    if (conversationIdTemp.isEmpty()) {
                        conversationIdTemp = message.from
                    }
                }
            } else {
                avatar = if (ext.containsKey("group_avatar")) ext.getString("group_avatar") else ""
                nickName = if (ext.containsKey("group_name")) ext.getString("group_name") else ""
                conversationIdTemp = message.to
            }
            intent = Intent(context, ChatActivity::class.java).also {
                it.putExtra("chatType", message.chat_type)
                it.putExtra("uid", conversationIdTemp)
                it.putExtra("nickname", nickName)
                it.putExtra("headimagename", avatar)
            }
        }

        // Covers any branch above that produced no Intent, such as a wallet notice without auth
        // tokens; should_chat marks this fallback for MainTabActivity.
        if (intent == null) {
            intent = Intent(context, MainTabActivity::class.java).also {
                it.putExtra("should_chat", true)
            }
        }
        intent?.putExtra("jumpChat", jumpChat)
        return intent
    }
}
