/*
 * When invoked, posts the "unlock_img" event on the application bus.
 */
package com.zallalix.forum.activity.adapter

import com.zallalix.forum.MyApplication

object UnlockImgAction : Function0<Unit> {
    override fun invoke() {
        MyApplication.getBus().post("unlock_img")
    }
}
