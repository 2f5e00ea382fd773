/*
 * Supplies the activity's view binding when invoked: inflates ActivityNewfriendmeetBinding with
 * the activity's LayoutInflater, then attaches its root as the content view.
 */
package com.zallalix.forum.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityNewfriendmeetBinding
import com.zallalix.forum.base.BaseActivity

class NewFriendMeetActivityBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // inflate is looked up by reflection
        val binding = ActivityNewfriendmeetBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityNewfriendmeetBinding
        // initExtraViews is called before setContentView, so it runs while the inflated root is
        // not yet attached to the activity.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
