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
    LiveProviderHolder.getLiveProvider().authorization(callBack)
}

fun changeScreen2( activity:Activity){
    LiveProviderHolder.getLiveProvider().changeScreen(activity)
}


fun destroy(){
    LiveProviderHolder.getLiveProvider().destory()
}

fun getFilter2():Boolean{
    return LiveProviderHolder.getLiveProvider().getFilter()
}


fun getMaxZoom2():Int{
    return LiveProviderHolder.getLiveProvider().getMaxZoom()
}

fun getMute2():Boolean{
    return LiveProviderHolder.getLiveProvider().getMute()
}

//直播
fun getPlayAudio2() :Boolean{
    return LiveProviderHolder.getLiveProvider().getPlayAudio()
}

fun getSplash2() :Boolean{
    return LiveProviderHolder.getLiveProvider().getSplash()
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
 * Meant for application start-up, before init2 or initScreen2.
 */
fun initOnApplication2( context:Context, userId:String) {
    LiveProviderHolder.getLiveProvider().initOnApplication(context,userId)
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
    LiveProviderHolder.getLiveProvider().initScreen(mContext,publishURL,width,height,mediaStreamingListener,streamSessionListener,isDebug)
}
fun isMirror2():Boolean{
    return LiveProviderHolder.getLiveProvider().isMirror()
}

fun isScreenStreaming2():Boolean{
    return LiveProviderHolder.getLiveProvider().isScreenStreaming()
}

fun isZoomSupport2() : Boolean{
    return LiveProviderHolder.getLiveProvider().isZoomSupport()
}

fun pause2(){
    LiveProviderHolder.getLiveProvider().pause()
}

fun pauseOrPlayAudio2(){
    LiveProviderHolder.getLiveProvider().pauseOrPlayAudio()
}

fun resume2(){
    LiveProviderHolder.getLiveProvider().resume()

}

//直播  录屏
fun screenStreamingRelease2(){
    LiveProviderHolder.getLiveProvider().screenStreamingRelease()
}

/**
 * Progress is passed as pro out of max, so seekMusic2(30, 100) asks for 30% of the track.
 */
fun seekMusic2(pro: Int, max: Int){
    LiveProviderHolder.getLiveProvider().seekMusic(pro,max)
}

fun setAudioFile2( file: String,  openPlayback: Boolean, audioMixListener: AudioMixListener  ){
    LiveProviderHolder.getLiveProvider().setAudioFile(file,openPlayback,audioMixListener)
}


// 直播
fun setCurrentScreen( orientation: Int){
    // Forwards to the provider's setCurrenScreen, spelled that way.
    LiveProviderHolder.getLiveProvider().setCurrenScreen(orientation)
}
fun setMirror2(isOpenMirror : Boolean){
    // Sets the mirror property directly; the provider decides when it takes effect.
    LiveProviderHolder.getLiveProvider().setMirror(isOpenMirror)
}

fun setPlayback2(){
    LiveProviderHolder.getLiveProvider().setPlayback()
}

fun setVolume2(pro: Int){
    LiveProviderHolder.getLiveProvider().setVolume(pro)
}

fun setZoomValue( value : Int){
    // Forwards to setZoomValued; getMaxZoom2 gives the upper bound and isZoomSupport2 whether zoom
    // applies at all.
    LiveProviderHolder.getLiveProvider().setZoomValued(value)
}

fun singleTapUp2( e: MotionEvent?,  viewGroup: ViewGroup?,  view: View?){
    LiveProviderHolder.getLiveProvider().singleTapUp(e,viewGroup,view)
}

//录屏
fun startScreenStreaming2(){
    LiveProviderHolder.getLiveProvider().startScreenStreaming()
}

//直播
fun startStreaming2(){
    LiveProviderHolder.getLiveProvider().startStreaming()
}

fun stopAudio2():Boolean{
    return LiveProviderHolder.getLiveProvider().stopAudio()
}

fun stopPlayback2(){
    LiveProviderHolder.getLiveProvider().stopPlayback()
}

fun stopScreenStreaming2(){
    LiveProviderHolder.getLiveProvider().stopScreenStreaming()

}

fun stopStreaming2():Boolean{
    return LiveProviderHolder.getLiveProvider().stopStreaming()
}

fun switchCamera2() {
    LiveProviderHolder.getLiveProvider().switchCamera()
}

fun switchFilter2( isOpen: Boolean) {
    LiveProviderHolder.getLiveProvider().switchFilter(isOpen)
}

fun switchMute2( isMuted: Boolean){
    LiveProviderHolder.getLiveProvider().switchMute(isMuted)
}

fun switchSplash2( isSoild: Boolean) {
    LiveProviderHolder.getLiveProvider().switchSplash(isSoild)
}

//录屏
fun updateScreenStreamingUrl2( publishURLFromServer: String){
    LiveProviderHolder.getLiveProvider().updateScreenStreamingUrl(publishURLFromServer)
}

//直播
fun updateUrl2( publishURLFromServer: String):Boolean{
    return LiveProviderHolder.getLiveProvider().updateUrl(publishURLFromServer)
}
