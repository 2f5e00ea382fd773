/*
 * Wraps a BaseFragment as a no-argument function that returns a FragmentFollowInfoFlowBinding
 * bound to that fragment's existing root view.
 */
package com.zallalix.forum.fragment.home

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.FragmentFollowInfoFlowBinding
import com.cyrofen.base.BaseFragment

class FollowInfoFlowFragmentBindingFactory(private val fragment: BaseFragment) :
    () -> ViewBinding {
    /**
     * The view is bound rather than inflated, so fragment.viewRoot must already exist; the null
     * receiver works because bind is static.
     */
    override fun invoke(): ViewBinding {
        // 通过反射调用生成的绑定类的静态绑定方法
        return FragmentFollowInfoFlowBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, fragment.viewRoot) as FragmentFollowInfoFlowBinding
    }

}
