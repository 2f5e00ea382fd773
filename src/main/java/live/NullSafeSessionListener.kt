/*
 * Session listener that works with a missing app listener: when it is null, every SDK query is
 * still answered, but the error codes are not forwarded.
 */
package live

import android.hardware.Camera
import com.cyrofen.base.live.listener.StreamSessionListener
import com.qiniu.pili.droid.streaming.StreamingSessionListener

class NullSafeSessionListener(private val liveSessionListener: StreamSessionListener?) : StreamingSessionListener {
    /**
     * Returns null without looking at the offered sizes, and the fps query below returns -1 the
     * same way, so no preview choice is made here.
     */
    override fun onPreviewSizeSelected(sizes: MutableList<Camera.Size>?): Camera.Size? {
        return null
    }

    override fun onPreviewFpsSelected(fpss: MutableList<IntArray>?): Int {
        return -1
    }

    /**
     * Returns true whether or not a listener was set or acted on the code, and the restart
     * callback below does the same.
     */
    override fun onRecordAudioFailedHandled(errorCode: Int): Boolean {
        liveSessionListener?.onRecordAudioFailedHandled(errorCode)
        return true
    }

    override fun onRestartStreamingHandled(errorCode: Int): Boolean {
        liveSessionListener?.onRestartStreamingHandled(errorCode)
        return true
    }
}
