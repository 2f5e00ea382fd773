/*
 * Maps Qiniu streaming states to integer codes 0 to 13 for the app's StreamStateChangedListener
 * and restarts streaming after a shutdown tied to an orientation change. It shares the
 * orientationChanging flag with QiniuLiveProvider: on SHUTDOWN this adapter reads the flag, clears
 * it, and calls startStreaming on the MediaStreamingManager it was given.
 */
package live

import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener

/**
 * 直播推流状态变化监听 接口层分离
 */
class StreamStateAdapter(
    private val liveListener: StreamStateChangedListener,
    private val liveProvider: QiniuLiveProvider,
    private val manager: MediaStreamingManager
) : StreamingStateChangedListener {
    override fun onStateChanged(streamingState: StreamingState?, param: Any?) {
        // A null state, REQUEST_SCREEN_CAPTURING_FAIL and any other unlisted value fall to else
        // and report nothing, and param is never read.
        when (streamingState) {
            StreamingState.PREPARING -> liveListener.streamingStateChange(0)
            StreamingState.READY -> liveListener.streamingStateChange(1)
            StreamingState.CONNECTING -> liveListener.streamingStateChange(2)
            StreamingState.STREAMING -> liveListener.streamingStateChange(3)
            StreamingState.SHUTDOWN -> {
                //推流结束后 若标记了转屏 则重新开始推流
                if (liveProvider.orientationChanging) {
                    //重置转屏状态
                    liveProvider.orientationChanging = false
                    // The flag is cleared before the restart, so a later SHUTDOWN with no new
                    // orientation change stops streaming instead of restarting it again.
                    manager.startStreaming()
                }
                // Code 4 is reported whether or not a restart was just started, so the listener
                // sees every shutdown, including one caused by an orientation change.
                liveListener.streamingStateChange(4)
            }
            StreamingState.IOERROR -> liveListener.streamingStateChange(5)
            StreamingState.DISCONNECTED -> liveListener.streamingStateChange(6)
            StreamingState.UNKNOWN -> liveListener.streamingStateChange(7)
            StreamingState.SENDING_BUFFER_EMPTY -> liveListener.streamingStateChange(8)
            StreamingState.SENDING_BUFFER_FULL -> liveListener.streamingStateChange(9)
            StreamingState.AUDIO_RECORDING_FAIL -> liveListener.streamingStateChange(10)
            StreamingState.INVALID_STREAMING_URL -> liveListener.streamingStateChange(11)
            StreamingState.UNAUTHORIZED_STREAMING_URL -> liveListener.streamingStateChange(12)
            StreamingState.TORCH_INFO -> liveListener.streamingStateChange(13)
            else -> {}
        }
    }

}
