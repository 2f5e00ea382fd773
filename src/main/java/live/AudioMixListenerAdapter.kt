/*
 * Relays the Qiniu audio-mix callbacks to the app's AudioMixListener. Progress is passed through
 * unchanged, but the MixStatus is dropped, so the listener only learns that the status changed.
 */
package live

import com.cyrofen.base.live.listener.AudioMixListener
import com.qiniu.pili.droid.streaming.microphone.OnAudioMixListener

class AudioMixListenerAdapter(private val liveAudioMixListener: AudioMixListener) : OnAudioMixListener {

    override fun onProgress(pro: Long, max: Long) {
        liveAudioMixListener.onProgress(pro, max)
    }

    override fun onStatusChanged(status: OnAudioMixListener.MixStatus?) {
        liveAudioMixListener.onStatusChanged()
    }
}
