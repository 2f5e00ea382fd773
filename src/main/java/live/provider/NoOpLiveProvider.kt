/*
 * Satisfies ILiveProvider without doing anything: every Unit method returns at once, every Boolean
 * query answers false, getMaxZoom answers 0, and no listener or callback passed in is ever
 * invoked. LiveProviderHolder.getLiveProvider returns a new instance of it whenever no provider is
 * stored.
 */
package live.provider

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

/**
 * 未注册直播实现时的兜底实现：所有方法均为空操作。
 */
internal class NoOpLiveProvider : ILiveProvider {
    /**
     * Listeners are discarded, so callers relying on state-change or session events after init
     * receive none.
     */
    override fun init(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: StreamStateChangedListener,
        mStreamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) = Unit

    /**
     * Returns false for every URL, since nothing is stored.
     */
    override fun updateUrl(publishURLFromServer: String): Boolean = false

    override fun startStreaming() = Unit

    override fun stopStreaming(): Boolean = false

    override fun destory() = Unit

    override fun setMirror(isOpenMirror: Boolean) = Unit

    override fun isMirror(): Boolean = false

    /**
     * callBack is never called, so code waiting on an authorization result never proceeds through
     * it.
     */
    override fun authorization(callBack: AuthenticationResultCallback) = Unit

    override fun switchCamera() = Unit

    override fun resume() = Unit

    override fun pause() = Unit

    override fun switchMute(isMute: Boolean) = Unit

    override fun getMute(): Boolean = false

    override fun getFilter(): Boolean = false

    override fun switchFilter(isOpen: Boolean) = Unit

    /**
     * A maximum zoom of 0 matches isZoomSupport returning false, so zoom controls can treat the
     * feature as absent.
     */
    override fun getMaxZoom(): Int = 0

    override fun isZoomSupport(): Boolean = false

    override fun setZoomValued(zoomFactor: Int) = Unit

    override fun changeScreen(activity: Activity) = Unit

    override fun getPlayAudio(): Boolean = false

    override fun pauseOrPlayAudio() = Unit

    override fun getSplash(): Boolean = false

    override fun switchSplash(isOpen: Boolean) = Unit

    override fun initOnApplication(context: Context, userId: String) = Unit

    override fun setPlayback() = Unit

    override fun stopPlayback() = Unit

    override fun singleTapUp(
        event: MotionEvent?,
        viewGroup: ViewGroup?,
        view: View?
    ) = Unit

    override fun setVolume(pro: Int) = Unit

    override fun seekMusic(pro: Int, max: Int) = Unit

    /**
     * audioMixListener is never notified and no file is read.
     */
    override fun setAudioFile(
        filePath: String,
        openPlayback: Boolean,
        audioMixListener: AudioMixListener
    ) = Unit

    override fun stopAudio(): Boolean = false

    override fun setCurrenScreen(orientation: Int) = Unit

    /**
     * No state is kept, so this stays false even after startScreenStreaming.
     */
    override fun isScreenStreaming(): Boolean = false

    override fun startScreenStreaming() = Unit

    override fun updateScreenStreamingUrl(publishURL: String) = Unit

    override fun screenStreamingRelease() = Unit

    override fun stopScreenStreaming() = Unit

    /**
     * width, height and both listeners are ignored, as in init.
     */
    override fun initScreen(
        mContext: Context,
        publishURLFromServer: String,
        width: Int,
        height: Int,
        mediaStreamingListener: StreamStateChangedListener,
        streamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) = Unit
}
