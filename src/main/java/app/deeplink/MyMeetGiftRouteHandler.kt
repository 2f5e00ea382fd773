/*
 * Handles the mymeetgift host. Without login it calls NavigationUtils.openLoginPage; with login it
 * starts DatingGiftActivity itself via ActivityLauncher.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import user.UserManager
import com.zallalix.forum.activity.ActivityLauncher
import com.zallalix.forum.activity.DatingGiftActivity
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

/**
 * 邂逅礼物
 */
class MyMeetGiftRouteHandler : DeepLinkHandler() {

    override fun resolveIntent(
        context: Context,
        url: String,
       parameters: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            NavigationUtils.openLoginPage(context)
        } else {
            ActivityLauncher.start(context, DatingGiftActivity::class.java)
        }
        // Null is returned in both branches because the screen is started directly rather than
        // through a returned Intent.
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "mymeetgift" == host
        return canHandle
    }
}
