package com.quadalio.qfim.core

import chat.message.MessageFactory
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader
import com.quadalio.qfim.qiniu.uploadtoken.SpaceType
import com.quadalio.qfim.qiniu.uploadtoken.TokenMineType
import com.qiniu.android.storage.UpCompletionHandler
import java.io.File
import java.util.UUID

/**
 * Sends chat messages over the socket and takes in received ones (BaseSender). A media message
 * whose content has a local_path and no url yet is first uploaded to Qiniu; its url is then the
 * token's domain and the uploaded key.
 */
object ImMessageSender : BaseSender() {

    fun sendTextMessage(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        sendMessage(chatType, message, listener)
    }

    fun sendLocationMessage(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        sendMessage(chatType, message, listener)
    }

    fun sendImageMessage(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        uploadAndSend(chatType, message, TokenMineType.IMG, listener)
    }

    fun sendVideoMessage(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        uploadAndSend(chatType, message, TokenMineType.VIDEO, listener)
    }

    fun sendVoiceMessage(chatType: Int, message: QfMessage, listener: ImCore.ImSendMessageStatusListener) {
        uploadAndSend(chatType, message, TokenMineType.VIDEO, listener)
    }

    /**
     * Sends a picture file from disk as an image message (type 2): a new message to [imToUid] when
     * [message] is null, else that message again ([resend] puts it back to sending).
     */
    fun sendFileMessage(chatType: Int, message: QfMessage?, filePath: String, toUid: String, toUsername: String,
                        toAvatar: String, imToUid: String, resend: Boolean, listener: ImCore.ImSendMessageStatusListener) {
        val content = JSONObject()
        content["local_path"] = filePath
        val toSend = message ?: MessageFactory.buildBaseMessage(chatType, 2, content.toJSONString(), imToUid, toUid, toUsername, toAvatar)
        if (resend) {
            toSend.send_status = 1
        }
        uploadAndSend(chatType, toSend, TokenMineType.IMG, listener)
    }

    private fun uploadAndSend(chatType: Int, message: QfMessage, kind: TokenMineType, listener: ImCore.ImSendMessageStatusListener) {
        val content = (if (message.content.isNullOrEmpty()) null else JSON.parseObject(message.content)) ?: JSONObject()
        val path = content.getString("local_path")
        if (!content.getString("url").isNullOrEmpty() || path.isNullOrEmpty()) {
            sendMessage(chatType, message, listener)
            return
        }
        // A video's cover (local_cover) goes up with it, as the picture its receiver sees.
        val cover = if (kind == TokenMineType.VIDEO && content.getString("cover").isNullOrEmpty()) content.getString("local_cover") else null
        val kinds = if (cover.isNullOrEmpty()) arrayOf(kind) else arrayOf(kind, TokenMineType.IMG)
        QiNiuTokenProvider.getToken(SpaceType.PUBLIC, Position.CHAT, kinds, { token ->
            val uploadToken = if (kind == TokenMineType.IMG) token.imageToken else token.videoToken
            upload(path, uploadToken, message, listener) { uploadedKey ->
                content["url"] = token.domain + uploadedKey
                if (cover.isNullOrEmpty()) {
                    message.content = content.toJSONString()
                    sendMessage(chatType, message, listener)
                } else {
                    upload(cover, token.imageToken, message, listener) { coverKey ->
                        content["cover"] = token.domain + coverKey
                        message.content = content.toJSONString()
                        sendMessage(chatType, message, listener)
                    }
                }
            }
        }, { reason -> ImCore.mainHandler.post { fail(message, ErrorCode.GET_QINIU_TOKEN_FAILURE, reason, listener) } })
    }

    /** Uploads a local file under a new chat key; [done] gets the key on the main thread, a failure fails the message. */
    private fun upload(path: String, uploadToken: String, message: QfMessage, listener: ImCore.ImSendMessageStatusListener, done: (String) -> Unit) {
        val file = File(path)
        val key = Position.CHAT.value + "/" + UUID.randomUUID() + "." + file.extension
        QiNiuUploader.uploadManager.put(file, key, uploadToken, UpCompletionHandler { uploadedKey, info, _ ->
            ImCore.mainHandler.post {
                if (info.isOK) {
                    done(uploadedKey)
                } else {
                    fail(message, ErrorCode.UPLOAD_QINIU_FAILURE, info.error ?: "upload failed", listener)
                }
            }
        }, null)
    }

    private fun fail(message: QfMessage, code: Int, reason: String, listener: ImCore.ImSendMessageStatusListener) {
        message.send_status = 3
        listener.sendFailure(message, code, reason)
        message.messageSendStatusListener?.onError(code, reason)
    }
}
