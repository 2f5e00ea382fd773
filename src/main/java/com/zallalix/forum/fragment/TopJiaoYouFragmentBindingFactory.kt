/*
 * Creates a FragmentJiaoyouBinding on demand by reflectively calling its static bind with the
 * fragment's viewRoot.
 */
package com.zallalix.forum.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.FragmentJiaoyouBinding
import com.cyrofen.base.BaseFragment

/**
 * As a Function0 it can act as a deferred binding provider, and each invoke repeats the reflective
 * lookup and call.
 */
class TopJiaoYouFragmentBindingFactory(
    private val fragment: BaseFragment
) : Function0<ViewBinding> {

    // The binding's static bind method, looked up by name
    override fun invoke(): ViewBinding =
        FragmentJiaoyouBinding::class.java.getMethod("bind", View::class.java).invoke(null, fragment.viewRoot) as FragmentJiaoyouBinding
}
