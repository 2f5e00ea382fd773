/*
 * Handles paipublishvideo. After the login, phone-binding and face-auth checks, it picks a source
 * in a fixed order: a JSON array of image URLs in images, then a video URL in video, then the
 * picture selector. Network sources are wrapped in PaiNetFileEntity and sent to
 * PaiPublishActivity. Files picked in the selector go through routeSelectedFiles, which uses the
 * type parameter to choose the Pai publisher, the new forum publisher or openForumPublish.
 * resolveIntent always returns null.
 */
package app.deeplink

import user.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.zallalix.forum.activity.Forum.ForumPublishActivity
import com.zallalix.forum.activity.Pai.PaiPublishActivity
import com.zallalix.forum.entity.PaiNetFileEntity
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.QfConstant
import com.cyrofen.base.business.photo.CameraConfig
import com.cyrofen.base.business.photo.PictureSelector
import com.cyrofen.base.entity.photo.FileEntity
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.util.CameraModeUtils
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.miterix.utilslibrary.StringUtils
import deeplink.DeepLinkHandler
import java.io.Serializable

class PaiPublishVideoRouter : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        // This passes 1 to checkBindPhone, where PaiPublishRouter passes 2. The face-auth check
        // still uses 2.
        if (!BindPhoneUtils.checkBindPhone(
                context,
                1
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
        // photo_first defaults to true and album to false. Without either parameter, the selector
        // below gets setPhotoOnly(true) and setUseCamera(true).
        val inphoto = uri.getBooleanQueryParameter("photo_first", true)
        val inalbum = uri.getBooleanQueryParameter("album", false)
        // runCatching turns a malformed images value into null instead of an exception. Such a
        // link, like a missing one or an empty array, falls through to the video or selector
        // branch.
        val picuris =
            runCatching { JSON.parseArray(uri.getQueryParameter("images"), String::class.java) }.getOrNull()
        val videourl = uri.getQueryParameter("video")
        // Example: images=["a.jpg","b.jpg"]&type=0 opens PaiPublishActivity with both URLs. images
        // wins over video when both are set.
        if (picuris != null && picuris.size > 0) {
            // toInt throws on a non-numeric type here, unlike the toIntOrNull in the selector
            // branch. A missing type, or any value other than 0, opens nothing.
            val type = uri.getQueryParameter("type")?.toInt()
            when (type) {
                0 -> {
                    Intent(context, PaiPublishActivity::class.java).apply {
                        val paiNetFileEntity = PaiNetFileEntity().apply {
                            files = picuris
                            this.type = 0
                        }
                        putExtra("content", uri.getQueryParameter("content"))
                        putExtra("NETFILEDATA", paiNetFileEntity)
                        context.startActivity(this)
                    }
                }
            }
        } else if (!StringUtils.isEmpty(videourl)) {
            val type = uri.getQueryParameter("type")?.toInt()
            when (type) {
                0 -> {
                    Intent(context, PaiPublishActivity::class.java).apply {
                        val paiNetFileEntity =
                            PaiNetFileEntity()
                        paiNetFileEntity.video = videourl
                        // PaiNetFileEntity gets type 2 for a video, where the image list above
                        // sets 0.
                        paiNetFileEntity.type = 2
                        putExtra("content", uri.getQueryParameter("content"))
                        putExtra("NETFILEDATA", paiNetFileEntity)
                        context.startActivity(this)
                    }
                }
            }
        } else {
            // mode starts at -1 and selectsize at 9. They change only as shown below, per type and
            // camera mode.
            var mode = -1
            var selectsize = 9
            uri.getQueryParameter("type")?.toIntOrNull()?.let {
                when (it) {
                    0 -> {
                        if (!CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) {
                            mode = 0
                        }
                    }

                    else -> {
                        // Any type other than 0 targets the forum: the limit comes from
                        // bbsUploadNum and the FORUM camera mode decides the mode.
                        selectsize = BaseSettingUtils.getInstance().bbsUploadNum
                        if (!CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                            mode = 0
                        }
                    }
                }
            } ?: run {
                // A missing or non-numeric type behaves exactly like type 0.
                if (!CameraModeUtils.isVideoEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) {
                    mode = 0
                }
            }
            PictureSelector.obtain().setMode(mode)
                .setMaxNum(selectsize)
                .setUseCamera(!inalbum)
                .setPhotoOnly(inphoto).setDialogTip(QfConstant.PermissionTips.PermissionTipSetA.tipThree)
                .setScene(QfConstant.PermissionTips.PermissionTipSetD.tipFive)
                .setCustomTag(QfConstant.PermissionTips.PermissionTipSetC.tipTwo)
                .setNeedUpload(false)
                .select {
                    // routeSelectedFiles reads type again from the same URI to choose the
                    // destination.
                    routeSelectedFiles(it, uri, context)
                }
        }
        return null
    }

    /**
     * Routes selector results by type. 0 opens PaiPublishActivity with the files and content, any
     * other number goes to a forum publisher, and a missing or non-numeric type opens
     * PaiPublishActivity with the files only.
     */
    private fun routeSelectedFiles(
        beforeselectlist: List<FileEntity>,
        uri: Uri,
        context: Context
    ) {
        uri.getQueryParameter("type")?.toIntOrNull()?.let {
            when (it) {
                0 -> {
                    Intent(context, PaiPublishActivity::class.java).apply {
                        putExtra("BEFORESELECTLIST", beforeselectlist as Serializable)
                        putExtra(
                            "content",
                            uri.getQueryParameter("content")
                        )
                        context.startActivity(this)
                    }
                }

                else -> {
                    // When publishMode is 1, the new forum publisher is used. It takes the URI
                    // "fid" if present and otherwise the default one. A non-numeric fid falls
                    // back to the default one.
                    if (BaseSettingUtils.getInstance().publishMode == 1) {
                        var fid = BaseSettingUtils.getInstance().defaultFid.toInt()
                        if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                            fid = uri.getQueryParameter("fid")!!.toIntOrNull() ?: fid
                        }
                        NewForumPublish2Activity.navToActivityWithFidFromAlbum(
                            context,
                            fid,
                            beforeselectlist
                        )
                    } else {
                        openForumPublish(beforeselectlist, uri, context)
                    }
                }
            }
        } ?: Intent(context, PaiPublishActivity::class.java).apply {
            putExtra("BEFORESELECTLIST", beforeselectlist as Serializable)
            context.startActivity(this)
        }
    }

    /**
     * Opens ForumPublishActivity with the picked files under the lowercase key beforeselectlist.
     * It uses the URI fid, as a raw string, when that is non-empty, and defaultFid otherwise. A
     * face-auth limit with argument 0 stops either path before anything starts.
     */
    private fun openForumPublish(
        beforeselectlist: List<FileEntity>,
        intent: Uri,
        context: Context
    ) {
        intent.getQueryParameter("fid")?.takeUnless { StringUtils.isEmpty(it) }?.let { fid ->
            // 发布文章前，判断人脸是否少于要求
            if (FaceAuthLimitUtil.isLimited(
                    0
                )
            ) {
                // Because let is inline, this return exits openForumPublish itself.
                return
            }
            Intent(context, ForumPublishActivity::class.java).apply {
                putExtra("beforeselectlist", beforeselectlist as Serializable)
                putExtra("fid", fid)
                context.startActivity(this)
            }
        } ?: run {
            // 发布文章前，判断人脸是否少于要求
            if (FaceAuthLimitUtil.isLimited(
                    0
                )
            ) {
                return
            }
            Intent(context, ForumPublishActivity::class.java).apply {
                putExtra("beforeselectlist", beforeselectlist as Serializable)
                putExtra(
                    "fid",
                    BaseSettingUtils.getInstance().defaultFid
                )
                context.startActivity(this)
            }
        }
    }
}
