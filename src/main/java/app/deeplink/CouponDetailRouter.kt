/*
 * Handles coupondetail by reading user_coupon_id from the URL, starting CouponDesActivity itself
 * and returning null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.activity.coupon.CouponDesActivity
import deeplink.DeepLinkHandler

class CouponDetailRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val id = uri.getQueryParameter("user_coupon_id")
        Intent(context, CouponDesActivity::class.java).apply {
            // toInt throws NumberFormatException on a non-numeric value such as "abc", while a
            // missing parameter leaves id null and passes null under coupon_id.
            putExtra("coupon_id", id?.toInt())
            context.startActivity(this)
        }
        return null
    }
}
