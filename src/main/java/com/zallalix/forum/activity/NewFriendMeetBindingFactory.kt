/*
 * A function object that inflates ActivityNewfriendmeetBinding with the activity's inflater, runs
 * initExtraViews, sets the root as the content view and returns the binding; each invoke inflates
 * a new layout.
 */
package com.zallalix.forum.activity

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityNewfriendmeetBinding
import com.zallalix.forum.base.BaseActivity

class NewFriendMeetBindingFactory(
    private val activity: BaseActivity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        return ActivityNewfriendmeetBinding
            .inflate(layoutInflater)
            .apply {
                activity.initExtraViews()
                activity.setContentView(root)
            }
    }
}
