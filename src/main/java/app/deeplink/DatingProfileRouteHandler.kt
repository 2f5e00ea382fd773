/*
 * Maps the meetprofile host to a profile screen intent, copying the uid query parameter into the
 * user_id extra.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.DatingHomeActivity

/**
 * 相亲资料页路由处理器
 */
class DatingProfileRouteHandler : HostRouteHandler() {

    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "meetprofile"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val data = Uri.parse(url)
        val uid = data.getQueryParameter("uid")

        val intent = Intent(context, DatingHomeActivity::class.java)
        // String concatenation turns a missing uid into the text "null", so this extra is never a
        // null value.
        intent.putExtra("user_id", "" + uid)
        return intent
    }
}
