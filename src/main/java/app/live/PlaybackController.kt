/*
 * Drives an ExoRenderView for live and on-demand playback and ties it to audio focus. playLive,
 * playUrl and resume request transient focus before playing, while pause and release give it up.
 * Focus is requested only when music is already active, through AudioFocusRequest on API 26 and
 * above and the stream-type call otherwise. release stops and releases the view, always abandons
 * focus, notifies ReleaseListener and drops the view, so later calls do nothing. create
 * initializes the view before attaching it to a new controller.
 */
package app.live

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.cyrofen.base.wedgit.playvideo.ExoRenderView
import com.miterix.utilslibrary.ActivityStackUtils

class PlaybackController {
    var renderView: ExoRenderView? = null
    /**
     * Fetched from the first non-null context and kept for abandonAudioFocus.
     */
    private var audioManager: AudioManager? = null

    var listener :ReleaseListener? =null
    /**
     * 音频焦点请求（API 26 及以上使用）
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * An empty listener, so focus changes are received but ignored; abandonAudioFocus clears it,
     * so it is rebuilt on the next request.
     */
    private var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    fun requestAudioFocus(context: Context?) {
        if (context == null) {
            return
        }
        // Any failure, including a cast or service error, is swallowed, so playback goes on
        // without focus.
        try {
            if (audioManager == null) {
                audioManager =
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }

            if (focusChangeListener == null) {
                focusChangeListener = AudioManager.OnAudioFocusChangeListener { }
            }

            // Focus is requested only when music is already active; otherwise nothing is requested
            // and focusRequest keeps its current value.
            if (audioManager != null && audioManager!!.isMusicActive()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA) // 用于音乐/媒体
                        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE) // 内容为影片
                        .build()

                    // AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a limited time rather than
                    // indefinitely.
                    focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(audioAttributes)
                        .setOnAudioFocusChangeListener(focusChangeListener!!)
                        .build()
                    if (focusRequest != null) {
                        //也可以通过返回值判断当前音频焦点请求的结果
                        audioManager!!.requestAudioFocus(focusRequest!!)
                    }
                } else {
                    audioManager!!.requestAudioFocus(
                        focusChangeListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    fun abandonAudioFocus() {
        try {
            if (audioManager != null && focusChangeListener != null) {
                // Abandoning with a request needs the same object that was requested; below API
                // 26, or when no request was built, the listener-based call is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
                    audioManager!!.abandonAudioFocusRequest(focusRequest!!)
                } else {
                    audioManager!!.abandonAudioFocus(focusChangeListener)
                }
            }
        } catch (e: Exception) {
        } finally {
            // Both fields are cleared even after a failure, so the next requestAudioFocus starts
            // from scratch.
            focusRequest = null
            focusChangeListener = null
        }
    }


    fun pause() {
        renderView?.pause()
        abandonAudioFocus()
    }


    fun release() {
        try {
            // The view is stopped before it is released, and any Throwable from either step is
            // swallowed so the finally cleanup still runs.
            checkStatus()
            renderView?.release()
        }catch (e:Throwable){

        }finally {
            abandonAudioFocus()
            // The listener is notified on every release, even when no view was attached.
            listener?.releasedOrDestroy()
            renderView = null
        }


    }

    /**
     * Returns null when no view is attached.
     */
    fun seekTo(pos: Long): Unit? {
        return renderView?.seekTo(pos)
    }

    /**
     * auto goes to setAutoPlay; a null sourceUrl skips setting a source and prepares the view with
     * whatever it already holds.
     */
    fun playLive(sourceUrl: String? ,auto:Boolean=true) {
        requestAudioFocus(ActivityStackUtils.getContext())
        renderView?.apply {
            setAutoPlay(auto)
            sourceUrl?.let { setLiveDataSource(it) }
            prepare()
        }
    }

    /**
     * Same path as playLive, except the source is set with setDataSource instead of
     * setLiveDataSource.
     */
    fun playUrl(sourceUrl: String?, auto:Boolean = true){
        requestAudioFocus(ActivityStackUtils.getContext())
        renderView?.apply {
            setAutoPlay(auto)
            sourceUrl?.let { setDataSource(it) }
            prepare()
        }
    }

    fun setLoop(isRepeat: Boolean) {
        renderView?.setLoop(isRepeat)
    }

    fun setSpeed(speed: Float?) {
        // A null speed falls back to 1f.
        renderView?.setSpeed(speed?:1f)
    }

    fun resume() {
        requestAudioFocus(ActivityStackUtils.getContext())
        renderView?.play()
    }

    fun checkStatus(): Unit? {
        return renderView?.stop()
    }

    companion object PlaybackControllerFactory {
        /** Focus changes from AudioFocusListener; playback goes on, as with the controller's own listener. */
        @JvmStatic
        fun updateFocusState(focusChange: Int) {}

        // 定义一个函数用于创建PlaybackController实例
        fun create(renderView: ExoRenderView, scaleType: ExoRenderView.ScaleType, isRepeat:Boolean): PlaybackController{
            // initPlayer, setLoop and setScaleType run on the view before it is stored in the
            // controller.
            val controller = PlaybackController()
            renderView.apply {
                initPlayer()
                setLoop(isRepeat)
                setScaleType(scaleType)
            }
            controller.renderView = renderView
            return controller
        }
    }


    /**
     * Called from release's finally block, after focus has been abandoned.
     */
    interface ReleaseListener{
        fun releasedOrDestroy()
    }
}
