/*
 * Translates Qiniu StreamingState values into integer codes for the app's
 * StreamStateChangedListener, so its callers never handle SDK types. It is used for screen-capture
 * streaming. Unlike StreamStateAdapter, it also reports a failed screen-capture request and takes
 * no extra action on SHUTDOWN.
 */
package live

import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener

/**
 * 截屏直播的监听 接口层分离 有截屏失败的状态
 */
class ExtStreamStateAdapter(
        private val liveListener: StreamStateChangedListener,
) : StreamingStateChangedListener {
    override fun onStateChanged(streamingState: StreamingState?, param: Any?) {
        // The codes follow the order of the branches below, from 0 for PREPARING up to 14 for
        // REQUEST_SCREEN_CAPTURING_FAIL. A null state or any unlisted value falls to else and
        // reports nothing, and param is never read.
        when (streamingState) {
            StreamingState.PREPARING -> liveListener.streamingStateChange(0)
            StreamingState.READY -> liveListener.streamingStateChange(1)
            StreamingState.CONNECTING -> liveListener.streamingStateChange(2)
            StreamingState.STREAMING -> liveListener.streamingStateChange(3)
            StreamingState.SHUTDOWN -> liveListener.streamingStateChange(4)
            StreamingState.IOERROR -> liveListener.streamingStateChange(5)
            StreamingState.DISCONNECTED -> liveListener.streamingStateChange(6)
            StreamingState.UNKNOWN -> liveListener.streamingStateChange(7)
            StreamingState.SENDING_BUFFER_EMPTY -> liveListener.streamingStateChange(8)
            StreamingState.SENDING_BUFFER_FULL -> liveListener.streamingStateChange(9)
            StreamingState.AUDIO_RECORDING_FAIL -> liveListener.streamingStateChange(10)
            StreamingState.INVALID_STREAMING_URL -> liveListener.streamingStateChange(11)
            StreamingState.UNAUTHORIZED_STREAMING_URL -> liveListener.streamingStateChange(12)
            StreamingState.TORCH_INFO -> liveListener.streamingStateChange(13)
            // Code 14 exists only in this adapter, because StreamStateAdapter has no branch for
            // this state and stays silent on it.
            StreamingState.REQUEST_SCREEN_CAPTURING_FAIL -> liveListener.streamingStateChange(14)
            else -> {}
        }
    }

}
