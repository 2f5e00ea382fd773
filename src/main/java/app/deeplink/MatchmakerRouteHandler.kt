/*
 * Picks the matchmaker destination from a base setting: type 1 opens the matchmaker screen with no
 * login check, and every other value opens a chat with the configured matchmaker service account,
 * which requires login.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import app.route.HostRouteHandler
import com.zallalix.forum.activity.Chat.ChatActivity
import com.zallalix.forum.activity.MatchmakerActivity
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

/**
 * 交友媒婆路由处理器
 */
class MatchmakerRouteHandler : HostRouteHandler() {

    override fun canHandleHost(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host  // 交友媒婆
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val matchmakerType = BaseSettingUtils.getInstance().getJiaoyouMatchmakerType()

        // Only the exact value 1 selects the matchmaker page; 0, 2 or any other type goes to the
        // chat branch.
        if (matchmakerType == 1) {
            // 媒婆页面
            return Intent(context, MatchmakerActivity::class.java)
        } else {
            // 聊天
            if (!UserManager.getInstance().isLogin()) {
                NavigationUtils.openLoginPage(context)
                return null
            }

            val intent = Intent(context, ChatActivity::class.java)
            // The service uid is turned into a string by concatenation, and the nickname and
            // avatar extras come from the same settings object.
            intent.putExtra("uid", "" + BaseSettingUtils.getInstance().getMatchmakerServiceUid())
            intent.putExtra("nickname", BaseSettingUtils.getInstance().getMatchmakerServiceUsername())
            intent.putExtra("headimagename", BaseSettingUtils.getInstance().getMatchmakerServiceAvatar())
            return intent
        }
    }
}
