package com.quadalio.qfim.core

import im.cache.ImMessageCache
import com.alibaba.fastjson.JSON
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * Moves a sent message to status 3 on failure or status 2 on success, then notifies the per-send
 * listener, the message's own listener and global listeners, in that order.
 */
class SendAckCallback(
    private val msg: QfMessage,
    private val listener: ImCore.ImSendMessageStatusListener
) : AckRequestManager.AckCallback {
    override fun onFailure(code: Int, reason: String) {
        msg.send_status=3
        ImMessageCache.saveMessage(msg)
        listener.sendFailure(msg,code,reason)
        if(msg.messageSendStatusListener!=null){
            msg.messageSendStatusListener.onError(code,reason)
        }
        ImCore.eventListeners.forEach { it.onMessageSendFailure(code, reason) }

    }

    override fun onSuccess(message: String) {
        ImMessageCache.deleteMessage(msg)

        msg.send_status=2
        // Expects the reply to hold data.id; a reply without data.id keeps the local id.
        val responseJson = JSON.parseObject(message)
        val data = responseJson.getJSONObject("data")
        val messageId = data?.getString("id") ?: msg.id
        // The local id is replaced by the server-assigned id, when present, before the cache
        // update.
        msg.id= messageId
        ImMessageCache.saveMessage(msg)
        listener.sendSuccess(msg)
        if(msg.messageSendStatusListener!=null){
            msg.messageSendStatusListener.onSuccess()
        }
        ImCore.eventListeners.forEach { it.onMessageSendSuccess(msg, messageId) }
    }
}
