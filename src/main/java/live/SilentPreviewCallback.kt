/*
 * A preview callback that ignores each frame and its metadata and returns true without touching
 * the bytes.
 */
package live

import com.qiniu.pili.droid.streaming.StreamingPreviewCallback

class SilentPreviewCallback : StreamingPreviewCallback {
    override fun onPreviewFrame(bytes: ByteArray?, width: Int, height: Int, rotationDegree: Int, fmt: Int, tsInNanoTime: Long): Boolean {
        return true
    }
}
