/*
 * Inflates the photo screen's generated binding through its static inflate(LayoutInflater), found
 * by reflection and called with a null receiver, then sets the binding's root as the owner
 * activity's content and returns the binding.
 */
package com.zallalix.forum.activity

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.zallalix.forum.databinding.ActivityDatingphotoBinding
import com.zallalix.forum.base.BaseActivity

class DatingPhotoBindingInitializer(private val owner: BaseActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val inflateMethod = ActivityDatingphotoBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        val layoutInflater = owner.layoutInflater
        val inflateInvoke = inflateMethod.invoke(null, layoutInflater)
                as ActivityDatingphotoBinding
        // Runs before the inflated root becomes the content view.
        owner.initExtraViews()
        owner.setContentView(inflateInvoke.root)
        return inflateInvoke
    }
}
