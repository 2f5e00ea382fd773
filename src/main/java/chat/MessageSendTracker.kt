package chat

import com.miterix.utilslibrary.LogUtils
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage

/**
 * Notes each message the server has acknowledged, with the id it gave, in the chat log.
 */
object MessageSendTracker {
    const val TAG = "im_log"

    fun onSendSuccess(message: QfMessage, remoteId: String) {
        LogUtils.log(TAG, "event:onMessageSendSuccess\nid:$remoteId\nto:${message.to}\ntype:${message.type}")
    }
}
