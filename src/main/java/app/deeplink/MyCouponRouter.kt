/*
 * Handles mycoupon. A logged-in user gets CouponActivity started through ActivityLauncher, and
 * anyone else gets the login page. Both paths start their screen directly and return null, so the
 * caller has nothing further to launch.
 */
package app.deeplink

import user.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.ActivityLauncher
import com.zallalix.forum.activity.coupon.CouponActivity
import com.zallalix.forum.util.NavigationUtils
import deeplink.DeepLinkHandler

class MyCouponRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin()) {
            ActivityLauncher.start(context, CouponActivity::class.java)
        } else {
            NavigationUtils.openLoginPage(context)
        }
        return null
    }
}
