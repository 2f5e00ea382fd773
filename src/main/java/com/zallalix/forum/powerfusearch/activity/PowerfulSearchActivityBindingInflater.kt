/*
 * Builds the search screen's view binding by reflectively calling the binding class's static
 * inflate(LayoutInflater), then sets the binding's root as the activity's content and returns the
 * binding.
 */
package com.zallalix.forum.powerfusearch.activity

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.zallalix.forum.databinding.ActivityPowerfulSearchBinding
import com.zallalix.forum.base.BaseActivity

class PowerfulSearchActivityBindingInflater(
    private val activity: BaseActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        val clazz = ActivityPowerfulSearchBinding::class.java
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        // inflate is static, so null is passed as the receiver; the result is cast to the concrete
        // binding before being widened to ViewBinding.
        val instance: ViewBinding = method.invoke(null, inflater) as ActivityPowerfulSearchBinding
        activity.initExtraViews()
        activity.setContentView(instance.root)
        return instance
    }
}
