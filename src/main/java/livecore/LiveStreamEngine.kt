/*
 * Forwards each live streaming call to the provider that LiveProviderHolder returns at that
 * moment, renaming a few calls on the way. Setup goes through initEngine and then initCamera or
 * initScreen with a publish URL and listeners. The remaining calls start, stop and adjust camera
 * or screen streaming, background music and camera controls, and clearLiveStreams and
 * releaseLiveStream tear it down. Session callbacks from the provider reach the caller as one
 * lambda taking an int code.
 */
package livecore

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cyrofen.base.live.ILiveProvider
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.StreamSessionListener
import com.cyrofen.base.live.listener.StreamStateChangedListener
import live.provider.LiveProviderHolder

/**
 * The live screen's entry to streaming: each call goes to the provider registered in
 * LiveProviderHolder (camera and screen streaming, background music mixing, camera controls).
 * The debug flag comes as the string resource's text ("true" turns the provider's log on).
 */
object LiveStreamEngine {
    /**
     * Read on every access rather than stored, so each call reaches whatever provider the holder
     * has at that moment.
     */
    private val provider: ILiveProvider
        get() = LiveProviderHolder.getLiveProvider()

    /**
     * Both session callbacks pass only their code to the same lambda, so the caller cannot tell a
     * failed audio recording from a restarted stream.
     */
    private fun sessionListener(onSessionEvent: (Int) -> Unit) = object : StreamSessionListener {
        override fun onRecordAudioFailedHandled(code: Int) = onSessionEvent(code)
        override fun onRestartStreamingHandled(code: Int) = onSessionEvent(code)
    }

    fun initEngine(context: Context, userId: String) = provider.initOnApplication(context, userId)

    /**
     * debug is compared ignoring case and is null-safe: "True" turns logging on, while null or "1"
     * leaves it off.
     */
    fun initCamera(context: Context, surfaceView: GLSurfaceView, publishUrl: String, listener: StreamStateChangedListener,
                   onSessionEvent: (Int) -> Unit, debug: String?) =
        provider.init(context, surfaceView, publishUrl, listener, sessionListener(onSessionEvent), debug.equals("true", true))

    fun initScreen(context: Context, publishUrl: String, width: Int, height: Int, listener: StreamStateChangedListener,
                   onSessionEvent: (Int) -> Unit, debug: String?) =
        provider.initScreen(context, publishUrl, width, height, listener, sessionListener(onSessionEvent), debug.equals("true", true))

    fun authorization(callBack: AuthenticationResultCallback) = provider.authorization(callBack)

    /**
     * Returns the provider's answer to the URL change unchanged.
     */
    fun setUrl(publishUrl: String): Boolean = provider.updateUrl(publishUrl)

    fun updateScreenStreamingUrl(publishUrl: String) = provider.updateScreenStreamingUrl(publishUrl)

    fun isScreenStreaming(): Boolean = provider.isScreenStreaming()

    fun startScreenStreaming() = provider.startScreenStreaming()

    fun stopScreenStreaming() = provider.stopScreenStreaming()

    fun startStreaming() = provider.startStreaming()

    fun stopStreaming(): Boolean = provider.stopStreaming()

    fun pause() = provider.pause()

    fun resume() = provider.resume()

    fun toggleOrientation(activity: Activity) = provider.changeScreen(activity)

    fun setAudioFile(filePath: String, openPlayback: Boolean, listener: AudioMixListener) =
        provider.setAudioFile(filePath, openPlayback, listener)

    /**
     * Reports the provider's getPlayAudio flag.
     */
    fun isAudioPlaying(): Boolean = provider.getPlayAudio()

    fun pauseOrPlayAudio() = provider.pauseOrPlayAudio()

    fun stopAudio(): Boolean = provider.stopAudio()

    fun seekAudio(progress: Int, max: Int) = provider.seekMusic(progress, max)

    fun setVolume(progress: Int) = provider.setVolume(progress)

    fun setPlayback() = provider.setPlayback()

    fun getMaxZoom(): Int = provider.getMaxZoom()

    fun switchCamera() = provider.switchCamera()

    fun isFilterOn(): Boolean = provider.getFilter()

    fun setFilter(on: Boolean) = provider.switchFilter(on)

    fun isMirror(): Boolean = provider.isMirror()

    fun setMirror(on: Boolean) = provider.setMirror(on)

    /**
     * Flash state goes through the provider's splash calls.
     */
    fun isFlashOn(): Boolean = provider.getSplash()

    fun setFlash(on: Boolean) = provider.switchSplash(on)

    fun isMute(): Boolean = provider.getMute()

    fun setMute(mute: Boolean) = provider.switchMute(mute)

    fun singleTapUp(event: MotionEvent?, focusLayout: ViewGroup?, focusView: View?) =
        provider.singleTapUp(event, focusLayout, focusView)

    /** Stops camera streaming and lets go of the screen recorder. */
    fun clearLiveStreams() {
        // The Boolean from stopStreaming is dropped here, and the screen recorder is released
        // after it whether or not streaming stopped.
        provider.stopStreaming()
        provider.screenStreamingRelease()
    }

    /** Called when the live screen finishes. */
    fun releaseLiveStream() = provider.destory()
}
