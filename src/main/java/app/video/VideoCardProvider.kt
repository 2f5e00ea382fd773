package app.video

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cyrofen.base.quavomex.videoandarticle.VideoMethodType

/**
 * 视频卡片Provider接口
 */
interface VideoCardProvider {
    /**
     * 初始化SDK
     */
    fun initSdk(
        application: Application,
        appId: String,
        isAgreePrivacy: Boolean,
        sideId: String,
        appName: String,
        isDebug: Boolean,
        sdkJsonName: String,
        versionName: String,
        versionCode: Int
    )

    /**
     * 获取Fragment
     */
    fun getFragment(key: String): Fragment

    /**
     * 获取列表Fragment
     */
    fun getListFragment(key: String): Fragment

    /**
     * 加载视频卡片
     */
    fun loadVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?,
        hideTitle: Boolean
    )

    /**
     * 加载自定义高度的视频卡片
     */
    fun loadCustomVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?,
        hideTitle: Boolean,
        cardHeight: Int = 200
    )

    /**
     * 加载全屏视频卡片
     */
    fun loadFullVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?,
        hideTitle: Boolean
    )

    /**
     * 绑定视频卡片到布局
     */
    fun attachVideoCard(
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?
    )

    /**
     * 从布局销毁视频卡片
     */
    fun detachVideoCard(
        mVideoCardLayout: ViewGroup?,
        videoListener: PostActionListener?
    )

    /**
     * 释放视频资源
     */
    fun releaseVideo(key: String)

    /**
     * 视频可见/不可见变化
     * @param type 可见性变化类型
     * @param key 视频的key
     * @param isVisibleOrHidden 当前是否可见：true可见false不可见
     */
    fun onVisibilityChanged(
        type: VideoMethodType,
        key: String,
        isVisibleOrHidden: Boolean
    )

    /**
     * 获取视频详情页Fragment
     */
    fun getDetailFragment(key: String): Fragment

    /**
     * 获取视频详情Fragment - 带显示选项
     */
    fun getFragmentWithOptions(
        key: String,
        hideClose: Boolean,
        hideTitle: Boolean,
        videoListener: PostActionListener?
    ): Fragment

    /**
     * 获取视频详情Fragment - 带监听
     */
    fun getFragmentWithListener(
        key: String,
        videoListener: PostActionListener?
    ): Fragment

    /**
     * 初始化
     */
    fun initialize()

    /**
     * 释放资源
     */
    fun release()
}
