/*
 * Acts as a no-argument factory that an activity calls to create, attach and return its layout
 * binding.
 */
package com.zallalix.forum.activity.My

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityPayDatingBinding
import com.zallalix.forum.base.BaseActivity

class PayMakeFriendsActivityBindingInflater(val activity: BaseActivity) : Function0<ViewBinding> {
    // Inflates the layout binding reflectively and installs it as the activity's content view.
    override fun invoke(): ViewBinding {
        // Looks up the static inflate method that takes one LayoutInflater and calls it with a
        // null receiver.
        val bin = ActivityPayDatingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityPayDatingBinding
        // Runs before setContentView, so it happens before the root view is attached.
        activity.initExtraViews()
        activity.setContentView(bin.root)
        return bin
    }
}
