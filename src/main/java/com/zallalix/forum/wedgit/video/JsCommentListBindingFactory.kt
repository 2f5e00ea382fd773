/*
 * Supplies the view binding for the JS comment-list dialog by calling, through reflection, the
 * static method named "a" of LayoutJsVideoCommentListBinding with the fragment's root view.
 */
package com.zallalix.forum.wedgit.video

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.LayoutJsVideoCommentListBinding
import com.cyrofen.base.base.dialog.BaseDialogFragment

class JsCommentListBindingFactory(private val fragment: BaseDialogFragment) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return fragment.viewRoot.let {
            val method = LayoutJsVideoCommentListBinding::class.java.getMethod(
                "a",
                View::class.java
            )
            return@let method.invoke(null, it) as LayoutJsVideoCommentListBinding
        }
    }
}
