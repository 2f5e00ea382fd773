/*
 * Inflates the search screen's binding and sets its root as the activity's content, exposed as a
 * no-argument function returning that binding.
 */
package com.zallalix.forum.powerfusearch.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityPowerfulSearchBinding
import com.zallalix.forum.base.BaseActivity

/**
 * 智能搜索页视图绑定构造器。
 */
class PowerfulSearchBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Reflection calls the static inflate(LayoutInflater), so the receiver passed to invoke is
        // null.
        val binding = ActivityPowerfulSearchBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, this.activity.layoutInflater) as ActivityPowerfulSearchBinding
        this.activity.initExtraViews()
        this.activity.setContentView(binding.root)
        return binding
    }
}
