package com.cyrofen.base.wedgit.playvideo

/**
 * The one video playing at a time: attachView moves playback onto a render view (the one
 * attached before is released first), the other calls act on the view attached last.
 */
object PlayMedia3Util {

    interface ReleaseOrDestroyListener {
        fun releasedOrDestroy()
    }

    @JvmField
    val instance: PlayMedia3Util = this

    @JvmStatic
    fun getInstance(): PlayMedia3Util = this

    var renderView: ExoRenderView? = null
        private set

    var tag: String = ""
        private set

    private var releaseListener: ReleaseOrDestroyListener? = null

    fun setReleaseListener(listener: ReleaseOrDestroyListener?) {
        releaseListener = listener
    }

    fun updateTag(tag: String) {
        this.tag = tag
    }

    fun attachView(view: ExoRenderView, scaleType: ExoRenderView.ScaleType, loop: Boolean) {
        if (renderView !== view || view.getPlayer() == null) {
            release()
            view.initPlayer()
            view.initPlayerView()
            renderView = view
        }
        view.setScaleType(scaleType)
        view.setLoop(loop)
    }

    @JvmOverloads
    fun playUrl(url: String, autoPlay: Boolean = true) {
        renderView?.apply {
            setDataSource(url)
            setAutoPlay(autoPlay)
            prepare()
            startSeekUpdates()
        }
    }

    fun resume() {
        renderView?.play()
    }

    fun pause() {
        renderView?.pause()
    }

    fun stop() {
        renderView?.pause()
    }

    fun seekTo(position: Long) {
        renderView?.seekTo(position)
    }

    fun setSpeed(speed: Float) {
        renderView?.setSpeed(speed)
    }

    fun release() {
        val view = renderView ?: return
        renderView = null
        view.stopSeekUpdates()
        view.release()
        releaseListener?.releasedOrDestroy()
    }

    /** Audio focus changes leave playback as it is. */
    @JvmStatic
    fun ignore(focusChange: Int) {
    }
}
