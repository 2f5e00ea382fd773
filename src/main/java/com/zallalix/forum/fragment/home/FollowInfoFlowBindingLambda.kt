package com.zallalix.forum.fragment.home

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.FragmentFollowInfoFlowBinding
import com.cyrofen.base.BaseFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment's view binding lazily, by calling the binding class's static method "bind" on
 * the fragment's root view through reflection.
 */
class FollowInfoFlowBindingLambda(private val thisBinding: BaseFragment) : Lambda<ViewBinding>(0), Function0<ViewBinding> {
    override fun invoke(): FragmentFollowInfoFlowBinding =
            FragmentFollowInfoFlowBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, thisBinding.viewRoot) as FragmentFollowInfoFlowBinding
}
