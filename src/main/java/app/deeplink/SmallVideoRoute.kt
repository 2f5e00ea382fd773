/*
 * Opens VideoDetailActivity for smallvideos links after finishing any instance already in the
 * activity stack. It fills the first-item extras from the query with fixed fallbacks and starts
 * the activity itself. Any exception inside the try is swallowed, so the method returns null
 * whether or not a screen opened.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.zallalix.forum.activity.Pai.VideoDetailActivity
import com.miterix.utilslibrary.ActivityStackUtils
import deeplink.DeepLinkHandler

/** smallvideos */
class SmallVideoRoute() : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "smallvideos"

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            // Finishing comes before the new start, so a failure later in the block can leave no
            // video screen open.
            ActivityStackUtils.finishActivity(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java).apply {
                if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                    // A non-numeric mode, target_type or relate_id makes toInt throw
                    // NumberFormatException, which the outer catch absorbs, so mode=abc starts
                    // nothing.
                    putExtra("mode", uri.getQueryParameter("mode")?.toInt())
                } else {
                    putExtra("mode", 3)
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                    putExtra("first_target_type", uri.getQueryParameter("target_type")?.toInt())
                } else {
                    putExtra("first_target_type", 0)
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                    putExtra("first_target_id", uri.getQueryParameter("target_id"))
                } else {
                    putExtra("first_target_id", 0)
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                    putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
                } else {
                    putExtra("first_relate_id", 0)
                }
                putExtra("mCursor", "0")
                putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // ignore
        }
        return null
    }

    constructor(i: Int) : this()
}
