package com.zallalix.forum.shareposter

import android.view.View
import com.zallalix.forum.databinding.FragmentDialogSharePosterBinding
import com.cyrofen.base.base.dialog.BaseDialogFragment
import kotlin.jvm.internal.Lambda

/**
 * Binds the dialog's root view to [FragmentDialogSharePosterBinding] via its static bind method.
 */
class SharePosterDialogBindingFactory(val fragment: BaseDialogFragment) :
    Lambda<FragmentDialogSharePosterBinding>(0), Function0<FragmentDialogSharePosterBinding> {
    /**
     * Looks up a static method named "bind" that takes a View by reflection; if that name is missing
     * the call throws at runtime.
     */
    override fun invoke(): FragmentDialogSharePosterBinding = fragment.run {
        viewRoot.run {
            FragmentDialogSharePosterBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, viewRoot) as FragmentDialogSharePosterBinding
        }
    }

}
