/*
 * Each call to invoke inflates the dating home binding by reflection, runs initExtraViews on the
 * activity, and then makes the binding's root the activity's content view.
 */
package com.zallalix.forum.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityDatinghomeBinding
import com.zallalix.forum.base.BaseActivity

class DatingHomeActivityBindingInflater(private val thisBinding: BaseActivity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val inflateMethod = ActivityDatinghomeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static, and the result is cast to the concrete
        // binding type.
        val binding = inflateMethod.invoke(null as Any?, thisBinding.layoutInflater) as ActivityDatinghomeBinding
        thisBinding.initExtraViews()
        thisBinding.setContentView(binding.root)
        return binding
    }
}
