/*
 * Defines the surface of a camera live-publishing engine: preparing a stream for a publish URL and
 * frame size, previewing on a GLSurfaceView, starting and stopping the push, camera, mirror,
 * flash, beauty and mic controls, background-audio mixing and state queries. Callers get an
 * implementation from LiveStreamerHolder, and NoopLiveStreamer implements every member as an empty
 * body or a fixed result.
 */
package live.stream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.View
import app.media.callback.ProgressCallback
import app.media.callback.RecordStreamListener
import app.media.callback.StateCallback
import app.media.callback.TypeCallback

interface LiveStreamer {
    fun getState(): Int
    fun isValidUrl(publishURLFromServer: String): Boolean
    /**
     * Takes the publish URL, target width and height, and two listeners for type and session
     * events.
     */
    fun initStreaming(
        mContext: Context,
        publishURL: String,
        width: Int,
        height: Int,
        mediaStreamingListener: TypeCallback,
        streamSessionListener: RecordStreamListener,
        isDebug: Boolean
    )

    fun attachActivity(activity: Activity)
    /**
     * Unlike initStreaming, takes the preview GLSurfaceView and no frame size.
     */
    fun startPreview(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: TypeCallback,
        mStreamSessionListener: RecordStreamListener,
        isDebug: Boolean
    )

    fun setMirror(isOpenMirror: Boolean)
    fun setFlashEnabled(enabled: Boolean)
    fun startStreaming()
    fun stopStreaming()
    fun stopPreview()
    fun destroy()
    fun pause()
    fun resume()
    fun setMicEnabled(enabled: Boolean)
    fun setBeautyLevel(level: Int)
    fun setCallback(callBack: StateCallback)
    fun bindUser(context: Context, userId: String)
    fun switchCamera()
    fun startRecording()
    fun release()
    fun reset()
    fun setPublishUrl(publishURL: String)

    fun isPaused(): Boolean
    fun setMute(isMute: Boolean)

    /**
     * Pairs with stopAudioMix and isAudioMixing; the listener is a ProgressCallback.
     */
    fun startAudioMix(filePath: String, openPlayback: Boolean, audioMixListener: ProgressCallback)

    fun onAudioMixProgress(progress: Int)


    fun stopAudioMix()

    fun isAudioMixing(): Boolean

    fun setOrientation(orientation: Int)
    fun isPublishing(): Boolean
    /**
     * All three arguments are nullable, so implementations must accept a missing event, parent or
     * view.
     */
    fun onTouch(e: MotionEvent?, viewGroup: ViewGroup?, view: View?)
    fun isBeautyEnabled(): Boolean
    fun isStreaming(): Boolean
    fun getFilter(): Boolean
    fun isReady(): Boolean
    fun isCameraFront(): Boolean
    fun isMirrored(): Boolean

    fun onProgress(pro: Int, max: Int)
}
