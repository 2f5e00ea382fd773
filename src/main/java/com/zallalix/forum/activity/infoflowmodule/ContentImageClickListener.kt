/*
 * Turns a tap on a content item's image into a launch of the photo viewer activity, listing the
 * large image of every attachment; text taps are ignored.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import app.router.Router
import com.cyrofen.base.entity.follow.Content
import com.cyrofen.base.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.wedgit.TextEllipsizeLayout

class ContentImageClickListener(private val content: Content,private val context:Context) : TextEllipsizeLayout.OnEllipsizeClickListener {
    override fun onTextClick() {}
    override fun onImageClick() {
        // Builds one preview entry per attachment, in attachment order; attaches must be non-null
        // or the !! throws.
        val phoneList: MutableList<PhotoPreviewEntity> = ArrayList()
        for (i in 0 until content.attaches!!.size) {
            val photoPreviewEntity = PhotoPreviewEntity()
            photoPreviewEntity.src = content.attaches!![i].big_url
            phoneList.add(photoPreviewEntity)
        }
        val intent = Intent(context, Router.getActivityClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
        intent.putExtra("photo_list", phoneList as ArrayList<PhotoPreviewEntity>)
        // The viewer always opens at the first photo (index 0), whichever image was tapped.
        intent.putExtra("position", 0)
        intent.putExtra("hide_num", false)
        context.startActivity(intent)
    }
}
