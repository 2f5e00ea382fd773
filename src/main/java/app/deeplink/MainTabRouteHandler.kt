/*
 * Handles the ccb_route host by calling onTabSelect on a MainTabActivity that is already on the
 * activity stack. When none is found, a short toast is shown and no screen opens. Null is always
 * returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.zallalix.forum.MainTabActivity
import com.miterix.utilslibrary.ActivityStackUtils
import deeplink.DeepLinkHandler

class MainTabRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
      parameters: Bundle?
    ): Intent? {
        var type = 1
        // A missing type makes !! throw, and a non-numeric one makes toInt throw; both are caught,
        // so type keeps its default of 1. For example, ?type=3 selects tab 3, while ?type=x
        // selects tab 1.
        try {
            val tempType = Uri.parse(url).getQueryParameter("type")
            type = tempType!!.toInt()
        } catch (e: Exception) {
        }
        val mainTabActivity =
            ActivityStackUtils.getActivity(MainTabActivity::class.java)
        if (mainTabActivity != null) {
            (mainTabActivity as MainTabActivity).onTabSelect(type)
        } else {
            Toast.makeText(
                ActivityStackUtils.getContext(),
                "暂不支持在此处跳转",
                Toast.LENGTH_SHORT
            ).show()
        }
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        val canHandle: Boolean = "ccb_route" == host
        return canHandle
    }
}
