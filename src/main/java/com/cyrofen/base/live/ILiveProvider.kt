/*
 * Declares a push-streaming contract with two modes: camera streaming set up by init with a
 * GLSurfaceView preview, and screen streaming set up by initScreen. Both modes share audio mixing,
 * camera and effect toggles. initOnApplication runs at application start before either init call.
 * Lifecycle calls such as pause, resume and stopStreaming follow the page, and destory ends
 * everything from onDestroy.
 */
package com.cyrofen.base.live

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.StreamSessionListener
import com.cyrofen.base.live.listener.StreamStateChangedListener

interface ILiveProvider {
    //在Application调用，初始化StreamingEnv库，和七牛账号相关的
    fun initOnApplication(context: Context,userId:String)

    /**
     * The preview renders into the given GLSurfaceView and is pushed to the server URL, while
     * state and session events go to the two listeners.
     */
    fun init(context: Context, mCameraPreviewSurfaceView: GLSurfaceView, publishURLFromServer: String, mStreamStateChangedListener: StreamStateChangedListener, mStreamSessionListener: StreamSessionListener, isDebug: Boolean)

    fun authorization(callBack: AuthenticationResultCallback)

    /**
     * Screen-capture counterpart of init, taking explicit width and height instead of a preview
     * surface.
     */
    fun initScreen(mContext: Context, publishURL: String, width: Int, height: Int, mediaStreamingListener: StreamStateChangedListener, streamSessionListener: StreamSessionListener, isDebug: Boolean)

    //部分方法，业务层需要修改，比如屏幕方向改变时，七牛需要重新初始化一次
    fun changeScreen(activity: Activity)

    fun pause()

    fun resume()

    fun isScreenStreaming(): Boolean

    fun updateScreenStreamingUrl(publishURL: String)

    fun startScreenStreaming()


    fun startStreaming()

    //麦克风切换、音效设置、UI 上对视频流开销方面、硬编方面、Stream 信息监控 目前先不加

    fun setAudioFile(filePath: String, openPlayback: Boolean, audioMixListener: AudioMixListener)

    fun pauseOrPlayAudio()

    fun stopAudio(): Boolean

    fun setPlayback()

    fun stopPlayback()

    fun seekMusic(pro: Int, max: Int)

    fun setVolume(pro: Int)

    fun switchCamera()

    fun isMirror(): Boolean

    fun setMirror(isOpenMirror: Boolean)

    fun switchMute(isMute: Boolean)

    fun switchSplash(isOpen: Boolean)

    fun getSplash(): Boolean

    fun switchFilter(isOpen: Boolean)

    fun getFilter(): Boolean

    fun isZoomSupport(): Boolean

    fun getMaxZoom(): Int

    fun setZoomValued(zoomValued: Int)

    fun getMute(): Boolean

    fun getPlayAudio(): Boolean

    //在stop或者resume时调用
    fun stopStreaming(): Boolean

    fun setCurrenScreen(orientation: Int)

   /**
    * Unlike updateScreenStreamingUrl, this one returns a Boolean, so callers can tell whether the
    * camera stream accepted the new URL.
    */
   fun updateUrl(publishURLFromServer: String): Boolean

    fun stopScreenStreaming()

    fun screenStreamingRelease()

   //在Activity的onDestroy()中调用这个方法
    fun destory()

       fun singleTapUp(e: MotionEvent?, viewGroup: ViewGroup?, view: View?)

}
