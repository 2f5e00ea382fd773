/*
 * Turns the video share response into the two inputs of the share dialog. A ShareEntity describes
 * the outgoing share, and a LocalShareEntity carries the author, video url, report fields and
 * download flag. The dialog is shown with both, then given an empty state listener. A missing
 * title, url or image falls back to a default. Failure, other return codes and onAfter do nothing.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.follow.InfoFollowEntity
import com.cyrofen.base.entity.video.VideoShareInfoEntity
import com.cyrofen.base.entity.webview.LocalShareEntity
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.base.wedgit.share.ShareActionListener
import com.cyrofen.skinlibrary.helper.ConfigHelper
import callback.ApiCallback
import retrofit2.Call
import app.dialog.ForumShareDialog

/**
 * des 功能作用：视频分享回调
 */
class VideoShareCallback(
    val entity: InfoFollowEntity,
    val context: Context,
    val videoUrl: String,
    val shareDialog: ForumShareDialog,
) : ApiCallback<BaseEntity<VideoShareInfoEntity>>() {
    override fun onFail(
        call: Call<BaseEntity<VideoShareInfoEntity>?>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    override fun onSuc(response: BaseEntity<VideoShareInfoEntity>?) {
        // A null response or null data ends here. A null share block further down also skips
        // everything.
        if (response?.data == null) return
        val shareEntity = response.data?.share
        // Both entities use the target id in string form.
        val targetID = entity.target_id.toString() + ""
        if (shareEntity != null) {
            // A null or empty title is built from the author's username and the pai name from
            // ConfigHelper. A missing url or image becomes an empty string.
            val title = if (shareEntity.title.isNullOrEmpty()) {
                "来自" + entity.user.username + "的" + ConfigHelper.getPaiName(context)
            } else {
                shareEntity.title
            }
            val url = if (shareEntity.url.isNullOrEmpty()) {
                ""
            } else {
                shareEntity.url
            }
            val image = if (shareEntity.image.isNullOrEmpty()) {
                ""
            } else {
                shareEntity.image
            }
            val bean = response.data?.red_package
            // The red packet id defaults to 0 when the response has no red_package.
            val pid = bean?.id ?: 0
            val redpkg = entity.feed.redpkg
            // target_type 1 maps to 0 and every other value maps to 1. The local entity repeats
            // this mapping.
            val type = if (entity.target_type == 1) 0 else 1
            val info = ShareEntity(
                targetID,
                title,
                url,
                shareEntity.description,
                image,
                type,
                pid,
                redpkg,
                1,
                shareEntity.direct
            )
            info.wxParams = shareEntity.wxMiniProgram
            val entity = LocalShareEntity(
                targetID,
                url,
                if (entity.target_type == 1) 0 else 1,
                pid,
                redpkg,
                response.data?.collect!!,
                null
            ).apply {
                setAuthorId(entity.user.user_id)
                setVideoUrl(videoUrl)
                setReportUid(entity.user.user_id)
                setReportBelongId(entity.target_id)
                setReportType(1)
                setPid(pid)
                // Like collect in the constructor, download is force-unwrapped, so a response
                // missing either of them throws inside onSuc.
                setVideoAllow(response.data?.download!!)
                settTitle(title)
            }
            // The second argument is the LocalShareEntity built above, which shadows the feed
            // entity from here on.
            this@VideoShareCallback.shareDialog.showShareWithLocal(info, entity)
            // The listener is set after the dialog is shown, and its state changes are ignored.
            shareDialog.callBack = object : ShareActionListener() {
                override fun onStateChange(state: Int) {

                }
            }
        }
    }

    override fun onOtherRet(response: BaseEntity<VideoShareInfoEntity>?, ret: Int) {
    }

    override fun onAfter() {
    }

}
