/*
 * Forwards each timer tick to the activity's handler as message 100 until the countdown finishes.
 */
package com.zallalix.forum.activity.live

import app.live.TickCallback

class HandlerMessageSender(private val activity: LookLiveActivity) : TickCallback {

    override fun onTick() {
        if (!activity.countdownFinished) {
            // 发送 Handler 消息
            activity.mHandler?.sendEmptyMessage(100)
        }
    }
}
