/*
 * Builds the edit screen's binding for EditPicActivity's lazy property: invoke inflates it by
 * reflection with the activity's inflater, runs initExtraViews, then sets its root as content
 * view.
 */
package com.zallalix.forum.activity.photo.editpic

import android.view.LayoutInflater
import com.zallalix.forum.databinding.ActivityEditPicBinding
import com.zallalix.forum.base.BaseActivity

internal class EditPicBindingLambda(private val activity: BaseActivity) :
    Function0<ActivityEditPicBinding> {
    override fun invoke(): ActivityEditPicBinding {
        // The generated binding is inflated through its static inflate(LayoutInflater) method
        val binding = ActivityEditPicBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ActivityEditPicBinding
        // initExtraViews runs before setContentView, in the same order as the login screen's
        // binding function.
        activity.initExtraViews()
        activity.setContentView(binding.root)

        return binding
    }
}
