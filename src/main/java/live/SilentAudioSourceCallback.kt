/*
 * An AudioSourceCallback that discards every audio buffer, length, timestamp and end-of-stream
 * flag it is given.
 */
package live

import com.qiniu.pili.droid.streaming.AudioSourceCallback
import java.nio.ByteBuffer

class SilentAudioSourceCallback : AudioSourceCallback {
    override fun onAudioSourceAvailable(bytes: ByteBuffer?, len: Int, timestamp: Long, isEOF: Boolean) {
        // empty
    }
}
