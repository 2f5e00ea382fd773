/*
 * Singleton that drives one AliyunRenderView at a time and ties playback to audio focus. setup
 * must run first: it releases any previous view, stores the context and configures the new view.
 * The play and restart methods then request focus, while stopPlayback and release abandon it.
 * Player calls go through the nullable renderView, so after release they do nothing until setup
 * runs again.
 */
package player

import android.content.Context
import android.media.AudioManager
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.cyrofen.base.wedgit.playvideo.AliyunRenderView
import app.live.AudioFocusListener

object VideoPlayerManager {
    /**
     * This is lateinit. playSource and playSourceAuto read it outside any try, so calling them
     * before setup throws. restartPlayback catches that case.
     */
    private lateinit var mContext: Context

    /** 渲染视图 */
    var renderView: AliyunRenderView? = null

    private var audioManager: AudioManager? = null

    var callback: ReleaseCallback? = null

    /** 音频焦点监听器 */
    private var focusListener: AudioFocusListener? = null

    fun setup(mContext: Context?, mAliyunRenderView: AliyunRenderView, scaleMode: IPlayer.ScaleMode, isRepeat: Boolean) {
        // Release runs first, so the previous view is freed and callback fires, even on the first
        // setup when renderView is still null.
        this.release()
        // This throws if mContext is null, after the previous view has already been released.
        this.mContext = mContext!!
        this.renderView = mAliyunRenderView
        mAliyunRenderView.init(mContext)
        // 设置播放器界面类型，SurfaceView/TextureView
        mAliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW)
        // 设置视频填充模式
        mAliyunRenderView.setScaleModel(scaleMode)
        // 是否循环播放
        mAliyunRenderView.setLoop(isRepeat)
    }

    /** 播放 */
    fun playSource(aliyunLocalSource: UrlSource?) {
        requestAudioFocus(mContext)
        renderView?.setAutoPlay(true)
        renderView?.setDataSource(aliyunLocalSource)
        renderView?.prepare()
    }

    /** 自动播放 */
    fun playSourceAuto(aliyunLocalSource: UrlSource?, auto: Boolean) {
        requestAudioFocus(mContext)
        renderView?.setAutoPlay(auto)
        renderView?.setDataSource(aliyunLocalSource)
        renderView?.prepare()
    }

    /** 暂停播放 */
    fun pausePlayback() {
        renderView?.pausePlayback()
    }

    /** 停止播放 */
    fun stopPlayback() {
        renderView?.stop()
        abandonAudioFocus()
    }

    /** 恢复播放 */
    fun resumePlayback() {
        renderView?.start()
    }

    /** 重新开始播放 */
    fun restartPlayback() {
        try {
            requestAudioFocus(mContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        renderView?.restart()
    }

    /** 释放播放资源 */
    fun release() {
        this.pausePlayback()
        renderView?.releaseView()
        abandonAudioFocus()
        // The callback is notified before renderView is cleared, so it still runs while the view
        // reference is set.
        callback?.onRelease()
        renderView = null
    }

    fun pauseIfCached(cache: Boolean) { if (cache) renderView?.pausePlayback() }

    /** 播放速度 */
    fun setSpeed(speed: Float?) { renderView?.setSpeed(speed ?: 1.0F) }

    /** 播放指定位置 */
    fun seekTo(pos: Long) { renderView?.seekTo(pos, IPlayer.SeekMode.Accurate) }

    /** 播放释放接口 */
    interface ReleaseCallback { fun onRelease() }

    /** 请求音频焦点 */
    fun requestAudioFocus(mContext: Context) {
        try {
            if (audioManager == null) {
                audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            if (focusListener == null) {
                focusListener = AudioFocusListener()
            }
            audioManager?.apply {
                // Focus is requested, as a transient gain, only when music is already active.
                // Otherwise no request is made.
                if (this.isMusicActive) {
                    this.requestAudioFocus(
                        focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /** 释放音频焦点 */
    fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(focusListener)
        // The listener is cleared so the next request creates a new one. audioManager is kept and
        // reused.
        focusListener = null
    }
}
