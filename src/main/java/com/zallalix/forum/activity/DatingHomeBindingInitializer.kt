/*
 * Acts as a lazy binding factory for a BaseActivity: reflection finds the generated static
 * inflate(LayoutInflater), which is invoked with a null receiver, and the inflated root becomes
 * the owner's content view.
 */
package com.zallalix.forum.activity

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.zallalix.forum.databinding.ActivityDatinghomeBinding
import com.zallalix.forum.base.BaseActivity

class DatingHomeBindingInitializer(private val owner: BaseActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val inflateMethod = ActivityDatinghomeBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        val layoutInflater = owner.layoutInflater
        val inflateInvoke = inflateMethod.invoke(null, layoutInflater)
                as ActivityDatinghomeBinding
        // Called before the binding's root is set as the content view.
        owner.initExtraViews()
        owner.setContentView(inflateInvoke.root)
        return inflateInvoke
    }
}
