/*
 * Declares the contract for an embedded novel SDK. initNovelSDK takes app identity, privacy
 * consent, debug mode and a JSON config name, and the view methods then place ad, icon, banner,
 * float-ball and flow-card views into a caller-supplied ViewGroup. Book lists arrive
 * asynchronously through GetNovelDataListener callbacks rather than return values, while the
 * navigation methods open pages or return a Fragment.
 */
package com.cyrofen.base.quavomex.novel

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import novel.NovelEntity

interface INovelProvider {
    //初始化sdk
    fun initNovelSDK(application: Application, appId: String, isAgreePrivacy: Boolean,
                     sideId: String, appName: String, isDebug: Boolean, sdkJsonName:String,
                     versionName: String,versionCode: Int)
    //appLog初始化
    fun appLogStart()
    //显示小说悬浮窗广告view
    fun getNovelWindowView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    //显示小说icon广告view
    fun getNovelIconView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    //显示小说banner广告view
    fun getNovelBannerView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    //小说悬浮球View v2
    fun getNovelFloatBallView(context: Context, novelIconType: NovelConstants, viewGroup: ViewGroup)
    //获取书籍列表-依赖配置加载方式
    fun getNovelList(callback: GetNovelDataListener<List<NovelEntity>>)
    //小说提供的书籍展示列表
    fun getNovelFlowcardView(context: Context, novelCardType: NovelConstants, novelCardStyle: NovelConstants, viewGroup: ViewGroup)
    //小说提供的书籍展示列表v2
    fun getNovelFlowcardViewV2(context: Context, viewGroup: ViewGroup)
    //打开小说页面
    fun openNovelActivity(context: Context)
    //打开小说阅读页面
    fun openNovelReader(context: Context,id :String)
    //通过链接打开小说阅读页面,分享
    fun openNovelReaderByUrl(context: Context,url :String)

    //跳转阅读记录页面
    fun goNovelReadRecord(callback: GetNovelDataListener<List<NovelEntity>>)
    //获取小说Fragment
    fun openNovelFragment(): Fragment
    fun clearMap()
    /**
     * Takes the same string book id that openNovelReader accepts and reports a click on a
     * recommended book, while reportRecommendNovelShow reports that the book was displayed.
     */
    fun reportRecommendNovelClick(id:String)
    fun reportRecommendNovelShow(id:String)
}
