/*
 * A no-op IQuavomexProvider: each fragment getter returns a new, empty Fragment and every other
 * method returns without doing anything. It stores nothing, so its methods may be called in any
 * order, and repeated calls never share a Fragment.
 */
package app.quavomex

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyrofen.base.quavomex.videoandarticle.IQuavomexProvider
import com.cyrofen.base.quavomex.videoandarticle.VideoListener
import com.cyrofen.base.quavomex.videoandarticle.VideoMethodType

class EmptyQuavomexProvider : IQuavomexProvider {
    /**
     * Ignores all initialization arguments, so no SDK is set up and later calls still do nothing.
     */
    override fun initSDK(
        application: Application,
        appLogId: String,
        isAgreePrivacy: Boolean,
        appId: String,
        appName: String,
        isDebug: Boolean,
        sdkJsonName: String,
        versionName: String,
        versionCode: Int
    ) {
    }

    /**
     * The key is ignored, so every key gets an equivalent blank page.
     */
    override fun getNews(key: String): Fragment {
        return Fragment()
    }

    override fun getTabNews(key: String): Fragment {
        return Fragment()
    }

    /**
     * The flags are ignored and the listener is never called.
     */
    override fun getVideoFragment(
        key: String,
        hideClose: Boolean,
        hideTitle: Boolean,
        videoListener: VideoListener?
    ): Fragment {
        return Fragment()
    }

    override fun getVideoGridFragment(
        key: String,
        videoListener: VideoListener?
    ): Fragment {
        return Fragment()
    }

    override fun videoLifecycle(
        i: VideoMethodType,
        key: String,
        isVisibleOrHidden: Boolean
    ) {
    }

    /**
     * Leaves the given container untouched, so the caller's layout stays empty; null is accepted.
     */
    override fun loadVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean
    ) {
    }

    override fun loadCustomVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean,
        cardHeight: Int
    ) {
    }

    override fun loadVideoSingleCard(
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?
    ) {
    }


    override fun loadVideoSingleCard4News(
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?
    ) {
    }


    override fun getCollectVideoPage(key: String): Fragment {
        return Fragment()
    }

    override fun loadSmallVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean
    ) {
    }

    /**
     * Start and cleanup hooks do nothing because there is no state to start, release or clear.
     */
    override fun appLogStart() {
    }

    override fun newsDestory(key: String) {
    }

    override fun clearMap() {
    }
}
