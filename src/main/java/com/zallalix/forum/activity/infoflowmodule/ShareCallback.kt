/*
 * Handles the share-info response for a feed item. On success it builds the share payload and the
 * dialog's local share settings from the server data and the feed entity. It then binds both to
 * the share dialog and attaches a result listener. A response with no share data leaves the dialog
 * untouched.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import android.text.TextUtils
import callback.ApiCallback
import app.dialog.ShareDialog
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.entity.video.VideoShareInfoEntity
import com.cyrofen.base.entity.webview.LocalShareEntity
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.skinlibrary.helper.ConfigHelper
import retrofit2.Call

class ShareCallback(private val entity:InfoFollowEntity,private val context: Context,private val videoUrl:String,private val shareDialog: ShareDialog) : ApiCallback<BaseEntity<VideoShareInfoEntity?>?>() {
    override fun onAfter() {

    }

    override fun onFail(call: Call<BaseEntity<VideoShareInfoEntity?>?>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(response: BaseEntity<VideoShareInfoEntity?>?, ret: Int) {

    }

    override fun onSuc(response: BaseEntity<VideoShareInfoEntity?>?) {
        val videoShareInfoEntity = response?.data
        val shareEntity = videoShareInfoEntity?.share
        // The target id as a string, used as the share id in both entities.
        val pid = entity.getTarget_id().toString() + ""
        if (shareEntity != null) {
            // When the server gives no title, falls back to one built from the author's username
            // and the configured name.
            val title: String? = if (!TextUtils.isEmpty(shareEntity.getTitle())) {
                shareEntity.getTitle()
            } else {
                "来自" + entity.getUser()
                    .getUsername().toString() + "的" + ConfigHelper.getPaiName(
                    context
                )
            }
            val intro: String? = shareEntity.getDescription()
            // An empty URL or image becomes an empty string instead of null.
            val shareUrl: String? = if (!TextUtils.isEmpty(shareEntity.getUrl())) {
                shareEntity.getUrl()
            } else {
                ""
            }
            val imageUrl: String? = if (!TextUtils.isEmpty(shareEntity.getImage())) {
                shareEntity.getImage()
            } else {
                ""
            }
            // The red-package id, or 0 when no red package is present.
            val coin_id = if (videoShareInfoEntity?.red_package?.id == null) {
                0
            } else {
                videoShareInfoEntity.red_package!!.id!!
            }
            // water is the feed's red-package value. Below, target type 1 maps to 0 and every
            // other type maps to 1, in both entities.
            val water = entity.getFeed().getRedpkg()

            //打包分享内容
            val shareContent = ShareEntity(
                pid,
                title,
                shareUrl,
                intro,
                imageUrl,
                if (entity.getTarget_type() == 1) 0 else 1,
                coin_id,
                water,
                1,
                shareEntity.getDirect()
            )
            shareContent.wxParams = shareEntity.wxMiniProgram
            //分享弹窗需要
            val localShareEntity = LocalShareEntity(
                pid, shareUrl,
                ( if (entity.getTarget_type() == 1) 0 else  1), coin_id, water,
               videoShareInfoEntity?.collect!!,
                null
            )
            // The author's id is used as both the author and the report target, with report type 1
            // and the feed's target id as the report's owner.
            localShareEntity.authorId = entity.getUser().getUser_id()
            localShareEntity.reportUid = entity.getUser().getUser_id()
            localShareEntity.reportType = 1
            localShareEntity.reportBelongId = entity.target_id
            localShareEntity.videoUrl = videoUrl
            // This sets pid to the red-package id, replacing the target id given to the
            // constructor.
            localShareEntity.pid = coin_id
            // Both collect and download must be non-null in the response, or the !! throws.
            localShareEntity.videoAllow = videoShareInfoEntity?.download!!
            localShareEntity.settTitle(title)
            // Both entities are bound before the result listener is set.
            shareDialog.bindLocalShare(shareContent, localShareEntity)
            shareDialog.setCallBack(ShareListener())
        }
    }
}
