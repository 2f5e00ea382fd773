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
 * Every function here forwards to the provider held in LiveProviderHolder; none checks state, so
 * call order and error handling are up to that provider.
 */
fun authorize(callBack: AuthenticationResultCallback){
    LiveProviderHolder.provider.authorization(callBack)
}

fun changeScreen2( activity:Activity){
    LiveProviderHolder.provider.changeScreen(activity)
}


fun destroy(){
    LiveProviderHolder.provider.destory()
}

fun getFilter2():Boolean{
    return LiveProviderHolder.provider.filter
}


fun getMaxZoom2():Int{
    return LiveProviderHolder.provider.maxZoom
}

fun getMute2():Boolean{
    return LiveProviderHolder.provider.mute
}

//直播
fun getPlayAudio2() :Boolean{
    return LiveProviderHolder.provider.playAudio
}

fun getSplash2() :Boolean{
    return LiveProviderHolder.provider.splash
}

/**
 * push_stream is the publish address passed through unchanged to the provider.
 */
fun init2( context:Context,
           mCameraPreviewSurfaceView: GLSurfaceView,
           push_stream: String,
          mediaStreamingListener: StreamStateChangedListener,
          streamSessionListener: StreamSessionListener,
           isDebug:Boolean) {
    LiveProviderHolder.provider.init(
        context,
        mCameraPreviewSurfaceView,
        push_stream,
        mediaStreamingListener,
        streamSessionListener,
        isDebug
    )
}

/**
 * Meant for application start-up, before init2 or initScreen2.
 */
fun initOnApplication2( context:Context, userId:String) {
    LiveProviderHolder.provider.initOnApplication(context,userId)
}

/**
 * Sets up screen recording apart from camera streaming, which uses init2.
 */
fun initScreen2(
    mContext: Context,
    publishURL: String,
    width: Int,
    height: Int,
    mediaStreamingListener: StreamStateChangedListener,
    streamSessionListener: StreamSessionListener,
    isDebug: Boolean
) {
    LiveProviderHolder.provider.initScreen(mContext,publishURL,width,height,mediaStreamingListener,streamSessionListener,isDebug)
}
fun isMirror2():Boolean{
    return LiveProviderHolder.provider.isMirror
}

fun isScreenStreaming2():Boolean{
    return LiveProviderHolder.provider.isScreenStreaming
}

fun isZoomSupport2() : Boolean{
    return LiveProviderHolder.provider.isZoomSupport
}

fun pause2(){
    LiveProviderHolder.provider.pause()
}

fun pauseOrPlayAudio2(){
    LiveProviderHolder.provider.pauseOrPlayAudio()
}

fun resume2(){
    LiveProviderHolder.provider.resume()

}

//直播  录屏
fun screenStreamingRelease2(){
    LiveProviderHolder.provider.screenStreamingRelease()
}

/**
 * Progress is passed as pro out of max, so seekMusic2(30, 100) asks for 30% of the track.
 */
fun seekMusic2(pro: Int, max: Int){
    LiveProviderHolder.provider.seekMusic(pro,max)
}

fun setAudioFile2( file: String,  openPlayback: Boolean, audioMixListener: AudioMixListener  ){
    LiveProviderHolder.provider.setAudioFile(file,openPlayback,audioMixListener)
}


// 直播
fun setCurrentScreen( orientation: Int){
    // Forwards to the provider's setCurrenScreen, spelled that way.
    LiveProviderHolder.provider.setCurrenScreen(orientation)
}
fun setMirror2(isOpenMirror : Boolean){
    // Sets the mirror property directly; the provider decides when it takes effect.
    LiveProviderHolder.provider.isMirror=isOpenMirror
}

fun setPlayback2(){
    LiveProviderHolder.provider.setPlayback()
}

fun setVolume2(pro: Int){
    LiveProviderHolder.provider.setVolume(pro)
}

fun setZoomValue( value : Int){
    // Forwards to setZoomValued; getMaxZoom2 gives the upper bound and isZoomSupport2 whether zoom
    // applies at all.
    LiveProviderHolder.provider.setZoomValued(value)
}

fun singleTapUp2( e: MotionEvent?,  viewGroup: ViewGroup?,  view: View?){
    LiveProviderHolder.provider.singleTapUp(e,viewGroup,view)
}

//录屏
fun startScreenStreaming2(){
    LiveProviderHolder.provider.startScreenStreaming()
}

//直播
fun startStreaming2(){
    LiveProviderHolder.provider.startStreaming()
}

fun stopAudio2():Boolean{
    return LiveProviderHolder.provider.stopAudio()
}

fun stopPlayback2(){
    LiveProviderHolder.provider.stopPlayback()
}

fun stopScreenStreaming2(){
    LiveProviderHolder.provider.stopScreenStreaming()

}

fun stopStreaming2():Boolean{
    return LiveProviderHolder.provider.stopStreaming()
}

fun switchCamera2() {
    LiveProviderHolder.provider.switchCamera()
}

fun switchFilter2( isOpen: Boolean) {
    LiveProviderHolder.provider.switchFilter(isOpen)
}

fun switchMute2( isMuted: Boolean){
    LiveProviderHolder.provider.switchMute(isMuted)
}

fun switchSplash2( isSoild: Boolean) {
    LiveProviderHolder.provider.switchSplash(isSoild)
}

//录屏
fun updateScreenStreamingUrl2( publishURLFromServer: String){
    LiveProviderHolder.provider.updateScreenStreamingUrl(publishURLFromServer)
}

//直播
fun updateUrl2( publishURLFromServer: String):Boolean{
    return LiveProviderHolder.provider.updateUrl(publishURLFromServer)
}
