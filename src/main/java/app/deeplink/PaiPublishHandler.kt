/*
 * Handles the paipublish host in two stages. It first checks login, phone binding, the face-auth
 * limit and the presence of a top activity. It then either opens PaiPublishActivity for text-only
 * posting or launches a media picker whose result feeds openPublish. Every path returns null,
 * because activities are started here or from the picker callback.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.activity.Pai.PaiPublishActivity
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.CameraModeUtils
import com.miterix.utilslibrary.ActivityStackUtils
import user.UserManager
import app.upload.MediaUploader
import com.cyrofen.base.QfConstant
import java.io.Serializable

class PaiPublishHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "paipublish"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        if (!BindPhoneUtils.checkBindPhone(context, 2)) return null
        if (FaceAuthLimitUtil.isLimited(2)) return null
        ActivityStackUtils.getTopActivity() ?: return null
        // getBooleanQueryParameter throws on opaque URIs, so the isHierarchical check comes first.
        // A true is_text_only skips media selection and opens the text composer with the content
        // parameter.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
            val intent = Intent(context, PaiPublishActivity::class.java).apply {
                putExtra("long_click_publish_text", true)
                putExtra("content", NavigationUtils.getContentParam(uri))
            }
            context.startActivity(intent)
            return null
        }
        // When show_take_photo is absent, the camera is shown. A value of false or 0 hides it.
        val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
        // The value is -1 when video is enabled for the PAI camera mode and 0 otherwise. Up to 9
        // items may be picked.
        val sourceType = if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
        MediaUploader.create()
                .setSourceType(sourceType)
                .setMaxCount(9)
                .setDirectUpload(false)
                .setCameraHint(QfConstant.PermissionTips.PermissionTipSetD.tipFive)
                .setScene(QfConstant.PermissionTips.PermissionTipSetC.tipTwo)
                .setTitle(QfConstant.PermissionTips.PermissionTipSetA.tipThree)
                .setShowCamera(showTakePhoto)
                .startSelection { result -> openPublish(context, uri, result) }
        return null
    }

    private fun openPublish(context: Context, uri: Uri, result: List<*>) {
        // An empty selection opens nothing. A non-empty one is passed on as the preselected list,
        // together with the content parameter.
        if (result.isNotEmpty()) {
            val intent = Intent(context, PaiPublishActivity::class.java).apply {
                putExtra("content", NavigationUtils.getContentParam(uri))
                putExtra("BEFORESELECTLIST", result as Serializable)
            }
            context.startActivity(intent)
        }
    }
}
