/*
 * Supplies a LayoutVideoCommentListBinding on demand by binding the given dialog fragment's
 * viewRoot.
 */
package com.zallalix.forum.wedgit.video

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.LayoutVideoCommentListBinding
import com.cyrofen.base.base.dialog.BaseDialogFragment

class VideoCommentListViewBindingFactory(private val fragment: BaseDialogFragment) :
    () -> ViewBinding {
    /**
     * Each call creates a fresh binding over the same root view instead of caching one.
     */
    override fun invoke(): ViewBinding {
        // the binding's static bind method is looked up reflectively
        return LayoutVideoCommentListBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.viewRoot) as LayoutVideoCommentListBinding
    }
}
