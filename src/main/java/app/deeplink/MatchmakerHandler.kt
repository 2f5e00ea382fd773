/*
 * Resolves the meetmatchmaker host according to the jiaoyouMatchmakerType setting. A value of 1
 * opens MatchmakerActivity without a login check. Any other value requires login and opens
 * ChatActivity addressed to the matchmaker service account taken from BaseSettingUtils.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.Chat.ChatActivity
import com.zallalix.forum.activity.MatchmakerActivity
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import deeplink.DeepLinkHandler
import user.UserManager

/**
 * # meetmatchmaker
 * */
class MatchmakerHandler : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (BaseSettingUtils.getInstance().jiaoyouMatchmakerType == 1) {
            Intent(context, MatchmakerActivity::class.java)
        } else {
            // Logged-out users get the login page and no intent, so on this path the chat is not
            // opened without a login.
            if (!UserManager.getInstance().isLogin()) {
                NavigationUtils.openLoginPage(context)
                return null
            }
            Intent(context, ChatActivity::class.java).apply {
                // The uid is turned into a String by concatenation before it is put in the extra.
                putExtra("uid", "" + BaseSettingUtils.getInstance().matchmakerServiceUid)
                putExtra("nickname", BaseSettingUtils.getInstance().matchmakerServiceUsername)
                putExtra(
                    "headimagename",
                    BaseSettingUtils.getInstance().matchmakerServiceAvatar
                )
            }

        }
    }
}
