package com.zallalix.forum.activity.live

import streaming.StreamingStateListener

/**
 * Listener that ignores both audio failure and restart events.
 */
class EmptyRecordListener : StreamingStateListener {
    override fun onRecordAudioFailedHandled(code: Int) {}

    override fun onRestartStreamingHandled(code: Int) {}
}
