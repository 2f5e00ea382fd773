/*
 * Opens a full-screen preview of a reply's attached images when tapped, with double taps filtered
 * by NoDoubleClickListener. Each attachment's origin_url becomes one PhotoPreviewEntity, and the
 * list is passed to the activity class resolved by the router.
 */
package com.zallalix.forum.wedgit.video

import android.content.Intent
import android.view.View
import com.cyrofen.base.entity.common.CommonAttachEntity
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity
import com.cyrofen.base.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.router.QfRouterClass
import app.view.debounce.NoDoubleClickListener
import router.Router

/**
 * @Description 图片点击预览
 * */
class VideoAllReplyAttachClickListener(
    private val entity: PaiReplyEntity,
    private val view: VideoAllReplyView
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val photoPreviewEntityList = ArrayList<PhotoPreviewEntity>()
        entity.attaches.forEach {
            val photoPreview = PhotoPreviewEntity()
            // Each attachment is cast to CommonAttachEntity, so an element of another type would
            // throw ClassCastException here.
            photoPreview.src = (it as CommonAttachEntity).origin_url
            photoPreviewEntityList.add(photoPreview)
        }
        // With no attachments nothing opens; otherwise the preview starts at the first image, with
        // hide_num set to false.
        if (photoPreviewEntityList.size > 0) {
            val intent = Intent(
                view.requireContext(),
                Router.resolveClass(QfRouterClass.PhotoSeeAndSaveChatActivity)
            )
            intent.putExtra("photo_list", photoPreviewEntityList)
            intent.putExtra("position", 0)
            intent.putExtra("hide_num", false)
            view.context?.startActivity(intent)
        }
    }
}
