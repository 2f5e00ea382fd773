/*
 * Builds the view binding for the all-replies dialog by calling LayoutVideoAllReplyBinding.bind
 * through reflection on the fragment's root view, as a () -> ViewBinding.
 */
package com.zallalix.forum.wedgit.video

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.LayoutVideoAllReplyBinding
import com.cyrofen.base.base.dialog.BaseDialogFragment

class VideoAllReplyBindingFactory(private val fragment: BaseDialogFragment) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return fragment.viewRoot.let {
            val method = LayoutVideoAllReplyBinding::class.java.getMethod("bind", View::class.java)
            return@let method.invoke(null, it) as LayoutVideoAllReplyBinding
        }
    }
}
