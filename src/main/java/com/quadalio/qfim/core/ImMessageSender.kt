package com.quadalio.qfim.core

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * Sends chat messages over the socket and takes in received ones (BaseSender).
 */
object ImMessageSender : BaseSender() {

    fun sendTextMessage(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        sendMessage(chatType, message, listener)
    }
}
