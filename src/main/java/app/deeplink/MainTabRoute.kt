/*
 * Handles the "ccb_route" host by switching the tab of an already running MainTabActivity, found
 * through ActivityStackUtils, to the index given in the "type" query parameter. It never builds an
 * intent.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.route.HostRouteHandler
import com.zallalix.forum.MainTabActivity
import com.miterix.utilslibrary.ActivityStackUtils

class MainTabRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        // A missing or non-numeric type, such as "?type=abc", throws inside the try and falls back
        // to tab 1.
        val type = try {
            Uri.parse(url).getQueryParameter("type")!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        val activity = ActivityStackUtils.getActivity(MainTabActivity::class.java)
        if (activity != null) {
            (activity as MainTabActivity).onTabSelect(type)
        } else {
            Toast.makeText(ActivityStackUtils.getAppContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        // Always null: either the tab was switched or only the toast was shown.
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "ccb_route"
}
