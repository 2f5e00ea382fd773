package com.zallalix.forum.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Supplies a ViewBinding on demand. The parent's context drives inflation, and attachToParent
 * decides whether the view is attached to the parent.
 */
class ViewBindingInflater(private val parent: ViewGroup, private val attachToParent: Boolean) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null, layoutInflater,
            if (attachToParent) parent else null,
            attachToParent
        ) as ViewBinding
    }
}
