package com.cyrofen.base.live.listener

/**
 * Errors of a live stream session that the screen handles: audio recording failed, or the
 * stream has to restart.
 */
interface StreamSessionListener {
    fun onRecordAudioFailedHandled(code: Int)

    fun onRestartStreamingHandled(code: Int)
}
