/*
 * On click, resets and then starts the activity's retryHandler; nothing happens while that handler
 * is null.
 */
package com.zallalix.forum.activity.live

import android.view.View

class RetryClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val handler = activity.retryHandler
        if (handler != null) {
            handler.reset()
            handler.start()
        }
    }
}
