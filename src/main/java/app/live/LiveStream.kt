/*
 * Exposes the live-streaming provider as top-level functions. Each function fetches the provider
 * from LiveProviderHolder at call time and passes its arguments and result through unchanged. Two
 * flows share that provider: camera streaming and screen recording. Camera streaming is set up by
 * init with a GLSurfaceView and driven by startStreaming, stopStreaming and updateUrl. Screen
 * recording is set up by initScreen and driven by startScreenStreaming, stopScreenStreaming,
 * updateScreenStreamingUrl and screenStreamingRelease. This file holds no state and checks no call
 * order, so calling a function before its setup goes straight to the provider.
 */
package app.live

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
import live.provider.LiveProviderHolder

/**
 * The authorization outcome arrives through callBack, not as a return value.
 */
fun authorize(callBack: AuthenticationResultCallback){
    LiveProviderHolder.getLiveProvider().authorization(callBack)
}

fun changeScreen( activity:Activity){
    LiveProviderHolder.getLiveProvider().changeScreen(activity)
}


fun destroy(){
    // Forwards to the provider method spelled destory.
    LiveProviderHolder.getLiveProvider().destory()
}

fun getFilter():Boolean{
    return LiveProviderHolder.getLiveProvider().getFilter()
}


fun getMaxZoom():Int{
    return LiveProviderHolder.getLiveProvider().getMaxZoom()
}

fun getMute():Boolean{
    return LiveProviderHolder.getLiveProvider().getMute()
}

//直播
fun getPlayAudio() :Boolean{
    return LiveProviderHolder.getLiveProvider().getPlayAudio()
}

fun getSplash() :Boolean{
    return LiveProviderHolder.getLiveProvider().getSplash()
}

fun init( context:Context,
           mCameraPreviewSurfaceView: GLSurfaceView,
           push_stream: String,
          mediaStreamingListener: StreamStateChangedListener,
          streamSessionListener: StreamSessionListener,
           isDebug:Boolean) {
    // Binds the camera preview surface and the push_stream publish address, which updateUrl can
    // later replace.
    LiveProviderHolder.getLiveProvider().init(
        context,
        mCameraPreviewSurfaceView,
        push_stream,
        mediaStreamingListener,
        streamSessionListener,
        isDebug
    )
}

/**
 * Meant for application start-up, before init or initScreen.
 */
fun initOnApplication( context:Context, userId:String) {
    LiveProviderHolder.getLiveProvider().initOnApplication(context,userId)
}

/**
 * Sets up screen recording apart from camera streaming, which uses init.
 */
fun initScreen(
    mContext: Context,
    publishURL: String,
    width: Int,
    height: Int,
    mediaStreamingListener: StreamStateChangedListener,
    streamSessionListener: StreamSessionListener,
    isDebug: Boolean
) {
    LiveProviderHolder.getLiveProvider().initScreen(mContext,publishURL,width,height,mediaStreamingListener,streamSessionListener,isDebug)
}
fun isMirror():Boolean{
    return LiveProviderHolder.getLiveProvider().isMirror()
}

fun isScreenStreaming():Boolean{
    return LiveProviderHolder.getLiveProvider().isScreenStreaming()
}

fun isZoomSupport() : Boolean{
    return LiveProviderHolder.getLiveProvider().isZoomSupport()
}

fun pause(){
    LiveProviderHolder.getLiveProvider().pause()
}

fun pauseOrPlayAudio(){
    LiveProviderHolder.getLiveProvider().pauseOrPlayAudio()
}

fun resume(){
    LiveProviderHolder.getLiveProvider().resume()

}

//直播  录屏
fun screenStreamingRelease(){
    LiveProviderHolder.getLiveProvider().screenStreamingRelease()
}

/**
 * Progress is passed as pro out of max, so seekMusic(30, 100) asks for 30% of the track.
 */
fun seekMusic(pro: Int, max: Int){
    LiveProviderHolder.getLiveProvider().seekMusic(pro,max)
}

/**
 * The file path, the openPlayback flag and the mix listener go through untouched, and mix events
 * come back through audioMixListener.
 */
fun setAudioFile( file: String,  openPlayback: Boolean, audioMixListener: AudioMixListener  ){
    LiveProviderHolder.getLiveProvider().setAudioFile(file,openPlayback,audioMixListener)
}


// 直播
fun setCurrentScreen( orientation: Int){
    // Forwards to the provider method spelled setCurrenScreen.
    LiveProviderHolder.getLiveProvider().setCurrenScreen(orientation)
}
fun setMirror(isOpenMirror : Boolean){
    LiveProviderHolder.getLiveProvider().setMirror(isOpenMirror)
}

fun setPlayback(){
    LiveProviderHolder.getLiveProvider().setPlayback()
}

fun setVolume(pro: Int){
    // pro is an Int handed over as is, unlike AudioPlayer.setVolume, which takes a Float for both
    // channels.
    LiveProviderHolder.getLiveProvider().setVolume(pro)
}

fun setZoomValue( value : Int){
    // Forwards to setZoomValued; getMaxZoom gives the upper bound and isZoomSupport whether zoom
    // applies at all.
    LiveProviderHolder.getLiveProvider().setZoomValued(value)
}

fun singleTapUp( e: MotionEvent?,  viewGroup: ViewGroup?,  view: View?){
    // Any of the three arguments may be null, and nulls are passed on unchanged.
    LiveProviderHolder.getLiveProvider().singleTapUp(e,viewGroup,view)
}

//录屏
fun startScreenStreaming(){
    LiveProviderHolder.getLiveProvider().startScreenStreaming()
}

//直播
fun startStreaming(){
    LiveProviderHolder.getLiveProvider().startStreaming()
}

fun stopAudio():Boolean{
    return LiveProviderHolder.getLiveProvider().stopAudio()
}

fun stopPlayback(){
    LiveProviderHolder.getLiveProvider().stopPlayback()
}

fun stopScreenStreaming(){
    LiveProviderHolder.getLiveProvider().stopScreenStreaming()

}

/**
 * stopStreaming, stopAudio and updateUrl return the provider's Boolean without interpreting it.
 */
fun stopStreaming():Boolean{
    return LiveProviderHolder.getLiveProvider().stopStreaming()
}

fun switchCamera() {
    LiveProviderHolder.getLiveProvider().switchCamera()
}

fun switchFilter( isOpen: Boolean) {
    LiveProviderHolder.getLiveProvider().switchFilter(isOpen)
}

fun switchMute( isMuted: Boolean){
    LiveProviderHolder.getLiveProvider().switchMute(isMuted)
}

/**
 * isSoild is forwarded unchanged to switchSplash.
 */
fun switchSplash( isSoild: Boolean) {
    LiveProviderHolder.getLiveProvider().switchSplash(isSoild)
}

//录屏
fun updateScreenStreamingUrl( publishURLFromServer: String){
    // Replaces the screen-recording publish address, separate from updateUrl, which serves camera
    // streaming.
    LiveProviderHolder.getLiveProvider().updateScreenStreamingUrl(publishURLFromServer)
}

//直播
fun updateUrl( publishURLFromServer: String):Boolean{
    return LiveProviderHolder.getLiveProvider().updateUrl(publishURLFromServer)
}
