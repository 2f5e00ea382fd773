package com.cyrofen.base.live.listener

/**
 * Progress and state changes of the background music mixed into a live stream.
 */
interface AudioMixListener {
    fun onProgress(pro: Long, max: Long)

    fun onStatusChanged()
}
