package com.zallalix.forum.activity.My.identification

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.zallalix.forum.databinding.ActivityIdentificationBinding
import com.zallalix.forum.base.BaseActivity

/**
 * Inflates the binding through its static inflate method and sets it as the activity's content view.
 */
class IdentificationInfoActivityBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    /**
     * Each invoke inflates a new binding and replaces the activity's content view, so it should
     * run once per activity.
     */
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // Depends on the generated static inflate(LayoutInflater) existing; the cast fails if it
        // returns another type.
        val binding = ActivityIdentificationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityIdentificationBinding
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }

}
