/*
 * Handles the coupondetail host by starting CouponDesActivity for the coupon named in the link's
 * query, and returns no intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.coupon.CouponDesActivity

class CouponDetailHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val parse = Uri.parse(url)
        // The query parameter user_coupon_id is handed on under the extra key coupon_id as an Int.
        // An absent parameter passes null.
        val coupon_id = parse.getQueryParameter("user_coupon_id")
        val couponDetailActivity = Intent(context, CouponDesActivity::class.java)
        couponDetailActivity.putExtra("coupon_id", coupon_id?.toInt())
        context.startActivity(couponDetailActivity)
        return null
    }
}
