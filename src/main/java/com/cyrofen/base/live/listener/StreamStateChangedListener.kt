package com.cyrofen.base.live.listener

/**
 * The pusher's state: 0 preparing, 1 ready, 2 connecting, 3 streaming, 4 and up the later states.
 */
interface StreamStateChangedListener {
    fun streamingStateChange(type: Int)
}
