/*
 * Fallback VideoCardProvider that does nothing: lifecycle, SDK setup, card loading and visibility
 * calls return at once, and each Fragment getter hands back a new, blank Fragment.
 * VideoProviderRegistry.resolveProvider returns it when no provider is installed or when the
 * config forces the default, so callers can always use the result without null checks.
 */
package app.video

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyrofen.base.quavomex.videoandarticle.VideoMethodType

/**
 * 默认视频Provider实现
 * 提供空实现作为备用选择
 */
class DefaultVideoCardProvider : VideoCardProvider {
    override fun initialize() {
        // 空实现
    }
    
    override fun release() {
        // 空实现
    }
    
    override fun initSdk(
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
        // 默认实现：不做任何处理
    }
    
    /**
     * Each call builds a new Fragment with no view of its own, so hosting it shows nothing; the
     * key is ignored.
     */
    override fun getFragment(key: String): Fragment {
        // 默认实现：返回空Fragment
        return Fragment()
    }
    
    override fun getListFragment(key: String): Fragment {
        // 默认实现：返回空Fragment
        return Fragment()
    }
    
    /**
     * The listener is never invoked and the layout is left untouched, so callers waiting on a
     * listener callback get none.
     */
    override fun loadVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?,
        hideTitle: Boolean
    ) {
        // 默认实现：不做任何处理
    }
    
    /**
     * When callers omit cardHeight it still defaults to 200 from the interface, since an override
     * cannot declare its own default; the value is ignored here.
     */
    override fun loadCustomVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?,
        hideTitle: Boolean,
        cardHeight: Int
    ) {
        // 默认实现：不做任何处理
    }
    
    override fun loadFullVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?,
        hideTitle: Boolean
    ) {
        // 默认实现：不做任何处理
    }
    
    override fun attachVideoCard(
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?
    ) {
        // 默认实现：不做任何处理
    }
    
    override fun detachVideoCard(
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?
    ) {
        // 默认实现：不做任何处理
    }
    
    override fun releaseVideo(key: String) {
        // 默认实现：不做任何处理
    }
    
    /**
     * Visibility changes are dropped, so nothing is paused or resumed.
     */
    override fun onVisibilityChanged(
        type: VideoMethodType,
        key: String,
        isVisibleOrHidden: Boolean
    ) {
        // 默认实现：不做任何处理
    }
    
    override fun getDetailFragment(key: String): Fragment {
        // 默认实现：返回空Fragment
        return Fragment()
    }
    
    override fun getFragmentWithOptions(
        key: String,
        hideClose: Boolean,
        hideTitle: Boolean,
        videoListener: PostActionListener?
    ): Fragment {
        // 默认实现：返回空Fragment
        return Fragment()
    }
    
    override fun getFragmentWithListener(
        key: String,
        videoListener: PostActionListener?
    ): Fragment {
        // 默认实现：返回空Fragment
        return Fragment()
    }
}
