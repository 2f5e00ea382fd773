/*
 * Plays one video full screen from a path in the launching intent, with an optional cover image, a
 * seek bar with a time label, tap-to-pause and a button that toggles orientation. init reads the
 * extras, wires the listeners and render callbacks, then attaches the view to PlayMedia3Util and
 * starts playback. The render callbacks keep the seek bar's max and progress in step with the
 * player, while the seek bar writes back to the player only during a user drag. The player is
 * reached through PlayMedia3Util's object, so the lifecycle methods resume, stop and release it
 * there. startDownload is a second route that fetches the file first and then plays the local
 * path.
 */
package com.zallalix.forum.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.SeekBar
import android.widget.Toast
import androidx.media3.common.PlaybackException
import app.util.date.DateUtils
import com.zallalix.forum.MyApplication
import com.zallalix.forum.databinding.ActivityVideoPlayFullscreenBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import app.download2.DownloadCallback
import com.cyrofen.base.wedgit.dialog.videodownload.VideoDownloader
import com.cyrofen.base.wedgit.playvideo.ExoRenderView
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.StringUtils
import imageloader.ImageLoader
import okhttp3.Call

class VideoFullScreenActivity : BaseActivity() {
    companion object{
        /**
         * 封面路径
         */
        const val COVER_PATH = "cover_url"

        const val VIDEO_PATH = "video_path"

        const val VIDEO_WIDTH = "width"

        const val VIDEO_HEIGHT = "height"
        /**
         * 是否循环播放
         */
        const val LOOP = "no_loop"
        /**
         * 是否需要静音
         */
        const val MUTE = "need_mute"
    }
    private var videoPath: String? = null				// 视频路径
    private var coverUrl: String? = null				// 封面路径
    /**
     * Set in init from the LOOP extra: true when extras exist but the key is absent, false when
     * the intent has no extras at all.
     */
    private var noLoop = false						// 是否循环播放
    private var needMute = false					// 是否在播放时声音静音
    private var isBackInit = false					// 退出时是否需要重新初始化视频
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so that progress changes
     * made by code do not seek the player.
     */
    private var isSeeking = false					// 標記是否進行seek
    /**
     * Mirrors the last onIsPlayingChanged value; a single tap reads it to choose between stopping
     * and resuming.
     */
    private var isPlaying = false					// 標記是否在播放
    private var needBottomLayout = true				// 標記是否需要底部布局

    private val binding: ActivityVideoPlayFullscreenBinding           by binding()

    /** 触摸手势操作类
     */
    class GestureTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
        // Hands every event to the detector and returns its result, so the detector's onDown
        // answer decides whether the view keeps receiving the gesture.
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(event)
        }
    }

    private fun initListener() {
        this.binding.backVideoFullscreen.setOnClickListener {
            onBackClick(this, it)
        }
        this.binding.landVideoFullscreen.setOnClickListener {
            onOrientationClick(this, it)
        }
        // seek变化监听
        binding.seekVideoFullscreen.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for drags and for programmatic updates alike; the label is refreshed each time,
            // but seekTo is called only while isSeeking, so progress set from onSeekChanged or
            // onReplay does not move the player.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val curPos = DateUtils.formatTimestamp(progress.toLong(), "mm:ss")
                val totalDuration = DateUtils.formatTimestamp(
                    binding.videoviewVideoFullscreen.getDuration(),
                    "mm:ss"
                )
                binding.durationTvVideoFullscreen.text = "$curPos / $totalDuration"
                if (isSeeking) {
                    binding.videoviewVideoFullscreen.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The time label is visible only during a drag and is hidden again on release.
                isSeeking = true
                binding.durationTvVideoFullscreen.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeeking = false
                binding.durationTvVideoFullscreen.visibility = View.GONE
            }

        })
    }

    /**
     * From portrait it closes the activity; from landscape it only requests portrait, so leaving
     * from landscape takes two presses.
     */
    private fun onBackClick(activity: Activity, view: View) {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.finish()
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Toggles by the current configuration rather than by requestedOrientation; once a fixed
     * orientation is requested the screen stops following the sensor.
     */
    private fun onOrientationClick(activity: Activity, view: View) {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Shows the cover and a progress indicator, then downloads videoPath; on success the local
     * path replaces videoPath and playback starts, and on failure the activity finishes.
     */
    private fun startDownload() {
        if (!StringUtils.isEmpty(coverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            coverUrl?.let {
                ImageLoader.loadUrl(
                    binding.coverVideoFullscreen,
                    it
                )
            }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }
        binding.progressVideoFullscreen.visibility = View.VISIBLE

        VideoDownloader.getInstance().download(
            videoPath,
            object : DownloadCallback() {
                override fun onCancel() {

                }

                override fun onStartDownload(call: Call) {

                }

                override fun onDownloadProgress(
                    bytesRead: Long,
                    contentLength: Long,
                    done: Boolean
                ) {
                    // The update is posted to the view so that it runs on the main thread.
                    binding.progressVideoFullscreen.post(Runnable {
                        setProgressValue(
                            this@VideoFullScreenActivity,
                            bytesRead,
                            contentLength
                        )
                    })

                }

                override fun onDownloadSuccess(path: String) {
                    // Replaced before startPlaying reads it, so the player opens the downloaded
                    // file instead of the remote path.
                    videoPath = path
                    runOnUiThread(Runnable { startPlaying(this@VideoFullScreenActivity) })

                }

                override fun onDownloadFailure(msg: String) {
                    this@VideoFullScreenActivity.finish()
                }
            })
    }

    /**
     * Progress is a fraction, e.g. 512 of 2048 bytes gives 0.25; with a totalSize of zero the
     * float division yields infinity or NaN instead of throwing.
     */
    private fun setProgressValue(activity: VideoFullScreenActivity, downloadSize: Long, totalSize: Long) {
        val binding = activity.binding
        binding.progressVideoFullscreen.progress = downloadSize.toFloat() / totalSize.toFloat()
    }

    /**
     * Repeats the attach, play and resume order used in init, then hides the download progress
     * indicator.
     */
    private fun startPlaying(activity: VideoFullScreenActivity) {
        PlayMedia3Util.attachView(
            activity.binding.videoviewVideoFullscreen, ExoRenderView.ScaleType.FIT,
            noLoop
        )
        PlayMedia3Util.playUrl(videoPath ?: "")
        PlayMedia3Util.resume()
        activity.binding.progressVideoFullscreen.visibility = View.GONE
    }

    private fun setupPlayer() {
        binding.videoviewVideoFullscreen.setRenderListener(object : ExoRenderView.DefaultRenderListener() {
            override fun onPrepared() {
                super.onPrepared()
            }

            override fun onReplay() {
                super.onReplay()
                // Resets the bar on replay; because isSeeking is false here, this does not seek.
                binding.seekVideoFullscreen.progress = 0
            }

            override fun onCompletion() {
                super.onCompletion()
                // Shows the play icon at the end so that a tap can restart playback through
                // onSingleTapConfirmed.
                binding.ivPlayVideoFullscreen.visibility = View.VISIBLE
            }

            override fun onError(error: PlaybackException) {
                super.onError(error)
                Toast.makeText(
                    mContext,
                    "播放出错，错误码 ${error.errorCode}",
                    Toast.LENGTH_SHORT
                ).show()

            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                this@VideoFullScreenActivity.isPlaying = isPlaying
                when(isPlaying) {
                    true -> {
                        binding.coverVideoFullscreen.visibility = View.INVISIBLE
                        // The seek bar's max is reset to getDuration each time playback starts, so
                        // progress values and the duration share one scale.
                        binding.seekVideoFullscreen.max = binding.videoviewVideoFullscreen.getDuration().toInt()
                    }
                    false -> {}
                }

            }

            private fun hideCoverOf(activity: VideoFullScreenActivity) {
                val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
                alphaAnimation.let {
                    it.duration = 500
                    binding.coverVideoFullscreen.startAnimation(it)
                    binding.coverVideoFullscreen.visibility = View.INVISIBLE
                }

            }

            override fun onSeekChanged(position: Long, duration: Long, buffered: Long) {
                super.onSeekChanged(position, duration, buffered)
                // Progress only moves forward: with the bar at 5000, a reported position of 3000
                // leaves it unchanged.
                if (position.toInt() > binding.seekVideoFullscreen.progress) {
                    binding.seekVideoFullscreen.progress = position.toInt()
                }
            }
        })

        // Muting is applied once, at setup.
        if (needMute) {
            binding.videoviewVideoFullscreen.setMute(true)
        }

        binding.videoviewVideoFullscreen.setOnTouchListener(GestureTouchListener(
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown lets GestureDetector see the rest of the gesture and
                // report single taps.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

                    // Uses the flag kept by onIsPlayingChanged rather than querying the player.
                    if (isPlaying) {

                        PlayMedia3Util.stop()

                        // 如果当前在播放,处理停下来的样式
                        binding.ivPlayVideoFullscreen.visibility = View.VISIBLE

                    } else {

                        // Rewinds only when noLoop is false and the bar sits exactly at the
                        // duration, e.g. 30000 of 30000; any other value resumes from the current
                        // position.
                        if (!noLoop && binding.seekVideoFullscreen.progress == binding.videoviewVideoFullscreen.getDuration().toInt()) {
                            binding.seekVideoFullscreen.progress = 0
                            binding.videoviewVideoFullscreen.seekTo(0)
                        }

                        PlayMedia3Util.resume()

                        binding.ivPlayVideoFullscreen.visibility = View.GONE

                    }

                    return super.onSingleTapConfirmed(e)
                }
            })
        ))
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        videoPath = intent.extras?.getString(VIDEO_PATH)
        coverUrl = intent.extras?.getString(COVER_PATH)
        // With null extras the comparison with true gives false; with extras lacking the key, the
        // default true is used.
        noLoop = (intent.extras?.getBoolean(LOOP, true)) == true
        needMute = (intent.extras?.getBoolean(MUTE, false)) == true
        isBackInit = (intent.extras?.getBoolean("isBackInit", false)) == true
        // Shows the seek bar both when the key is absent and when there are no extras.
        needBottomLayout = intent.extras?.getBoolean("needBottomLayout", true) ?: true
        initListener()
        setupPlayer()
        if (!StringUtils.isEmpty(coverUrl)) {
            binding.coverVideoFullscreen.visibility = View.VISIBLE
            coverUrl?.let {
                ImageLoader.loadUrl(
                    binding.coverVideoFullscreen,
                    it
                )
            }
        } else {
            binding.coverVideoFullscreen.visibility = View.GONE
        }
        // The view is attached before the path is handed over and playback resumed; an empty
        // string is passed when no path was supplied.
        PlayMedia3Util.attachView(
            binding.videoviewVideoFullscreen, ExoRenderView.ScaleType.FIT,
            noLoop
        )
        PlayMedia3Util.playUrl(videoPath ?: "", true)
        PlayMedia3Util.resume()

        if (needBottomLayout) {
            binding.rlSeekVideoFullscreen.visibility = View.VISIBLE
        } else {
            binding.rlSeekVideoFullscreen.visibility = View.GONE
        }
    }

    /**
     * Closes directly, skipping the portrait-first step of the back button.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player after super, then, only when the intent asked for it, posts
        // "video_init" on the application bus.
        PlayMedia3Util.release()
        if  (isBackInit) {
            MyApplication.getBus().post("video_init")
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops on pause; onStart and onResume both call resume, so returning to the
        // screen restarts it.
        PlayMedia3Util.stop()
    }

    override fun onResume() {
        ActivityStackUtils.onResume(this)
        super.onResume()
        PlayMedia3Util.resume()
    }

    override fun onStart() {
        super.onStart()
        PlayMedia3Util.resume()
    }
}
