/*
 * Opens the photo viewer with every image of the current top comment when an image is tapped; text
 * taps are ignored.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import app.router.Router
import com.cyrofen.base.entity.follow.TopComment
import com.cyrofen.base.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.wedgit.TextEllipsizeLayout
import java.util.concurrent.atomic.AtomicReference

/**
 * The comment is read from a shared reference when the tap happens, so the list reflects whatever
 * was stored there last.
 */
class TopCommentImageClickListener(
    private val topComment: AtomicReference<TopComment?>,
    private val context: Context
) : TextEllipsizeLayout.OnEllipsizeClickListener {
    override fun onTextClick() {}
    override fun onImageClick() {
        val phoneList: MutableList<PhotoPreviewEntity> = ArrayList()
        // A null comment or attachment list gives zero iterations and an empty photo list, but the
        // viewer still opens.
        for (i in 0 until (topComment.get()?.attaches?.size ?: 0)) {
            val attachesEntity = topComment.get()?.attaches?.get(i)
            val photoPreviewEntity = PhotoPreviewEntity()
            photoPreviewEntity.src = attachesEntity?.url
            phoneList.add(photoPreviewEntity)
        }
        val intent = Intent(context, Router.getActivityClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
        intent.putExtra("photo_list", phoneList as ArrayList<PhotoPreviewEntity>)
        // The viewer always starts at the first photo.
        intent.putExtra("position", 0)
        intent.putExtra("hide_num", false)
        context.startActivity(intent)
    }

}
