/*
 * Handles the mycoupon host by starting CouponActivity for logged-in users. It redirects others to
 * the login page and never returns an intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.coupon.CouponActivity
import com.zallalix.forum.util.NavigationUtils
import user.UserManager

/**
 * 我的优惠券
 */
class MyCouponHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = "mycoupon" == host

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The login check comes first, so CouponActivity is never started for a logged-out user.
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }

        val intent = Intent(context, CouponActivity::class.java)
        context.startActivity(intent)
        return null
    }
}
