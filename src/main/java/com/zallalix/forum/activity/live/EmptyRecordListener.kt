/*
 * Implements the stream session listener with both callbacks left empty, ignoring every code.
 */
package com.zallalix.forum.activity.live

import com.cyrofen.base.live.listener.StreamSessionListener

class EmptyRecordListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(code: Int) {}

    override fun onRestartStreamingHandled(code: Int) {}
}
