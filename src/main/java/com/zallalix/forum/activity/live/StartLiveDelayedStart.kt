/*
 * On each tick, posts message 100 to the activity's uiHandler unless the activity is finishing.
 */
package com.zallalix.forum.activity.live

import app.live.TickCallback

class StartLiveDelayedStart(private val activity: StartLiveActivity) : TickCallback {
    override fun onTick() {
        if (!activity.finishing) {
            activity.uiHandler.sendEmptyMessage(100)
        }
    }
}
