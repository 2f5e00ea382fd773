/*
 * Handles paipublish by running the login, phone-binding and face-auth checks in that order,
 * stopping at the first that fails. Past them, and only while an activity is on top of the stack,
 * it opens PaiPublishActivity in text-only mode or opens the picture selector, whose callback
 * openPaiPublish turns the picked files into a publish screen. Every path returns null, since
 * screens are started directly.
 */
package app.deeplink

import user.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zallalix.forum.activity.Pai.PaiPublishActivity
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.QfConstant
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.business.photo.PictureSelector
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.CameraModeUtils
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.miterix.utilslibrary.ActivityStackUtils
import deeplink.DeepLinkHandler
import java.io.Serializable

class PaiPublishRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        // A false result from checkBindPhone ends the flow with no screen opened.
        if (!BindPhoneUtils.checkBindPhone(
                context,
                2
            )
        ) {
            return null
        }
        if (FaceAuthLimitUtil.isLimited(
                2
            )
        ) {
            return null
        }
        // With no top activity, nothing is opened and null is returned.
        if (ActivityStackUtils.getTopActivity() != null) {
            // isHierarchical is checked first because getBooleanQueryParameter throws on an opaque
            // URI. For example, ?is_text_only=true&content=hi opens the text publisher with
            // content "hi".
            if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
                val intent = Intent(context, PaiPublishActivity::class.java).apply {
                    putExtra("long_click_publish_text", true)
                    putExtra("content", uri.getQueryParameter("content"))
                }
                context.startActivity(intent)
                return null
            }
            // Defaults to true, so the camera entry shows unless the URL sets
            // show_take_photo=false.
            val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
            // mode is -1 when video is enabled for the PAI camera mode, otherwise 0. The selector
            // takes up to 9 files and does not upload.
            val mode = if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
            PictureSelector.obtain().setMode(mode).setMaxNum(9).setNeedUpload(false)
                .setDialogTip(QfConstant.PermissionTips.PermissionTipSetA.tipThree)
                .setScene(QfConstant.PermissionTips.PermissionTipSetD.tipFive)
                .setCustomTag(QfConstant.PermissionTips.PermissionTipSetC.tipTwo)
                .setShowCameraEntry(showTakePhoto)
                .select {
                    openPaiPublish(context, uri, it)
                }
        }
        return null
    }

    companion object {
        private fun openPaiPublish(context: Context, uri: Uri, entities: List<FileEntity>) {
            // An empty selection opens nothing.
            if (entities.isNotEmpty()) {
                Intent(context, PaiPublishActivity::class.java).apply {
                    putExtra("content", uri.getQueryParameter("content"))
                    putExtra("BEFORESELECTLIST", entities as Serializable)
                    context.startActivity(this)
                }
            }
        }
    }
}
