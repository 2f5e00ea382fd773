/*
 * A stream session listener that ignores audio record failures and restarts streaming on every
 * restart callback, whatever the code.
 */
package com.zallalix.forum.activity.live

import livekit.LiveSession
import com.cyrofen.base.live.listener.StreamSessionListener

class RestartStreamListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(code: Int) {}

    override fun onRestartStreamingHandled(code: Int) {
        LiveSession.restartStreaming()
    }
}
