/*
 * Behaves the same as SilentAudioSourceCallback: audio buffers passed in are neither read nor
 * stored.
 */
package live

import com.qiniu.pili.droid.streaming.AudioSourceCallback
import java.nio.ByteBuffer

class SilentAudioSourceCallbackAlt : AudioSourceCallback {
    override fun onAudioSourceAvailable(bytes: ByteBuffer?, len: Int, timestamp: Long, isEOF: Boolean) {
        // empty
    }
}
