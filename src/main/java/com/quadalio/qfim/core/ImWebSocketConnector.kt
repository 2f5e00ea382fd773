/*
 * Keeps one chat socket to the IM server and turns its frames into app events. connect drops any
 * earlier socket and opens a new one, and SocketListener reposts every callback to
 * ImCore.mainHandler. handleText sends frames that carry a request_id to AckRequestManager and the
 * rest to the message cache and the listeners. The shared webSocket field marks the current
 * socket, so callbacks from a socket that has since been replaced or closed are dropped, except
 * onClosed. close resets the state and hands AckRequestManager the reason "closed".
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import im.cache.ImMessageCache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The chat socket to the IM server (ws at ImCore.host, "ws?token="). Answers to requests go to
 * AckRequestManager by request_id; messages the server pushes ("route") are stored and handed to
 * the listeners. Every event is handled on the main thread.
 */
object ImWebSocketConnector {
    /**
     * Values of connectState: connect sets CONNECTING, onOpen sets CONNECTED, and close sets
     * DISCONNECTED.
     */
    const val STATE_DISCONNECTED = 1
    const val STATE_CONNECTING = 2
    const val STATE_CONNECTED = 3

    /** The server closes the socket with these codes. */
    const val CLOSE_TOKEN_INVALID = 4001
    const val CLOSE_OTHER_DEVICE_LOGIN = 4002

    /**
     * Volatile, so a thread other than the one that last wrote it reads the latest state.
     */
    @Volatile
    @JvmStatic
    var connectState: Int = STATE_DISCONNECTED

    private var webSocket: WebSocket? = null
    /**
     * Created on first use and shared by every connect.
     */
    private val client: OkHttpClient by lazy { OkHttpClient() }

    fun socket(): WebSocket? = webSocket

    fun connect(token: String) {
        // Any earlier socket is dropped and the pending requests are failed before the new socket
        // takes its place.
        close()
        connectState = STATE_CONNECTING
        val url = ImCore.host.replaceFirst("http", "ws") + "ws?token=" + token
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), SocketListener())
    }

    fun close() {
        val socket = webSocket
        // The field is cleared before the socket closes, so the identity check in onMain drops the
        // callbacks the closing socket still raises.
        webSocket = null
        connectState = STATE_DISCONNECTED
        socket?.close(1000, "close")
        AckRequestManager.failAll("closed")
    }

    /**
     * A frame from the server: an answer carries the request_id it answers, a push a route and
     * its data.
     */
    fun handleText(text: String) {
        // Listeners get every raw frame first, even one that then fails to parse.
        for (e in ImCore.eventListeners) e.onMessage(text)
        val json = try {
            JSON.parseObject(text)
        } catch (e: Exception) {
            for (l in ImCore.eventListeners) l.onReceiveMessageParseFailure(e.toString(), text)
            return
        }
        // A frame with a request_id is taken as an answer and is never routed, even if it also has
        // a route.
        val requestId = json.getString("request_id")
        if (requestId != null) {
            // A missing code arrives as 0 and a missing message as "".
            AckRequestManager.onAck(requestId, json.getIntValue("code"), json.getString("message") ?: "", text)
            return
        }
        // A push without data still goes through, with every field null or 0.
        val data = json.getJSONObject("data") ?: JSONObject()
        when (json.getString("route")) {
            "chat", "group_chat" -> ImMessageSender.receiveMessage(toMessage(data))
            "chat_read" -> changeMessage(data.getString("id")) {
                // The cached message is changed in place before the listeners run, so they see the
                // new status.
                it.status = 2
                for (l in ImCore.messageListeners) l.onMessageRead(it)
            }
            "chat_recall" -> changeMessage(data.getString("id")) {
                it.type = -1
                for (l in ImCore.messageListeners) l.onMessageReCall(it)
            }
        }
    }

    private fun changeMessage(id: String?, change: (QfMessage) -> Unit) {
        // An id that is not in ImMessageCache is ignored, and no listener is called.
        if (id == null || !ImMessageCache.hasMessage(id)) return
        val message = ImMessageCache.getMessageById(id) ?: return
        change(message)
        // The conversation on screen holds its own copy: it takes the changed one.
        ImMessageStore.notifyMessageChanged(message)
    }

    /** A message pushed by the server, as received by this account (direct 0, unread). */
    private fun toMessage(data: JSONObject): QfMessage {
        // chat_type 1 files a message from "a" to "me" under "a". Any other chat_type files it
        // under "to", for example group "g". This matches what QfMessage.getConversation derives.
        val chatType = data.getIntValue("chat_type")
        val from = data.getString("from")
        val to = data.getString("to")
        return QfMessage(
            data.getString("id"), chatType, from, to, data.getIntValue("type"), 2, 1,
            data.getLongValue("send_time"), data.getString("content"), data.getString("ext"), 0,
            if (chatType == 1) from else to
        )
    }

    private class SocketListener : WebSocketListener() {
        /**
         * The callback runs on the main thread, and only while this socket is still the current
         * one.
         */
        private fun onMain(socket: WebSocket, action: () -> Unit) {
            ImCore.mainHandler.post {
                if (socket === webSocket) action()
            }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) = onMain(webSocket) {
            connectState = STATE_CONNECTED
            for (e in ImCore.eventListeners) e.onOpen(response)
            ImAccountVerifier.onConnected()
        }

        override fun onMessage(webSocket: WebSocket, text: String) = onMain(webSocket) { handleText(text) }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) = onMain(webSocket) {
            for (e in ImCore.eventListeners) e.onClosing(code, reason)
            when (code) {
                CLOSE_TOKEN_INVALID -> for (e in ImCore.eventListeners) e.onTokenInvalid(code, reason)
                CLOSE_OTHER_DEVICE_LOGIN -> for (e in ImCore.eventListeners) e.onOtherDeviceLogin(code, reason)
            }
            // After the listeners are told, the connection is reset. Because webSocket is now
            // null, later callbacks from this socket are dropped.
            close()
        }

        /**
         * Not filtered by socket, so onClosed also reaches listeners for a socket that close or
         * connect has already replaced.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            ImCore.mainHandler.post { for (e in ImCore.eventListeners) e.onClosed(code, reason) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = onMain(webSocket) {
            for (e in ImCore.eventListeners) e.onFailure(t, response)
            close()
        }
    }
}
