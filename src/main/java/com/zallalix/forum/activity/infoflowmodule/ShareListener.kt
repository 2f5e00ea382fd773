package com.zallalix.forum.activity.infoflowmodule

import com.zallalix.forum.activity.infoflowmodule.ShareCallback as BaseShareCallback

/**
 * Share results only go to the base handling.
 */
class ShareListener : BaseShareCallback() {
    override fun onShareResult(state: Int) {
        super.onShareResult(state)

    }
}
