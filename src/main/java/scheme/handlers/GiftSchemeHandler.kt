/*
 * Handles "dialog" scheme URLs whose authority is easemobGift and that carry a uid query
 * parameter. For these it opens GiftDialog on the top activity with a GiftSourceEntity of type 5,
 * whose toUid, targetId and fid are all set to that uid. Every parsing or casting exception is
 * caught and ignored, so a malformed link does nothing. resolveIntent always returns null.
 */
package scheme.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.cyrofen.base.entity.gift.GiftSourceEntity
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog
import com.miterix.utilslibrary.ActivityStackUtils
import deeplink.SchemeResolver

/**
 * Handles the "dialog" scheme; links whose authority is "easemobGift" open the gift dialog.
 */
class GiftSchemeHandler : SchemeResolver() {
    private val host = "easemobGift"

    override fun resolveIntent(context: Context, url: String, extras: Bundle?): Intent? {
        handleGiftUrl(url)
        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean = ("dialog" == scheme)

    fun handleGiftUrl(url: String) {
        var uid = 0
        val uri = Uri.parse(url)
        var authority = uri.authority

        if (TextUtils.isEmpty(authority)) {
        } else {
            try {
                // The gift dialog appears only when a current activity exists and uid is present;
                // otherwise the call does nothing.
                if (authority == host && ActivityStackUtils.getCurrentActivity() != null && uri.getQueryParameter("uid") != null) {
                    val uidStr = uri.getQueryParameter("uid")
                    // A non-numeric uid throws NumberFormatException, which is caught below, so no
                    // dialog appears. For example, "uid=12" gives 12.
                    uid = uidStr!!.toInt()
                    val giftDialog = GiftDialog()
                    var giftSourceEntity = GiftSourceEntity()
                    giftSourceEntity.type = 5
                    giftSourceEntity.toUid = uid
                    giftSourceEntity.targetId = uid
                    giftSourceEntity.fid = uid
                    // If the top activity is not a FragmentActivity, the cast throws
                    // ClassCastException, which the surrounding catch absorbs.
                    giftDialog.showGift(
                            (ActivityStackUtils.getTopActivity() as FragmentActivity).supportFragmentManager,
                            giftSourceEntity
                    )

                }
            } catch (e: Exception) {
            }
        }
    }

}
