/*
 * Builds the JSON socket request for a QfMessage and routes it by chatType, where only 1 means
 * one-to-one and any other value means group. Each send path takes a new request id, stores the
 * message only when needSave is true, then calls sendRawMessage. That method notifies the event
 * listeners and hands the text to AckRequestManager with a SendAckCallback, which sets the final
 * send status. Received messages are marked, stored, then passed to the message listeners.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.miterix.utilslibrary.LogUtils

/**
 * 消息发送基类
 */
open class BaseSender {
    // 统一错误码
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ErrorCode {
        companion object {
            /**
             * Failure codes for the upload-token step and the upload step, both kept below zero.
             */
            const val GET_QINIU_TOKEN_FAILURE = -1
            const val UPLOAD_QINIU_FAILURE = -2
        }
    }
    /**
     * 发送消息根据消息类型确定是单聊还是群聊
     * chatType 为 1 时单聊，否则群聊
     */
    fun sendMessage(chatType: Int, qfMessage: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        // Any chatType other than 1, including 0 or negative values, takes the group path. The
        // two-argument overloads called here pass needSave = false, so nothing is stored.
        if(chatType== 1){
            sendSingleMsg(qfMessage, listener)
        }else{
            sendGroupMsg(qfMessage, listener)
        }

    }

    /**
     * 保存并发送消息，chatType 为 1 时单聊，否则群聊
     */
    fun saveAndSendMessage(chatType: Int, qfMessage: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        // The named arguments select the overloads that take needSave, whose default of true
        // stores the message before sending. That is the only difference from sendMessage.
        if (chatType == 1) {
            sendSingleMsg(msg = qfMessage, listener = listener)
        } else {
            sendGroupMsg(msg = qfMessage, listener = listener)
        }
    }

    /**
     * 放单聊消息
     */
    fun sendSingleMsg(qfMessage: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        sendSingleMsg(needSave= false,qfMessage,  listener)
    }

    /**
     * 群聊消息
     */
    fun sendGroupMsg(qfMessage: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        sendGroupMsg(needSave= false, qfMessage,listener )
    }

    /**
     * 公共发送方法
     */
    fun sendRawMessage(
        qfMessage: QfMessage,
        messageString: String,
        requestId: String,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        // Listeners get the exact text before the ack request starts, whether or not the send
        // later succeeds.
        ImCore.eventListeners.forEach { it.onMessageSend(messageString) }

        // The requestId passed here is the same value written into the JSON's request_id field.
        // SendAckCallback later marks the message as sent (2) or failed (3).
        AckRequestManager.send(
            ImWebSocketConnector.socket(),
            messageString,
            requestId,
            SendAckCallback(qfMessage, listener)
        )
    }

    /**
     * 群聊消息发送逻辑
     * @param needSave 是否需要保存消息 如果外层发送执行了保存则不用在次保存 ImMessageStore.saveMessage(msg)
     */
    fun sendGroupMsg(needSave: Boolean = true, msg: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        val requestId = RequestIdGenerator.nextId()

        val message = JSONObject().apply {
            put("route", "post /group_chat")
            put("request_id", requestId)
            put("data", JSONObject().apply {
                put("type", msg.type)
                put("content", msg.content)
                put("ext", msg.ext)
                // Here msg.to holds the group id; on the one-to-one path it holds the receiver's
                // username.
                put("group_id", msg.to)
            })
        }

        if (needSave) {
            ImMessageStore.saveMessage(msg)
        }

        LogUtils.logDebug("im_log", "发送消息-->${message.toJSONString()}")
        sendRawMessage(msg, message.toJSONString(), requestId, listener)
    }

    /**
     * 单聊消息发送逻辑
     * @param needSave 是否需要保存消息 如果外层发送执行了保存则不用在次保存 ImMessageStore.saveMessage(msg)
     */
    fun sendSingleMsg(needSave: Boolean = true, msg: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        val requestId = RequestIdGenerator.nextId()

        val message = JSONObject().apply {
            put("route", "post /chat")
            put("request_id", requestId)
            put("data", JSONObject().apply {
                put("type", msg.type)
                put("content", msg.content)
                put("ext", msg.ext)
                put("receiver_username", msg.to)
            })
        }

        if (needSave) {
            ImMessageStore.saveMessage(msg)
        }
        LogUtils.logDebug("im_log", "发送消息-->${message.toJSONString()}")

        sendRawMessage(msg, message.toString(), requestId, listener)
    }

    /**
     * 消息接收
     */
    fun receiveMessage(message: QfMessage) {
        // Status 2 is the value SendAckCallback sets after a successful send, so received messages
        // are stored with the same status as sent ones.
        message.send_status=2
        //接收消息先保存
        ImMessageStore.saveMessage(message)

        // 通知所有监听器
        ImCore.messageListeners.forEach { it.onMessageReceived(message) }
    }
}
