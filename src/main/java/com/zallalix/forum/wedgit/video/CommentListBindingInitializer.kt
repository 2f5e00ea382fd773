/*
 * Supplies the comment-list view binding for a dialog fragment on demand, so the fragment's root
 * view must exist before each invoke.
 */
package com.zallalix.forum.wedgit.video

import android.view.View
import com.zallalix.forum.databinding.LayoutVideoCommentListBinding
import com.cyrofen.base.base.dialog.BaseDialogFragment
import kotlin.jvm.internal.Lambda

class CommentListBindingInitializer(val fragment: BaseDialogFragment) : Lambda<LayoutVideoCommentListBinding>(0), Function0<LayoutVideoCommentListBinding> {
    override fun invoke(): LayoutVideoCommentListBinding {
        // 通过反射调用绑定类的静态绑定方法
        return LayoutVideoCommentListBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.viewRoot) as LayoutVideoCommentListBinding
    }
}
