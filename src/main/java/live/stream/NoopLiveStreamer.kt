/*
 * Fallback LiveStreamer that does nothing: every command has an empty body and every query answers
 * false, with getState answering 0. LiveStreamerHolder.getProvider builds one when no provider is
 * set, so callers can use it without a null check.
 */
package live.stream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.media.callback.ProgressCallback
import app.media.callback.RecordStreamListener
import app.media.callback.StateCallback
import app.media.callback.TypeCallback

class NoopLiveStreamer : LiveStreamer {
    override fun setBeautyLevel(level: Int) {

    }

    /**
     * Fixed at 0; callers see the same state before and after startStreaming.
     */
    override fun getState(): Int = 0

    /**
     * Rejects every URL, so a caller that checks isValidUrl first never proceeds with this
     * streamer.
     */
    override fun isValidUrl(publishURLFromServer: String): Boolean = false

    /**
     * Ignores every argument; the listeners are kept nowhere, so no TypeCallback or
     * RecordStreamListener event is delivered.
     */
    override fun initStreaming(
        mContext: Context,
        publishURLFromServer: String,
        width: Int,
        height: Int,
        mediaStreamingListener: TypeCallback,
        streamSessionListener: RecordStreamListener,
        isDebug: Boolean
    ) {

    }

    override fun attachActivity(activity: Activity) {

    }

    /**
     * Draws nothing on the surface view and registers no listener.
     */
    override fun startPreview(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: TypeCallback,
        mStreamSessionListener: RecordStreamListener,
        isDebug: Boolean
    ) {

    }

    override fun setMirror(isOpenMirror: Boolean) {

    }

    override fun setFlashEnabled(enabled: Boolean) {

    }

    override fun startStreaming() {

    }

    override fun stopStreaming() {

    }

    override fun stopPreview() {

    }

    override fun destroy() {

    }

    override fun pause() {

    }

    override fun resume() {

    }

    override fun setMicEnabled(enabled: Boolean) {

    }

    /**
     * The StateCallback is dropped, so no state change is reported.
     */
    override fun setCallback(callBack: StateCallback) {

    }

    override fun bindUser(context: Context, userId: String) {

    }

    override fun switchCamera() {

    }

    override fun startRecording() {

    }

    override fun release() {

    }

    override fun reset() {

    }

    override fun setPublishUrl(publishURL: String) {

    }

    /**
     * With every control empty, each flag query below stays false whatever setters were called
     * earlier.
     */
    override fun isPaused(): Boolean = false

    override fun setMute(isMute: Boolean) {

    }

    /**
     * No mixing starts and audioMixListener is never invoked, so isAudioMixing stays false.
     */
    override fun startAudioMix(filePath: String, openPlayback: Boolean, audioMixListener: ProgressCallback) {

    }

    override fun onAudioMixProgress(progress: Int) {

    }

    override fun stopAudioMix() {

    }

    override fun isAudioMixing(): Boolean = false

    override fun setOrientation(orientation: Int) {

    }

    override fun isPublishing(): Boolean = false

    override fun onTouch(event: MotionEvent?, viewGroup: ViewGroup?, view: View?) {

    }

    override fun isBeautyEnabled(): Boolean = false

    override fun isStreaming(): Boolean = false

    override fun getFilter(): Boolean = false

    override fun isReady(): Boolean = false

    override fun isCameraFront(): Boolean = false

    override fun isMirrored(): Boolean = false

    override fun onProgress(pro: Int, max: Int) {

    }
}
