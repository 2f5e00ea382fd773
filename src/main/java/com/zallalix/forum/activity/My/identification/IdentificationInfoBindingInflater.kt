/*
 * A function object that inflates an activity's content: invoking it calls
 * ActivityIdentificationBinding's static inflate(LayoutInflater) by reflection with the activity's
 * inflater. It then runs initExtraViews, sets the binding root as the content view and returns the
 * binding.
 */
package com.zallalix.forum.activity.My.identification

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityIdentificationBinding
import com.zallalix.forum.base.BaseActivity

class IdentificationInfoBindingInflater(private val activity: BaseActivity) :
    () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // The receiver is null because inflate is a static method.
        return (ActivityIdentificationBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(
            null,
            activity.layoutInflater
        ) as ActivityIdentificationBinding).also {
            activity.initExtraViews()
            activity.setContentView(it.root)
        }
    }
}
