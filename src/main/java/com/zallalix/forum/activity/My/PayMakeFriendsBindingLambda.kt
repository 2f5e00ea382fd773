/*
 * Provides a view binding on demand: each call inflates ActivityPayDatingBinding, runs the
 * activity's initExtraViews and makes its root the content view.
 */
package com.zallalix.forum.activity.My

import androidx.viewbinding.ViewBinding
import com.zallalix.forum.databinding.ActivityPayDatingBinding
import com.zallalix.forum.base.BaseActivity

class PayMakeFriendsBindingLambda(val activity: BaseActivity):()->ViewBinding {
    override fun invoke(): ViewBinding {
        return  ActivityPayDatingBinding.inflate(activity.layoutInflater).apply {
            activity.initExtraViews()
            activity.setContentView(this.root)
        }
    }
}
