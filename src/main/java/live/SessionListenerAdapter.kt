/*
 * Passes session error callbacks from the Qiniu SDK to a non-null StreamSessionListener and
 * answers the preview-selection queries with fixed values.
 */
package live

import android.hardware.Camera
import com.cyrofen.base.live.listener.StreamSessionListener
import com.qiniu.pili.droid.streaming.StreamingSessionListener

/**
 * 直播推流中会话的监听 接口层分离
 */
class SessionListenerAdapter(
    private val liveSessionListener: StreamSessionListener,
) : StreamingSessionListener {

    /**
     * Ignores the offered sizes and returns null, and the fps query below likewise always returns
     * -1.
     */
    override fun onPreviewSizeSelected(sizes: MutableList<Camera.Size>?): Camera.Size? {
        return null
    }

    override fun onPreviewFpsSelected(fpss: MutableList<IntArray>?): Int {
        return -1
    }

    /**
     * Reports true after forwarding, whatever the listener did with the error code, and
     * onRestartStreamingHandled behaves the same.
     */
    override fun onRecordAudioFailedHandled(errorCode: Int): Boolean {
        liveSessionListener.onRecordAudioFailedHandled(errorCode)
        return true
    }

    override fun onRestartStreamingHandled(errorCode: Int): Boolean {
        liveSessionListener.onRestartStreamingHandled(errorCode)
        return true
    }
}
