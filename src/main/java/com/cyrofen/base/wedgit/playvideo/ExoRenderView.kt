/*
 * Hosts a Media3 ExoPlayer inside a FrameLayout through a PlayerView with its controls hidden, and
 * relays player events to a single RenderListener. Construction only builds a cache-backed HTTP
 * data source factory. Player controls do nothing until initPlayer has created the player and the
 * view bound to it. Network sources become progressive media sources read through the cache, while
 * local paths go in as plain media items. While playback is running, a main-thread runnable
 * reports position, duration and buffered position every 500 ms.
 */
package com.cyrofen.base.wedgit.playvideo

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import player.CacheHolder
import java.io.File

@SuppressLint("UnsafeOptInUsageError")
class ExoRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Only onBufferChanged has no default body, so implementers must supply at least that
     * callback.
     */
    interface RenderListener {
        fun onBufferChanged(isBuffer: Boolean)
        fun onCompletion() {}
        fun onError(error: PlaybackException) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPrepared() {}
        fun onReplay() {}
        fun onSeekChanged(position: Long, duration: Long, buffered: Long) {}
        fun onVideoSizeChanged(width: Int, height: Int) {}
    }

    /**
     * Supplies empty bodies for every callback, so a subclass overrides only the events it cares
     * about.
     */
    open class DefaultRenderListener : RenderListener {
        override fun onBufferChanged(isBuffer: Boolean) {}
        override fun onVideoSizeChanged(width: Int, height: Int) {}
    }

    enum class ScaleType {
        FIT,
        FILL,
        CENTER_CROP
    }

    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var playerListener: Player.Listener? = null

    private var cacheFactory: DataSource.Factory? = null
    private var renderListener: RenderListener? = null

    /**
     * Bound to the main looper, so seekUpdater and its listener callbacks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val seekUpdater = object : Runnable {
        override fun run() {
            player?.let {
                val position = it.currentPosition
                val duration = it.duration
                val buffered = it.bufferedPosition
                renderListener?.onSeekChanged(position, duration, buffered)
            }
            // Reschedules itself even when player is null; only stopSeekUpdates ends the loop.
            // Duration can be C.TIME_UNSET before the media length is known.
            handler.postDelayed(this, 500)
        }
    }

    init {
        setupCache(context)
    }

    /**
     * FLAG_IGNORE_CACHE_ON_ERROR makes a read fall back to the HTTP upstream after a cache error.
     * Calling this again replaces the factory used only by later setDataSource calls.
     */
    fun setupCache(context: Context) {
        val simpleCache = CacheHolder.getOrCreateCache(context)
        cacheFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    fun initPlayer() {
        player = ExoPlayer.Builder(context).build().apply {
            addAnalyticsListener(object : AnalyticsListener {})
            addListener(object : Player.Listener {
                // STATE_BUFFERING maps to onBufferChanged(true), STATE_READY maps to false, and
                // STATE_ENDED maps to onCompletion. STATE_IDLE is ignored.
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        Player.STATE_BUFFERING -> renderListener?.onBufferChanged(true)
                        Player.STATE_READY -> renderListener?.onBufferChanged(false)
                        Player.STATE_ENDED -> renderListener?.onCompletion()
                        else -> {}
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    renderListener?.onIsPlayingChanged(isPlaying)
                    // Ties position ticks to actual playback, so pausing, buffering or ending
                    // stops the 500 ms reports.
                    if (isPlaying) startSeekUpdates() else stopSeekUpdates()
                }

                override fun onPlayerError(error: PlaybackException) {
                    renderListener?.onError(error)
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    renderListener?.onVideoSizeChanged(videoSize.width, videoSize.height)
                }

                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                    // An automatic transition also fires when REPEAT_MODE_ALL from setLoop wraps a
                    // single item back to its start, so onReplay marks each loop restart.
                    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                        // 新视频开始播放（自动）
                        renderListener?.onReplay()
                    }
                }

            })
        }

        // Must run after the player is built, because the new view binds to the player field.
        initPlayerView()
    }


    fun initPlayerView() {
        // Clears any earlier PlayerView, so repeated calls leave exactly one child.
        this.removeAllViews()
        playerView = PlayerView(context).apply {
            // With the controller off, the button flags below only matter if
            // setUseController(true) is called later.
            setUseController(false)
            setShowPreviousButton(false)
            setShowNextButton(false)
            setShowRewindButton(false)
            setShowFastForwardButton(false)
            setShowShuffleButton(false)
            setShowSubtitleButton(false)
            setShowMultiWindowTimeBar(false)
            setShowVrButton(false)
            player = this@ExoRenderView.player
        }
        addView(playerView)
    }

    fun play() = player?.play()
    fun pause() = player?.pause()
    fun stop() = player?.stop()
    fun prepare() = player?.prepare()
    fun release() = run {
        // Stops ticks first so the runnable no longer reads the player after release.
        stopSeekUpdates()
        player?.release()
    }

    fun setRenderListener(listener: RenderListener) {
        this.renderListener = listener
    }

    fun setDataSource(uri: Uri) {
        val mediaItem = MediaItem.fromUri(uri)
        // The plain HTTP factory is used only when cacheFactory is null, which cannot happen after
        // init has run.
        val mediaSource = cacheFactory?.let {
            ProgressiveMediaSource.Factory(it).createMediaSource(mediaItem)
        } ?: ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
    }

    fun setAutoPlay(auto: Boolean) {
        // When true, playback starts by itself once the prepared player is ready.
        player?.playWhenReady = auto
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun setDataSource(source: String) {
        if (source.startsWith("http")) {
            val mediaItem = MediaItem.fromUri(Uri.parse(source))
            val mediaSource = cacheFactory?.let {
                ProgressiveMediaSource.Factory(it)
            }?.createMediaSource(mediaItem)
                ?: ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
                    .createMediaSource(mediaItem)
            player?.setMediaSource(mediaSource)
        } else {
            val mediaItem = MediaItem.fromUri(
                if (source.startsWith("file://")) Uri.parse(source)
                else Uri.fromFile(File(source))
            )
            player?.setMediaItem(mediaItem)
        }
    }

    /**
     * Builds the same cached progressive source as setDataSource(Uri), after parsing the string.
     */
    fun setLiveDataSource(source: String) {
        val mediaItem = MediaItem.fromUri(Uri.parse(source))
        val mediaSource = cacheFactory?.let {
            ProgressiveMediaSource.Factory(it).createMediaSource(mediaItem)
        } ?: ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
    }

    fun setLoop(loop: Boolean) {
        player?.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    fun setMute(mute: Boolean) {
        // Overwrites any level set by setVolume. Unmuting restores 1, not the previous level.
        player?.volume = if (mute) 0f else 1f
    }

    fun setScaleType(type: ScaleType) {
        when (type) {
            ScaleType.FIT -> playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            ScaleType.FILL -> playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            ScaleType.CENTER_CROP -> playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }

    fun setSpeed(speed: Float) {
        // The single-argument PlaybackParameters keeps pitch at 1.
        player?.playbackParameters = PlaybackParameters(speed)
    }

    fun setUseController(useController: Boolean) {
        playerView?.useController = useController
    }

    fun setVolume(volume: Float) {
        player?.volume = volume
    }

    /**
     * Returns 0 when there is no player.
     */
    fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    fun getDuration(): Long = player?.duration ?: 0L

    internal fun getPlayer(): ExoPlayer? = player

    fun getVideoFormat(): Format? = player?.videoFormat

    /**
     * Returns 0f with no player, which cannot be told apart from muted.
     */
    fun getVolume(): Float = player?.volume ?: 0f

    fun seekTo(pos: Long) {
        player?.seekTo(pos)
    }

    fun startSeekUpdates() {
        // post runs the first tick immediately, and each tick then re-posts itself.
        handler.post(seekUpdater)
    }

    fun stopSeekUpdates() {
        // Removes every pending post of seekUpdater.
        handler.removeCallbacks(seekUpdater)
    }
}
