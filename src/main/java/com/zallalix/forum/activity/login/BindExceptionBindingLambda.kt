/*
 * Supplies the activity's view binding as a zero-argument function: invoke inflates the generated
 * binding by reflection with the activity's layout inflater, runs initExtraViews, then sets the
 * binding root as content view.
 */
package com.zallalix.forum.activity.login

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityBindExceptionBinding
import com.zallalix.forum.base.BaseActivity

internal class BindExceptionBindingLambda(private val activity: BaseActivity) :
    Function0<ActivityBindExceptionBinding> {
    override fun invoke(): ActivityBindExceptionBinding {
        // The generated binding is inflated through its static inflate(LayoutInflater) method
        val binding = ActivityBindExceptionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityBindExceptionBinding
        activity.initExtraViews()
        // The binding is returned only after its root is the content view, so callers get views
        // that are already attached.
        activity.setContentView(binding.root)

        return binding
    }
}
