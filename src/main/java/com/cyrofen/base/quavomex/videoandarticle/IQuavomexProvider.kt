/*
 * Declares video and news calls that either fill a caller-supplied ViewGroup or hand back a
 * Fragment for the caller to host. Every card loader accepts a nullable ViewGroup and a nullable
 * VideoListener, so null may be passed for either. The Fragment getters, videoLifecycle and
 * newsDestory all take a String key.
 */
package com.cyrofen.base.quavomex.videoandarticle

import android.app.Activity
import android.app.Application
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Quavomex video and news integration behind an interface, so callers depend only on these calls
 * and not on the SDK.
 */
interface IQuavomexProvider {

    /**
     * Privacy consent, debug mode, the config file name and both version values come from the
     * caller.
     */
    fun initSDK(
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
     * Neither this call nor clearMap takes arguments, and nothing here ties either of them to
     * initSDK or to a key.
     */
    fun appLogStart()
    fun clearMap()

    /**
     * 加载视频卡片
     */
    fun loadVideoCard(
        activity: Activity, mVideoCardLayout: ViewGroup?, videoListener: VideoListener?,
        hideTitle: Boolean
    )

    /**
     * 加载小列表视频卡片
     */
    fun loadSmallVideoCard(
        activity: Activity, mVideoCardLayout: ViewGroup?, videoListener: VideoListener?,
        hideTitle: Boolean
    )

    /**
     * 加载自定义视频卡片
     */
    fun loadCustomVideoCard(
        activity: Activity, mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?, hideTitle: Boolean, cardHeight: Int = 200
    )

    /**
     * 加载单独视频卡片
     */
    fun loadVideoSingleCard(
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?
    )

    /**
     * 获取视频宫格fragment
     */
    fun getVideoGridFragment(key: String, videoListener: VideoListener?): Fragment

    /**
     * Unlike getVideoGridFragment, this variant also takes flags for hiding the close control and
     * the title.
     */
    fun getVideoFragment(
        key: String,
        hideClose: Boolean,
        hideTitle: Boolean,
        videoListener: VideoListener?
    ): Fragment

    /**
     * 视频生命周期
     */
    fun videoLifecycle(type: VideoMethodType, key: String, isVisibleOrHidden: Boolean)

    /**
     * 获取新闻资讯fragment
     */

    fun getNews(key: String): Fragment

    fun getTabNews(key: String): Fragment

    fun getCollectVideoPage(key: String): Fragment

    fun newsDestory(key: String)

    /**
     * Takes the same parameters as loadVideoSingleCard, and only the name sets it apart.
     */
    fun loadVideoSingleCard4News(
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?
    )
}
