/*
 * A stream status callback that receives StreamingProfile status updates and drops each one
 * unread.
 */
package live

import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingProfile

class SilentStreamStatusCallback : StreamStatusCallback {
    override fun notifyStreamStatusChanged(streamStatus: StreamingProfile.StreamStatus?) {
        // empty
    }
}
