/*
 * On expand, builds a photo preview entry holding the big_url of each attachment of the feed
 * content. It then opens the router-resolved photo viewer with that list. Collapse does nothing.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import com.cyrofen.base.entity.follow.Content
import com.cyrofen.base.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.wedgit.TextEllipsizeLayout
import router.Router
import java.util.ArrayList

class ContentPhotoExpandListener(private val content: Content, private val context: Context) : TextEllipsizeLayout.OnExpandStateChangeListener {
    override fun onExpand() {
        val photoList = ArrayList<PhotoPreviewEntity>()

        // Because of the `!!` on the size, a null attaches list throws here. An empty list gives
        // an empty photo list, and the viewer still opens.
        for (i in 0 until (content.attaches?.size!!)) {
            val photoPreviewEntity = PhotoPreviewEntity(
            )
            photoPreviewEntity.src = content.attaches!![i].big_url
            photoList.add(photoPreviewEntity)
        }

        val it = Intent(context, Router.resolveClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
        it.putExtra("photo_list", photoList)
        // The viewer always starts at index 0, so with three attachments it shows the first one.
        it.putExtra("position", 0)
        it.putExtra("hide_num", false)
        context.startActivity(it)
    }

    override fun onCollapse() {
    }

}
