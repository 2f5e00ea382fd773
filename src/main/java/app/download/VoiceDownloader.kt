/*
 * Downloads the audio of a voice message into the voice directory under a file name stamped with
 * the current time. When the download succeeds, it writes the download status and local path into
 * the message's JSON content, removes the message through ImMessageCache, and then forwards the
 * success to the caller's listener.
 */
package app.download

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent
import com.quadalio.qfim.http.download.DownloadListener
import im.cache.ImMessageCache
import app.im.path.AppPaths

object VoiceDownloader {
    fun download(qfMessage: QfMessage, downloadListener: DownloadListener) {
        // The cast throws ClassCastException if the message content is not voice content.
        val voiceContent: QfVoiceMessageContent =
            qfMessage.contentObject as QfVoiceMessageContent
        FileDownloader.downloadWithReferer(
            voiceContent.url,
            "${AppPaths.getVoiceDirPath()}voice_${System.currentTimeMillis()}",
            "",
            listener = VoiceDownloadListener(downloadListener, voiceContent, qfMessage)
        )
    }

    /**
     * Forwards start, progress and failure to the caller's listener unchanged.
     */
    class VoiceDownloadListener(
        private val listener: DownloadListener,
        private val content: QfVoiceMessageContent,
        private val message: QfMessage,
    ) : DownloadListener {
        override fun onFailure(reason: String) {
            listener.onFailure(reason)
        }

        override fun onProgress(progress: Int) {
            listener.onProgress(progress)
        }

        override fun onStart() {
            listener.onStart()
        }

        /**
         * Mutates content and then serializes it again with fastjson into message.content, so the
         * message carries the saved path before ImMessageCache is called and the caller is
         * notified.
         */
        override fun onSuccess(path: String) {
            content.download_status = 2
            content.local_path = path
            val json = JSON.toJSON(content) as JSONObject
            message.content = json.toJSONString()

            ImMessageCache.deleteMessage(message)
            listener.onSuccess(path)
        }
    }
}
