/*
 * On expand, builds a photo preview entry holding the url of each attachment of the top comment
 * kept in a shared Ref. It then opens the router-resolved photo viewer with that list, starting at
 * the first entry. Collapse does nothing.
 */
package com.zallalix.forum.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import com.cyrofen.base.entity.photo.PhotoPreviewEntity
import com.cyrofen.base.entity.follow.TopComment
import com.cyrofen.base.router.QfRouterClass
import com.cyrofen.base.wedgit.TextEllipsizeLayout
import kotlin.jvm.internal.Ref
import router.Router
import java.util.ArrayList

class TopCommentPhotoExpandListener(private val topCommentRef: Ref.ObjectRef<TopComment>, private val context: Context) : TextEllipsizeLayout.OnExpandStateChangeListener {
    override fun onExpand() {
        val photoList = ArrayList<PhotoPreviewEntity>()

        // A null attaches list counts as size 0, so the viewer opens with an empty list instead of
        // throwing.
        for (i in 0 until (topCommentRef.element.attaches?.size ?: 0)) {
            // Attachments are read through the Ref at each step. A null entry yields a preview
            // entry whose src is null.
            val imageBean = topCommentRef.element.attaches?.get(i)
            val photoPreviewEntity = PhotoPreviewEntity(
            )
            photoPreviewEntity.src = imageBean?.url
            photoList.add(photoPreviewEntity)
        }

        val it = Intent(context, Router.resolveClass(QfRouterClass.PhotoSeeAndSaveChatActivity))
        it.putExtra("photo_list", photoList)
        it.putExtra("position", 0)
        it.putExtra("hide_num", false)
        context.startActivity(it)
    }

    override fun onCollapse() {
    }

}
