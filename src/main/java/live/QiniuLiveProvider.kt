/*
 * Adapts the Qiniu Pili streaming SDK to ILiveProvider, covering camera streaming and
 * screen-sharing streaming. Camera streaming runs through a MediaStreamingManager built in init
 * around a GLSurfaceView preview, and screen streaming runs through a ScreenStreamingManager built
 * in initScreen and kept in a companion field. The expected order is initOnApplication first, then
 * init or initScreen, then the start, stop and update calls. Most operations use safe calls, so
 * they do nothing before init. The exceptions are changeScreen and setCurrenScreen, which touch
 * the lateinit mProfile directly. The Boolean fields only record what was last requested, and the
 * camera choice persists in PreferenceHelper under "liveCamera".
 */
package live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Camera
import android.media.AudioFormat
import android.media.MediaCodec
import android.opengl.GLSurfaceView
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.cyrofen.base.live.ILiveProvider
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.StreamSessionListener
import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.cyrofen.livelib.StreamService
import com.qiniu.pili.droid.streaming.AVCodecType
import com.qiniu.pili.droid.streaming.AudioSourceCallback
import com.qiniu.pili.droid.streaming.CameraStreamingSetting
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting
import com.qiniu.pili.droid.streaming.PLAuthenticationResultCallback
import com.qiniu.pili.droid.streaming.ScreenSetting
import com.qiniu.pili.droid.streaming.ScreenStreamingManager
import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingEnv
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback
import com.qiniu.pili.droid.streaming.StreamingProfile
import com.qiniu.pili.droid.streaming.StreamingSessionListener
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback
import com.qiniu.pili.droid.streaming.microphone.AudioMixer
import com.qiniu.pili.droid.streaming.microphone.PLAudioMixListener
import com.miterix.utilslibrary.LogUtils
import preference.PreferenceHelper
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Each instance owns one camera manager, but all instances share one screen manager through the
 * companion object.
 */
class QiniuLiveProvider : ILiveProvider {

    /**
     * Set in init from the "liveCamera" preference (1 means front), and toggled by switchCamera.
     */
    private var isFrontCamera = false
    /**
     * Records the last value passed to switchSplash; it is never read back from the camera.
     */
    private var isSplash = false
    private var isMute = false
    /**
     * Fetched from the camera manager on the first setAudioFile call. Until then pauseOrPlayAudio,
     * seekMusic and setVolume do nothing, and stopAudio returns false.
     */
    private var audioMixer: AudioMixer? = null
    /**
     * Mirrors the Boolean that the mixer returned from its last play or pause.
     */
    private var isPlayAudio = false
    /**
     * Set to true as soon as the start thread is launched, so it can be true before the SDK has
     * actually started.
     */
    private var isScreenStreaming = false
    /**
     * Assigned only by initScreen; the foreground service start and stop depend on it.
     */
    private var mContext: Context? = null
    /**
     * Created once and reused, so stopService targets the same component that
     * startForegroundService started.
     */
    private var intent: Intent? = null
    /**
     * Public, and set to true in changeScreen. This class never clears it, and the provider
     * instance is handed to every StreamStateAdapter.
     */
    var orientationChanging = false
    private var isMirror = false
    /**
     * Starts as portrait; changeScreen flips it and setCurrenScreen sets it from the
     * configuration.
     */
    private var isVerticalScreen = true
    /**
     * Starts as true to match the beauty filter that init configures.
     */
    private var isFilterOpen = true
    /**
     * 直播推流
     */
    private lateinit var mCameraStreamingSetting: CameraStreamingSetting
    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mProfile: StreamingProfile
    private var mediaStreamingManager: MediaStreamingManager? = null

    /**
     * 屏幕共享
     */
    private lateinit var mScreenProfile: StreamingProfile

    /**
     * 鉴权
     */
    override fun authorization(callBack: AuthenticationResultCallback) {
        // The SDK's integer result is logged and passed to the caller unchanged.
        StreamingEnv.checkAuthentication(object : PLAuthenticationResultCallback {
            override fun onAuthorizationResult(result: Int) {
                LogUtils.log("===Authorized-1","$result")
                callBack.authenticationResult(result)
            }
        })
    }

    /**
     * 切换横竖屏模式
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun changeScreen(activity: Activity) {
        // Raised before the switch so that listeners can tell the coming stop and restart of the
        // activity apart from an ordinary stop.
        orientationChanging = true
        // Example: from portrait, the profile becomes LAND and is applied, streaming stops, and
        // the activity is asked for landscape; nothing here restarts streaming.
        if (isVerticalScreen) {
            isVerticalScreen = false
            mProfile.encodingOrientation = StreamingProfile.ENCODING_ORIENTATION.LAND
            mediaStreamingManager?.setStreamingProfile(mProfile)
            stopStreaming()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            isVerticalScreen = true
            mProfile.encodingOrientation = StreamingProfile.ENCODING_ORIENTATION.PORT
            mediaStreamingManager?.setStreamingProfile(mProfile)
            stopStreaming()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Called after the requested orientation is set, so the SDK re-reads the new orientation.
        mediaStreamingManager?.notifyActivityOrientationChanged()
    }

    /**
     * 释放推流
     */
    override fun destory() {
        try {
            // Any exception from the SDK's destroy is caught and dropped.
            mediaStreamingManager?.destroy()
        } catch (e: Exception) {
        }
    }

    /**
     * 相机焦距
     */
    override fun getMaxZoom(): Int {
        // Returns 0 when no camera manager exists.
        return mediaStreamingManager?.maxZoom ?: 0
    }

    /**
     * 获取闪光灯开启状态
     */
    override fun getSplash(): Boolean {
        return isSplash
    }

    /**
     * 获取镜像状态
     */
    override fun isMirror(): Boolean {
        return isMirror
    }

    /**
     * 获取美颜状态
     */
    override fun getFilter(): Boolean {
        return isFilterOpen
    }

    /**
     * 是否支持焦距变化
     */
    override fun isZoomSupport(): Boolean {
        return mediaStreamingManager?.isZoomSupported ?: false
    }

    /**
     * 获取静音状态
     */
    override fun getMute(): Boolean {
        return isMute
    }

    /**
     * 获取音乐播放状态
     */
    override fun getPlayAudio(): Boolean {
        return isPlayAudio
    }

    /**
     * 是否正在屏幕推流
     */
    override fun isScreenStreaming(): Boolean {
        return isScreenStreaming
    }

    /**
     * Builds the profile, the camera and microphone settings and the manager, then prepares them.
     * The whole body sits in one try, so a failure partway through can leave mProfile set while
     * the manager is null.
     */
    override fun init(mcontext: Context, mCameraPreviewSurfaceView: GLSurfaceView, publishURLFromServer: String, mStreamStateChangedListener: StreamStateChangedListener, mStreamSessionListener: StreamSessionListener, isDebug: Boolean) {
        try {
            val url= if (TextUtils.isEmpty(publishURLFromServer)) "srt://xxxx/xx/x" else  publishURLFromServer
            LogUtils.log("===",url)
            /**
             * 配置推流参数
             */
            mProfile = StreamingProfile().apply {
                // The setters chain on the same StreamingProfile; SRT is enabled to match the srt
                // scheme, and the bitrate adapts automatically.
                setVideoQuality(22)
                        .setAudioQuality(21)
                        .setEncodingSizeLevel(4)
                        .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                        .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                        .setSrtEnabled(true)
                        .setPublishUrl(url)
            }
            //默认是后置摄像头
            val targetCameraId:Int
            // A stored value of 1 selects camera id 1 and marks the front camera; any other value
            // selects id 0 and leaves isFrontCamera unchanged.
            if (PreferenceHelper.getInstance().getInt("liveCamera", 0) == 1) {
                isFrontCamera = true
                targetCameraId = 1
            } else {
                targetCameraId = 0
            }
            // Writes back 1 or 0 from isFrontCamera, so a stored value other than 0 or 1 is
            // normalised.
            PreferenceHelper.getInstance().putInt("liveCamera", if (isFrontCamera) 1 else 0)
            //是否使⽤七⽜美颜控制参数
            mCameraStreamingSetting = CameraStreamingSetting().apply {
                // The beauty filter is enabled here to match the initial isFrontCamera-independent
                // isFilterOpen value of true. Touch focus resets to continuous video focus after
                // 3000 ms.
                setCameraId(targetCameraId)
                        .setBuiltInFaceBeautyEnabled(true)
                        .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                        .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                        .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                        .setFocusMode("continuous-video")
                        .setContinuousFocusModeEnabled(true)
                        .setRecordingHint(false)
                        .setResetTouchFocusDelayInMs(3000)
            }

            //配置音频编码参数
            val microphoneStreamingSetting = MicrophoneStreamingSetting().apply {
                // Audio is captured from a stereo input.
                setChannelConfig(AudioFormat.CHANNEL_IN_STEREO)
            }

            // Uses the application context so the manager does not hold the activity, and encodes
            // both video and audio in software. The apply block returns the manager itself, so it
            // is never null here.
            mediaStreamingManager = MediaStreamingManager(mcontext.applicationContext, mCameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC).apply {
                setAutoRefreshOverlay(true)
                setNativeLoggingEnabled(isDebug)
                setStreamStatusCallback(object : StreamStatusCallback {
                    override fun notifyStreamStatusChanged(streamStatus: StreamingProfile.StreamStatus?) {

                    }
                })
                // The three failure states are only logged; every state, including those, then
                // goes to the caller through the adapter.
                setStreamingStateListener(object : StreamingStateChangedListener {
                    override fun onStateChanged(streamingState: StreamingState?, any: Any?) {
                        when (streamingState) {
                            StreamingState.AUDIO_RECORDING_FAIL -> {
                                LogUtils.log("qiniu","topproot1")
                            }
                            StreamingState.VIDEO_ENCODING_FAIL  -> {
                                LogUtils.log("qiniu","topproot2")
                            }
                            StreamingState.AUDIO_MIXING_FAIL  -> {
                                LogUtils.log("qiniu","topproot3")
                            }
                            else -> {

                            }
                        }
                        // A new adapter is built for each event and given this provider and the
                        // manager, so that it can act on them.
                        StreamStateAdapter(mStreamStateChangedListener, this@QiniuLiveProvider, this@apply).onStateChanged(streamingState, any)
                    }
                })
                // Session events such as restarts are translated for the caller's
                // StreamSessionListener.
                setStreamingSessionListener(SessionListenerAdapter(mStreamSessionListener))
                setAudioSourceCallback(object : AudioSourceCallback {
                    override fun onAudioSourceAvailable(buffer: ByteBuffer?, size: Int, ts: Long, end: Boolean) {

                    }
                })
                setStreamingPreviewCallback(object : StreamingPreviewCallback {
                    override fun onPreviewFrame(bytes: ByteArray?, width: Int, height: Int, rotation: Int, fmt: Int, timestampNs: Long): Int {
                        return 0
                    }
                })
                setSurfaceTextureCallback(object : SurfaceTextureCallback {
                    override fun onSurfaceCreated() {

                    }

                    override fun onSurfaceChanged(width: Int, height: Int) {

                    }

                    override fun onSurfaceDestroyed() {

                    }

                    override fun onDrawFrame(texId: Int, texWidth: Int, texHeight: Int, timestampNs: Long): Int {
                        return 0
                    }

                })
                // Camera errors go to the companion handler together with the context passed to
                // init.
                setCameraErrorCallback { errorCode, camera -> onCameraError(mcontext, errorCode, camera) }
            }!!
            // Prepares with the same profile object that changeScreen, setCurrenScreen and
            // updateUrl later mutate and re-apply.
            mediaStreamingManager?.prepare(mCameraStreamingSetting, microphoneStreamingSetting, mProfile)
        } catch (e: Exception) {
        }
    }

    /**
     * Must run before any manager is created. QoS reporting is switched off for the whole SDK.
     */
    override fun initOnApplication(context: Context, userId: String) {
        StreamingEnv.init(context, userId)
        StreamingEnv.setQoSEnabled(false)
    }

    /**
     * Unlike init, this is not wrapped in try, so SDK exceptions reach the caller. It replaces the
     * shared companion manager, so a later call on any instance overrides an earlier one.
     */
    override fun initScreen(mContext: Context, publishURLFromServer: String, width: Int, height: Int, mStreamStateChangedListener: StreamStateChangedListener, mStreamSessionListener: StreamSessionListener, isDebug: Boolean) {
        val url= if (TextUtils.isEmpty(publishURLFromServer)) "srt://xxxx/xx/x" else  publishURLFromServer
        this.mContext = mContext

        // The encoding size follows the requested width and height, and the same empty-URL
        // fallback as init applies.
        mScreenProfile = StreamingProfile().apply {
            setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setPreferredVideoEncodingSize(width, height)
                    .setSrtEnabled(true)
                    .setPublishUrl(url)
        }

        val screenSetting = ScreenSetting().apply {
            setSize(width, height)
            setDpi(1)
        }

        screenStreamingManager = ScreenStreamingManager().apply {
            setStreamingStateListener(object : StreamingStateChangedListener {
                override fun onStateChanged(streamingState: StreamingState?, any: Any?) {
                    // A new ExtStreamStateAdapter forwards each state change; it is not given the
                    // provider or the manager.
                    ExtStreamStateAdapter(mStreamStateChangedListener).onStateChanged(streamingState, any)
                }
            })
            setAudioSourceCallback(object : AudioSourceCallback {
                override fun onAudioSourceAvailable(buffer: ByteBuffer?, size: Int, ts: Long, end: Boolean) {

                }
            })
            setStreamingSessionListener(SessionListenerAdapter(mStreamSessionListener))
            // Prepared with no microphone setting. The status callback and native logging are set
            // afterwards, on the already prepared manager.
            prepare(mContext, screenSetting, null, mScreenProfile)
            setStreamStatusCallback(object : StreamStatusCallback {
                override fun notifyStreamStatusChanged(streamStatus: StreamingProfile.StreamStatus?) {

                }
            })
            setNativeLoggingEnabled(isDebug)
        }
    }

    /**
     * 暂停推流
     */
    override fun pause() {
        try {
            mediaStreamingManager?.pause()
        } catch (e: Exception) {
        }
    }

    /**
     * 暂停或播放音乐
     */
    override fun pauseOrPlayAudio() {
        // Example: while the mixer is running, a successful pause() returns true and isPlayAudio
        // becomes false. Otherwise isPlayAudio takes the result of play().
        audioMixer?.let {
            if (it.isRunning) {
                isPlayAudio = !it.pause()
            } else {
                isPlayAudio = it.play()
            }
        }
    }

    /**
     * 恢复推流
     */
    override fun resume() {
        try {
            mediaStreamingManager?.resume()
        } catch (e: Exception) {
        }
    }

    /**
     * 停止并释放屏幕直播
     */
    override fun screenStreamingRelease() {
        try {
            screenStreamingManager?.destroy()
        } catch (e: Exception) {
        }
    }

    /**
     * 跳到指定位置
     */
    override fun seekMusic(pro: Int, max: Int) {
        // Seeks to the fraction pro/max in float arithmetic, e.g. 30 of 120 gives 0.25. A max of 0
        // yields Infinity or NaN rather than an exception.
        audioMixer?.seek(pro * 1.0f / max)
    }

    /**
     * 音乐播放器
     */
    override fun setAudioFile(filePath: String, openPlayback: Boolean, audioMixListener: AudioMixListener) {
        // The mixer is fetched only while it is null, so a listener passed on a later call is
        // ignored. If the manager is missing, the next call tries again.
        if (audioMixer == null) {
            setAudioMixListener(audioMixListener)
        }
        if (openPlayback) {
            // Playback starts before the file is set.
            mediaStreamingManager?.startPlayback()
        }
        try {
            // An IOException from loading the file is dropped, so the previous file, if any, stays
            // in place.
            audioMixer?.setFile(filePath, true)
        } catch (ignored: IOException) {
        }
    }

    /**
     * 设置推流方向
     */
    override fun setCurrenScreen(orientation: Int) {
        // Only ORIENTATION_PORTRAIT selects portrait; any other value is treated as landscape.
        // Unlike changeScreen, this neither stops streaming nor changes the activity.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            isVerticalScreen = true
            mProfile.encodingOrientation = StreamingProfile.ENCODING_ORIENTATION.PORT
            mediaStreamingManager?.setStreamingProfile(mProfile)
        } else {
            isVerticalScreen = false
            mProfile.encodingOrientation = StreamingProfile.ENCODING_ORIENTATION.LAND
            mediaStreamingManager?.setStreamingProfile(mProfile)
        }
        mediaStreamingManager?.notifyActivityOrientationChanged()
    }

    /**
     * 切换镜像
     */
    override fun setMirror(isMirror: Boolean) {
        // The flag, the preview and the encoded stream are always mirrored together.
        this.isMirror = isMirror
        mediaStreamingManager?.setPreviewMirror(isMirror)
        mediaStreamingManager?.setEncodingMirror(isMirror)
    }

    /**
     * 音乐播放器重播
     */
    override fun setPlayback() {
        // Restarting means a stop followed by a start.
        try {
            mediaStreamingManager?.stopPlayback()
            mediaStreamingManager?.startPlayback()
        } catch (ignored: IOException) {
        }
    }

    /**
     * 设置音量
     */
    override fun setVolume(pro: Int) {
        // The first volume stays at 1.0, and pro is read as a percentage, e.g. 50 gives 0.5 for
        // the second.
        audioMixer?.setVolume(1.0f, 1.0f * pro / 100)
    }

    /**
     * 相机焦距改变
     */
    override fun setZoomValued(zoomValue: Int) {
        mediaStreamingManager?.setZoomValue(zoomValue)
    }

    /**
     * 点击对焦
     */
    override fun singleTapUp(event: MotionEvent?, viewGroup: ViewGroup?, view: View?) {
        // The indicator views are registered before the tap, so the focus indicator is drawn where
        // the tap lands.
        mediaStreamingManager?.setFocusAreaIndicator(viewGroup, view);
        // Float coordinates are truncated to Int; a null event focuses at (0, 0).
        mediaStreamingManager?.doSingleTapUp(event?.getX()?.toInt() ?: 0, event?.getY()?.toInt()?:0)
    }

    /**
     * 开始推流
     */
    @SuppressLint("NewApi")
    override fun startScreenStreaming() {
        // Needs initScreen to have set mContext. startForegroundService is an API 26 method, hence
        // the lint suppression.
        try {
            LogUtils.log("===","startScreenStreaming")
            if (intent == null) {
                intent = Intent(mContext, StreamService::class.java)
            }
            mContext?.startForegroundService(intent)
            // The SDK start runs off the calling thread, and its result is not observed.
            Thread(Runnable { startScreen() }).start()
            isScreenStreaming = true
        } catch (e: Exception) {
        }
    }

    /**
     * 开始推流
     */
    override fun startStreaming() {
        // Starts camera streaming on a new thread; the Boolean result of startStreaming is
        // discarded.
        Thread(Runnable { startMediaStreaming(this) }).start()
    }

    /**
     * 停止音乐
     */
    override fun stopAudio(): Boolean {
        // Returns false when no mixer exists.
        return audioMixer?.stop() ?: false
    }

    /**
     * 停止播放音乐
     */
    override fun stopPlayback() {
        try {
            mediaStreamingManager?.stopPlayback()
        } catch (ignored: IOException) {
        }
    }

    /**
     * 停止推流
     */
    override fun stopScreenStreaming() {
        // Stops the foreground service before stopping the shared screen manager, then clears the
        // flag.
        try {
            if (intent != null) {
                mContext?.stopService(intent)
            }
            screenStreamingManager?.stopStreaming()
            isScreenStreaming = false
        } catch (e: Exception) {
        }
    }

    /**
     * 停止推流
     */
    override fun stopStreaming(): Boolean {
        // Returns false when no camera manager exists.
        return mediaStreamingManager?.stopStreaming() ?: false
    }

    /**
     * 切换摄像头
     */
    override fun switchCamera() {
        // Toggles between front and back and persists the new choice so that the next init opens
        // the same camera.
        val id: CameraStreamingSetting.CAMERA_FACING_ID
        if (isFrontCamera) {
            isFrontCamera = false
            id = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
        } else {
            isFrontCamera = true
            id = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
        }
        mediaStreamingManager?.switchCamera(id)
        PreferenceHelper.getInstance().putInt("liveCamera", if (isFrontCamera) 1 else 0)
    }

    /**
     * 美颜
     */
    override fun switchFilter(isOpen: Boolean) {
        // Switches between the beauty filter and no filter.
        this.isFilterOpen = isOpen
        if (isOpen) {
            mediaStreamingManager?.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
        } else {
            mediaStreamingManager?.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE)
        }
    }

    /**
     * 静音
     */
    override fun switchMute(isMute: Boolean) {
        this.isMute = isMute
        mediaStreamingManager?.mute(isMute)
    }

    /**
     * 闪光灯
     */
    override fun switchSplash(isOpen: Boolean) {
        // The flag is updated even when there is no manager to switch the light.
        isSplash = isOpen
        if (isOpen) {
            mediaStreamingManager?.turnLightOn()
        } else {
            mediaStreamingManager?.turnLightOff()
        }
    }

    /**
     * 更换推流地址
     */
    override fun updateScreenStreamingUrl(publishURLFromServer: String) {
        // Stops the stream and applies the new URL, but does not restart the stream. An empty URL
        // is applied as given, without the fallback that init and initScreen use.
        try {
            screenStreamingManager?.stopStreaming()
            mScreenProfile.setPublishUrl(publishURLFromServer)
            screenStreamingManager?.setStreamingProfile(mScreenProfile)
        } catch (e: Exception) {
        }
    }

    /**
     * 更新推流地址
     */
    override fun updateUrl(publishURLFromServer: String): Boolean {
        // Returns the result of the restart. It returns false when there is no manager or when any
        // step throws, including when mProfile was never initialised.
        return try {
            mediaStreamingManager?.stopStreaming()
            mProfile.setPublishUrl(publishURLFromServer)
            mediaStreamingManager?.setStreamingProfile(mProfile)
            mediaStreamingManager?.startStreaming() ?: false
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Binds the caller's listener, through an adapter, to the mixer owned by the camera manager.
     */
    private fun setAudioMixListener(audioMixListener: AudioMixListener) {
        audioMixer = mediaStreamingManager?.audioMixer
        audioMixer?.setOnAudioMixListener(AudioMixListenerAdapter(audioMixListener))
    }

    /**屏幕共享推流**/
    companion object {
        /**
         * Exposed as a plain static field so that Java code can reach the shared screen manager.
         */
        @JvmField
        var screenStreamingManager: ScreenStreamingManager? = null
        /**
         * A JVM static entry point that starts screen streaming on whatever screen manager is
         * current.
         */
        @JvmStatic
        fun startScreen() {
            startScreenManager()
        }

        /**
         * Receives the instance explicitly because companion code cannot reach the instance's
         * private manager any other way.
         */
        private fun startMediaStreaming(streamerInstance: QiniuLiveProvider) {
            val streamingManager = streamerInstance.mediaStreamingManager
            streamingManager?.let {
                it.startStreaming()
            }
        }

        /**
         * Only error code 2 produces a message, a long Toast saying the camera is occupied by
         * another app; every other code is ignored.
         */
        private fun onCameraError(context: Context?, errorCode: Int, camera: Camera?) {
            when (errorCode) {
                2 -> Toast.makeText(context, "摄像头已被其他应用占用", Toast.LENGTH_LONG).show()
            }
        }

        /**
         * Does nothing until initScreen has created the screen manager.
         */
        private fun startScreenManager() {
            screenStreamingManager?.startStreaming()
        }
    }
}
