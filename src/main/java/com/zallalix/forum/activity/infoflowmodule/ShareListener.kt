/*
 * A share result listener that only passes each result on to its base class.
 */
package com.zallalix.forum.activity.infoflowmodule

import com.cyrofen.base.wedgit.share.ShareActionListener as BaseShareCallback

class ShareListener : BaseShareCallback() {
    override fun onShareResult(state: Int) {
        super.onShareResult(state)

    }
}
