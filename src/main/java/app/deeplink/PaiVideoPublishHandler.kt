/*
 * Handles the paipublishvideo host, which publishes either ready-made network media or newly
 * picked media. After the login, phone-binding and face-auth checks, an images JSON array or a
 * video URL in the query goes straight to PaiPublishActivity as a PaiNetFileEntity. Otherwise a
 * media picker is configured from the type parameter, and dispatchPublish routes its result to the
 * Pai composer, the new forum composer or openForumPublish. The type parameter is re-read at each
 * step, so one value drives both the picker limits and the destination.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.HostRouteHandler
import com.alibaba.fastjson.JSON
import com.zallalix.forum.activity.Forum.ForumPublishActivity
import com.zallalix.forum.activity.Pai.PaiPublishActivity
import com.zallalix.forum.entity.PaiNetFileEntity
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.CameraModeUtils
import com.miterix.utilslibrary.StringUtils
import user.UserManager
import app.upload.MediaUploader
import com.cyrofen.base.QfConstant
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import java.io.Serializable

class PaiVideoPublishHandler : HostRouteHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean = host == "paipublishvideo"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        if (!BindPhoneUtils.checkBindPhone(context, 1)) return null
        if (FaceAuthLimitUtil.isLimited(2)) return null
        val photoFirst = uri.getBooleanQueryParameter("photo_first", true)
        val openAlbum = uri.getBooleanQueryParameter("album", false)
        // runCatching turns malformed or missing JSON into null. A bad images value therefore
        // falls through to the video and picker paths instead of failing.
        val images = runCatching { JSON.parseArray(uri.getQueryParameter("images"), String::class.java) }.getOrNull()
        val video = uri.getQueryParameter("video")
        // Network images take priority over video. Only type 0 opens the composer, and an absent
        // or non-numeric type also counts as 0. Any other type returns without opening anything.
        if (images != null && images.size > 0) {
            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
            if (type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java).apply {
                    val paiNetFileEntity = PaiNetFileEntity().apply {
                        files = images
                        this.type = 0
                    }
                    putExtra("content", NavigationUtils.getContentParam(uri))
                    putExtra("NETFILEDATA", paiNetFileEntity)
                }
                context.startActivity(intent)
            }
            return null
        }
        // The same rule applies to a video URL, except that the entity's type is set to 2 instead
        // of 0.
        if (!StringUtils.isEmpty(video)) {
            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
            if (type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java).apply {
                    val paiNetFileEntity = PaiNetFileEntity().apply {
                        this.video = video
                        this.type = 2
                    }
                    putExtra("content", NavigationUtils.getContentParam(uri))
                    putExtra("NETFILEDATA", paiNetFileEntity)
                }
                context.startActivity(intent)
            }
            return null
        }
        val maxCount: Int
        val mode: Int
        // For example, type=1 allows bbsUploadNum items with the FORUM camera mode, while type=0,
        // type=abc or no type allows 9 with the PAI mode. mode is -1 when that camera mode has
        // video enabled, otherwise 0.
        if (uri.getQueryParameter("type") != null) {
            val type = uri.getQueryParameter("type")!!.toIntOrNull() ?: 0
            if (type == 0) {
                maxCount = 9
                mode = if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
            } else {
                maxCount = BaseSettingUtils.getInstance().bbsUploadNum
                mode = if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) -1 else 0
            }
        } else {
            maxCount = 9
            mode = if (CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
        }
        MediaUploader.create()
                .setSourceType(mode)
                .setMaxCount(maxCount)
                .setDirectCamera(!openAlbum)
                .setAllowRecord(photoFirst)
                .setCameraHint(QfConstant.PermissionTips.PermissionTipSetD.tipFive)
                .setScene(QfConstant.PermissionTips.PermissionTipSetC.tipTwo)
                .setTitle(QfConstant.PermissionTips.PermissionTipSetA.tipThree)
                .setDirectUpload(false)
                .startSelection { result -> dispatchPublish(result, uri, context) }
        return null
    }

    /**
     * Routes the picked files by the type parameter. A nonzero type goes to the forum composers,
     * and type 0 goes to PaiPublishActivity with the content parameter. No type goes to
     * PaiPublishActivity with only the selected list.
     */
    fun dispatchPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        if (uri.getQueryParameter("type") != null) {
            val type = uri.getQueryParameter("type")!!.toIntOrNull() ?: 0
            if (type != 0) {
                // publishMode 1 selects the new forum composer, which takes an Int fid. Any other
                // mode uses openForumPublish, which passes the fid string as received.
                if (BaseSettingUtils.getInstance().publishMode == 1) {
                    var fid: Int = BaseSettingUtils.getInstance().defaultFid.toInt()
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        // For example, fid=12 gives 12, while fid=abc fails toIntOrNull and keeps
                        // defaultFid.
                        fid = uri.getQueryParameter("fid")!!.toIntOrNull() ?: fid
                    }
                    NewForumPublish2Activity.navToActivityWithFidFromAlbum(context, fid, result)
                } else {
                    openForumPublish(result, uri, context)
                }
            } else {
                val intent = Intent(context, PaiPublishActivity::class.java).apply {
                    putExtra("BEFORESELECTLIST", result as Serializable)
                    putExtra("content", NavigationUtils.getContentParam(uri))
                }
                context.startActivity(intent)
            }
        } else {
            val intent = Intent(context, PaiPublishActivity::class.java).apply {
                putExtra("BEFORESELECTLIST", result as Serializable)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Opens ForumPublishActivity with the selected files under the lowercase beforeselectlist key
     * and the query fid, or defaultFid when fid is empty. Both branches check the face-auth limit
     * with argument 0, and a limited user gets nothing opened.
     */
    fun openForumPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        val fid = uri.getQueryParameter("fid")
        if (!StringUtils.isEmpty(fid)) {
            if (FaceAuthLimitUtil.isLimited(0)) return
            val i = Intent(context, ForumPublishActivity::class.java).apply {
                putExtra("beforeselectlist", result as Serializable)
                putExtra("fid", fid)
            }
            context.startActivity(i)
        } else {
            if (FaceAuthLimitUtil.isLimited(0)) return
            val publish = Intent(context, ForumPublishActivity::class.java).apply {
                putExtra("beforeselectlist", result as Serializable)
                putExtra("fid", BaseSettingUtils.getInstance().defaultFid)
            }
            context.startActivity(publish)
        }
    }
}
