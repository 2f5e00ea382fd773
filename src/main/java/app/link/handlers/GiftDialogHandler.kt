/*
 * Handles dialog-scheme links whose authority is easemobGift by opening a gift dialog aimed at the
 * user id in the uid query parameter. Other authorities, an empty authority, a missing uid or no
 * current activity all do nothing, and createIntent always returns null.
 */
package app.link.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.route.SchemeRouteHandler
import com.cyrofen.base.entity.gift.GiftSourceEntity
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog
import com.miterix.utilslibrary.ActivityStackUtils

class GiftDialogHandler: SchemeRouteHandler() {

    private val giftHost = "easemobGift"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        handleUrl(url)

        return null
    }

    override fun canHandleScheme(context: Context, scheme: String): Boolean {
        return "dialog" == scheme
    }

    private fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        val authority = uri.authority
        if (TextUtils.isEmpty(authority)) {
            return
        }
        try {
            if (authority == giftHost) {
                if (ActivityStackUtils.getCurrentActivity() != null && uri.getQueryParameter("uid") != null) {
                    val uid = uri.getQueryParameter("uid")
                    val targetId = Integer.parseInt(uid)
                    // 礼物弹窗
                    val giftDialog = GiftDialog()
                    val targetEntity = GiftSourceEntity()
                    targetEntity.type = 5
                    targetEntity.toUid = targetId
                    targetEntity.targetId = targetId
                    targetEntity.fid = targetId
                    // The cast needs the current activity to be a FragmentActivity; if it is not,
                    // the exception is also caught and only logged.
                    giftDialog.showGift((ActivityStackUtils.getCurrentActivity() as FragmentActivity).supportFragmentManager, targetEntity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
