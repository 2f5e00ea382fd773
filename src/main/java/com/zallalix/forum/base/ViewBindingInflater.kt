package com.zallalix.forum.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Supplies a ViewBinding of bindingClass on demand, through its static inflate. The parent's
 * context drives inflation, and attachToParent decides whether the view is attached to the parent.
 */
class ViewBindingInflater(
    private val bindingClass: Class<out ViewBinding>,
    private val parent: ViewGroup,
    private val attachToParent: Boolean
) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = LayoutInflater.from(parent.context)
        return bindingClass.getMethod(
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
