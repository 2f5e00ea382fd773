package com.quadalio.qfim.core

import okhttp3.WebSocket
import java.util.concurrent.ConcurrentHashMap

/**
 * Requests sent over the socket wait here, by request_id, for the server's answer.
 */
object AckRequestManager {
    /** The request could not be handed to the socket (not connected, or the connection closed). */
    const val CODE_NOT_CONNECTED = -3

    interface AckCallback {
        fun onSuccess(msg: String)
        fun onFailure(code: Int, reason: String)
    }

    private val pending = ConcurrentHashMap<String, AckCallback>()

    fun send(socket: WebSocket?, text: String, requestId: String, callback: AckCallback) {
        pending[requestId] = callback
        if (socket == null || !socket.send(text)) {
            pending.remove(requestId)
            callback.onFailure(CODE_NOT_CONNECTED, "not connected")
        }
    }

    /**
     * An answer of the server: code 0 is a success. Returns false when no request waits for it.
     */
    fun onAck(requestId: String, code: Int, reason: String, text: String): Boolean {
        val callback = pending.remove(requestId) ?: return false
        if (code == 0) callback.onSuccess(text) else callback.onFailure(code, reason)
        return true
    }

    /** The connection is gone: requests still waiting get no answer any more. */
    fun failAll(reason: String) {
        for (requestId in pending.keys.toList()) {
            pending.remove(requestId)?.onFailure(CODE_NOT_CONNECTED, reason)
        }
    }
}
