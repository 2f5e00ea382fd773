/*
 * Acts as a no-argument function that produces the ActivityBindExceptionBinding and returns it as
 * a plain ViewBinding; because inflate is reached by reflection, a missing method fails only at
 * runtime.
 */
package com.zallalix.forum.activity.login

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityBindExceptionBinding
import com.zallalix.forum.base.BaseActivity

/**
 * Inflates [ActivityBindExceptionBinding] through its static inflate method and sets it as the content view.
 */
class BindExceptionActivityBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        val binding = ActivityBindExceptionBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityBindExceptionBinding
        // initExtraViews runs between inflation and setContentView, before the root is attached to
        // the activity.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
