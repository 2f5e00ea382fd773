/*
 * When invoked, posts the "unlock_img" event string on the application bus.
 */
package com.zallalix.forum.activity.adapter

import com.zallalix.forum.MyApplication

internal object DatingHomeHeaderAdapterUnlockImgAction : () -> Unit {

    override fun invoke() {
        MyApplication.getBus().post("unlock_img")
    }
}
