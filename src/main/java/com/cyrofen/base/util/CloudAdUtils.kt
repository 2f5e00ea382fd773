/*
 * Obtains an ad uuid, fetches and converts ad content, and runs reward-video requests, all through
 * one shared singleton. A Handler drives the uuid request: after startTimeoutReset it checks
 * whether UmengId.getUmid() is non-empty, then either requests the uuid or retries every 10
 * seconds, up to 10 times. The uuid is cached in memory and in preferences under "ad_uuid", then
 * sent with content and statistics requests. Content reaches callers through CloudDataObserver,
 * and reward-video results are posted as InspireVideoStateEvent objects on DefaultBus.
 */
package com.cyrofen.base.util

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.cyrofen.base.apiservice.CloudAdService
import com.cyrofen.base.apiservice.HomeService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.QfAdEntity
import com.cyrofen.base.entity.cloudad.AdContentEntity
import com.cyrofen.base.entity.cloudad.CloudAdBaseEntity
import com.cyrofen.base.entity.cloudad.CloudAdUuidEntity
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity
import com.cyrofen.base.entity.event.reward.InspireVideoStateEvent
import com.cyrofen.base.entity.event.reward.PreloadSuccessEvent
import com.cyrofen.base.entity.gdt.GdtAdEntity
import com.cyrofen.base.entity.gdt.RewardVideoEntity
import com.cyrofen.base.entity.home.InfoFlowEntity
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity
import com.cyrofen.base.gdt.GDTRewardListener
import network.ApiClient
import security.SignUtils
import codec.UrlEncoder
import json.JsonParser
import user.UserManager
import preference.PreferenceHelper
import ad.RewardVideoLoader
import web.bridge.WebJsBridge
import webview.IWebview
import callback.ApiCallback
import app.config2.AppConstants
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CloudAdUtils {
    private const val TAG = "CloudAdUtils"

    @JvmStatic
    var adUuid: String = "" // 广告UUID
        get() {
            // An empty field is filled from preferences, falling back to "0", so the first read
            // with nothing stored returns "0". If preferences hold an empty string, the lookup
            // repeats on every read. Only saveAdUuid can assign the field, because the setter is
            // private.
            if (TextUtils.isEmpty(field)) {
                field = PreferenceHelper.getInstance().getString("ad_uuid", "0")
                LogUtils.d("lsls", "初始化时获取uuid-->$field")
            }
            LogUtils.d("lsls", "获取uuid-->$field")

            return field
        }
        private set
    /**
     * MSG_RETRY counts toward the retry limit, while MSG_TIMEOUT re-checks without counting.
     */
    private const val MSG_RETRY: Int = 1001
    private const val MSG_TIMEOUT: Int = 1002
    /**
     * These five values are URL-encoded into the uuid request, so they must be set before
     * requestUuid runs.
     */
    var channelId: String? = "" // 渠道ID
    var slotId: String? = "" // 广告ID
    var sceneId: String? = "" // 场景ID
    var rewardId: String? = ""
    var sourceId: String? = ""
    /**
     * Raised on each MSG_RETRY. checkUuidAndRequest schedules no further retry once it reaches 10.
     */
    private var retryCount: Int = 0 // 重试次数

    // 服务器地址
    private const val BASE_URL_V1 = "https://service.example/v1_0/"
    private const val BASE_URL_V2 = "https://service.example/v2/"
    /**
     * Stays null until startTimeoutReset runs. Before that, checkUuidAndRequest cannot schedule
     * any retry.
     */
    private var retryHandler: Handler? = null

    /**
     * 重置uuid计时器
     */
    fun startTimeoutReset() {
        // A Handler built without a Looper binds to the calling thread's Looper, so the first call
        // must come from a thread that has one.
        if (retryHandler == null) {
            retryHandler = Handler(Handler.Callback { handleRetryMessage(it) })
        }
        // 1000 * 60 is 60,000 ms. Each call queues its own MSG_TIMEOUT, so repeated calls lead to
        // repeated checks.
        retryHandler?.sendEmptyMessageDelayed(MSG_TIMEOUT, 1000 * 60)
    }

    /**
     * 处理重试消息
     * @param msg Message
     * @return Boolean
     */
    @JvmStatic
    fun handleRetryMessage(msg: Message): Boolean {
        // Returning false leaves the message open to the Handler's own handleMessage, as
        // Handler.Callback defines.
        when (msg.what) {
            MSG_RETRY -> {
                // Incrementing before the check bounds the chain. From 0, the tenth delivery
                // raises the count to 10, and checkUuidAndRequest then stops rescheduling.
                retryCount++
                checkUuidAndRequest()
            }
            MSG_TIMEOUT -> {
                checkUuidAndRequest()
            }
        }
        return false
    }

    /**
     * 请求广告uuid
     */
    fun requestUuid() {
        // While the app is in the background the request is dropped, and nothing is rescheduled.
        if (!ActivityStackUtils.isAppForeground()) {
            return
        }

        val cloudAdService = ApiClient.getInstance().create(CloudAdService::class.java)
        // getUmid() is asserted non-null here, so direct callers must make sure it is set, as
        // checkUuidAndRequest does. The reply is handled by UuidCallback, which stores the uuid or
        // "0".
        cloudAdService.getUuid(
                UrlEncoder.encode(AppConstants.siteId.toString()),
                UrlEncoder.encode(UserManager.getInstance().uid.toString()),
                UrlEncoder.encode(UserManager.getInstance().gender.toString()),
                UrlEncoder.encode(UserManager.getInstance().phone),
                UrlEncoder.encode(UserManager.getInstance().birthday),
                UrlEncoder.encode("2"),
                UrlEncoder.encode(UmengId.getUmid()!!),
                UrlEncoder.encode(DeviceUtil.getPhoneType()),
                UrlEncoder.encode(channelId),
                UrlEncoder.encode(slotId),
                UrlEncoder.encode(sceneId),
                UrlEncoder.encode(rewardId),
                UrlEncoder.encode(sourceId)
        ).enqueue(UuidCallback())
    }

    @Synchronized
    fun loadAdContent(adType: Int, page: Int, observer: CloudDataObserver?) {
        val cloudAdService = ApiClient.getInstance().create(CloudAdService::class.java)
        // The request uses the current adUuid, which is "0" when none has been stored. The result
        // arrives later on AdContentCallback, outside this synchronized block.
        cloudAdService.getAdContent(AppConstants.siteId, adType, page, adUuid)
                .enqueue(AdContentCallback(observer))
    }

    /**
     * 自定义广告转换成gdt广告实体类
     * @param cloudAdEntity SmartCloudAdEntity?
     * @param adContentEntity AdContentEntity?
     * @return GdtAdEntity?
     */
    @Synchronized
    fun buildGdtAdEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): GdtAdEntity? {
        // A null in either argument gives null, even though only cloudAdEntity's full_screen and
        // timeout are copied.
        if (cloudAdEntity == null || adContentEntity == null) {
            return null
        }

        val gdtAdEntity = GdtAdEntity()
        gdtAdEntity.full_screen = cloudAdEntity.full_screen
        gdtAdEntity.timeout = cloudAdEntity.timeout

        return gdtAdEntity
    }

    /**
     * 自定义广告转换成对应信息流实体类
     * @param cloudAdEntity SmartCloudAdEntity?
     * @param adContentEntity AdContentEntity?
     * @return InfoFlowListEntity?
     */
    @Synchronized
    fun buildInfoFlowEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): InfoFlowListEntity? {
        if (cloudAdEntity == null || adContentEntity == null) {
            return null
        }

        // Maps content fields onto the list entity. For example, link_url becomes direct and the
        // numeric time becomes a string. Two attachments give attach_num 2 and two AttacheEntity
        // objects, each carrying url, height and width.
        val listEntity = InfoFlowListEntity()
        listEntity.advert_id = adContentEntity.ad_id
        listEntity.ad_type = adContentEntity.ad_type
        listEntity.title = adContentEntity.title
        listEntity.desc = adContentEntity.desc
        listEntity.direct = adContentEntity.link_url
        listEntity.time = cloudAdEntity.time.toString()
        listEntity.attach_num = adContentEntity.attach.size
        val attachList: MutableList<InfoFlowEntity.AttacheEntity> = ArrayList()
        adContentEntity.attach.forEach {
            val entity = InfoFlowEntity.AttacheEntity()
            entity.url = it.url
            entity.height = it.height
            entity.width = it.width

            attachList.add(entity)
        }
        listEntity.attaches = attachList

        return listEntity
    }

    @Synchronized
    fun parseModuleAd(moduleItemEntity: SmartCloudAdEntity?): Any? {
        if (moduleItemEntity == null) return null
        // The retry field is itself parsed as a ModuleItemEntity. Its data is then parsed by type:
        // 501 gives a GdtAdEntity, 500 gives a QfAdEntity, and any other type gives null.
        val entity = JsonParser.parseObject(moduleItemEntity.retry, ModuleItemEntity::class.java)

        var ad: Any? = null
        entity?.let {
            // 501: GdtAdEntity, 500: QfAdEntity
            when (it.type) {
                501 -> {
                    ad = JsonParser.parseObject(it.data, GdtAdEntity::class.java)
                }
                500 -> {
                    ad = JsonParser.parseObject(it.data, QfAdEntity::class.java)
                }
            }
        }

        return ad
    }

    @Synchronized
    fun buildQfAdEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): QfAdEntity? {
        if (cloudAdEntity == null || adContentEntity == null) return null

        // Content fields come from adContentEntity, while start_at, expire_at, full_screen and
        // time come from cloudAdEntity. Some fields are renamed: title becomes name, show_tag
        // becomes show_ad, and publisher_avatar becomes source_icon.
        val qfAdEntity = QfAdEntity()
        qfAdEntity.ad_id = adContentEntity.ad_id
        qfAdEntity.ad_type = adContentEntity.ad_type
        qfAdEntity.attach = adContentEntity.attach
        qfAdEntity.desc = adContentEntity.desc
        qfAdEntity.direct = adContentEntity.link_url
        qfAdEntity.expire_at = cloudAdEntity.expire_at
        qfAdEntity.start_at = cloudAdEntity.start_at
        qfAdEntity.full_screen = cloudAdEntity.full_screen
        qfAdEntity.name = adContentEntity.title
        qfAdEntity.tag_text = adContentEntity.tag_text
        qfAdEntity.show_ad = adContentEntity.show_tag
        qfAdEntity.source_icon = adContentEntity.publisher_avatar
        qfAdEntity.time = cloudAdEntity.time

        return qfAdEntity
    }

    /**
     * 计算sign
     * @param nonce String
     * @return String
     */
    fun computeSign(nonce: String?): String {
        // The sign is md5(nonce + md5(saltDaily + "reward_salt")). A null nonce is concatenated by
        // Kotlin as the text "null".
        val encString = SignUtils.md5(SaltProvider.saltDaily + "reward_salt")

        return SignUtils.md5(nonce + encString)
    }

    fun requestRewardAd(context: Context, signType: Int, tag: String?) {
        // The context is kept by RewardAdCallback for loading the video, and tag is attached to
        // every resulting state event.
        ApiClient.getInstance().create(HomeService::class.java).getRewardAd(signType).enqueue(RewardAdCallback(tag, context))
    }

    /**
     * 检查并请求uuid
     */
    private fun checkUuidAndRequest() {
        // An empty id schedules a MSG_RETRY 10,000 ms later, but only while retryCount is below
        // 10. A non-empty id triggers the uuid request.
        if (TextUtils.isEmpty(UmengId.getUmid())) {
            if (retryCount < 10) {
                retryHandler?.sendEmptyMessageDelayed(MSG_RETRY, 1000 * 10)
            }
        } else {
            requestUuid()
        }
    }

    /**
     * 发送广告验证请求结果
     * @param nonce String
     * @param jsCallBackName String js回调方法
     */
    @Synchronized
    fun sendSignResult(iWebView: IWebview, state: Int, nonce: String?, jsCallBackName: String) {
        val jsonObject = JSONObject()
        // State 1 returns the nonce and its sign. Any other state returns both as empty strings,
        // and the state itself is passed to the JavaScript callback unchanged.
        if (state == 1) {
            jsonObject.put("nonce", nonce)
            jsonObject.put("sign", computeSign(nonce))
        } else {
            jsonObject.put("nonce", "")
            jsonObject.put("sign", "")
        }
        WebJsBridge.callJsCallback(iWebView, state, jsonObject.toString(), jsCallBackName)
    }

    /**
     * 上报广告统计事件
     * @param adId Int
     * @param adType Int
     */
    @Synchronized
    fun reportAdStatistics(adId: Int, adType: Int, page: Int) {
        val uuid = adUuid
        val siteId = AppConstants.siteId
        // No report is sent while the uuid is empty. Reading adUuid goes through the getter, which
        // loads the stored value first.
        if (TextUtils.isEmpty(uuid)) return
        val cloudAdService = ApiClient.getInstance().create(CloudAdService::class.java)
        cloudAdService.adStatistics(siteId, adId, adType, page, adUuid).enqueue(AdStatisticsCallback())
    }

    fun saveAdUuid(mCloudAdUuid: String?) {
        // A null argument leaves the in-memory uuid unchanged, yet it is still passed to
        // putString.
        mCloudAdUuid?.let {
            adUuid = mCloudAdUuid
        }

        PreferenceHelper.getInstance().putString("ad_uuid", mCloudAdUuid)
    }

    /**
     * A failed call, a missing or empty uuid, or an exception while reading it each store "0". A
     * null body leaves the stored uuid unchanged.
     */
    private class UuidCallback : Callback<CloudAdBaseEntity<CloudAdUuidEntity>> {
        override fun onFailure(call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>, t: Throwable) {
            saveAdUuid("0")
        }

        override fun onResponse(
                call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>,
                response: Response<CloudAdBaseEntity<CloudAdUuidEntity>>
        ) {
            response.body()?.let {
                try {
                    val data = it.data
                    if (data != null && data.uuid.isNotEmpty()) {
                        saveAdUuid(data.uuid)
                    } else {
                        saveAdUuid("0")
                    }
                } catch (e: Exception) {
                    saveAdUuid("0")
                }
            }
        }
    }

    private class AdContentCallback(private val observer: CloudDataObserver?) : Callback<CloudAdBaseEntity<AdContentEntity>> {
        override fun onFailure(call: Call<CloudAdBaseEntity<AdContentEntity>>, t: Throwable) {
            observer?.loadFail()
            LogUtils.e(TAG, t.message)
        }

        override fun onResponse(call: Call<CloudAdBaseEntity<AdContentEntity>>, response: Response<CloudAdBaseEntity<AdContentEntity>>) {
            // Each response ends in exactly one observer call: loadFail on failure, loadEmpty when
            // the body or its data is missing, and otherwise update with the data.
            if (response.body() == null || response.body()?.data == null) {
                observer?.loadEmpty()
                return
            }
            val data = response.body()?.data
            observer?.update(data)
        }
    }

    /**
     * Every failure path posts result 2 with requestFailMsg. The last argument carries the reason:
     * the HTTP code, the ret value followed by the response text, or a fixed description.
     */
    private class RewardAdCallback(private val tag: String?, private val context: Context) : ApiCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
        override fun onFail(call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>?, t: Throwable?, httpCode: Int) {
            postRewardState(tag, 2, null, requestFailMsg, httpCode.toString())
        }

        override fun onOtherRet(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
            postRewardState(tag, 2, null, requestFailMsg, "$ret${response?.text.toString()}")
        }

        override fun onSuc(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
            if (response!!.data == null || response.data?.ad == null) {
                postRewardState(tag, 2, null, requestFailMsg, "广告数据为空")
                return
            }
            val nonce = response.data?.nonce
            // The ad's data string is parsed as a GdtAdEntity, and its android_ad_id selects the
            // video to load.
            val ad = JsonParser.parseObject(response.data?.ad?.data, GdtAdEntity::class.java)
            if (ad == null) {
                postRewardState(tag, 2, null, requestFailMsg, "广告数据解析失败")
                return
            }

            // The nonce travels into the listener, so the close event can carry it back to the
            // subscriber.
            RewardVideoLoader.getInstance().loadRewardVideoAD(context, null, ad.android_ad_id, RewardAdListener(tag, nonce), false, false)
        }

        override fun onAfter() {
        }

        /**
         * Only three callbacks post events. onClose posts result 1 with the nonce, onError posts
         * result 2 with noVideoMsg, and onVideoCached posts a PreloadSuccessEvent. onReward and
         * onVideoComplete post nothing.
         */
        class RewardAdListener(private val tag: String?, private val nonce: String?) : GDTRewardListener {
            override fun onADLoad(rewardVideo: Any) {

            }

            override fun onClick() {

            }

            override fun onClose() {
                postRewardState(tag, 1, nonce, "", "")
            }

            override fun onError(error: Error) {
                postRewardState(tag, 2, nonce, noVideoMsg, error.message)
            }

            override fun onReward() {

            }

            override fun onVideoCached(rewardVideo: Any) {
                DefaultBus.postSticky(PreloadSuccessEvent(tag, rewardVideo))
            }

            override fun onVideoComplete() {

            }
        }
    }

    /**
     * 网络请求失败文案
     */
    private const val requestFailMsg = "接口请求失败"
    /**
     * Used as the user-facing text in failure events, while the error reason field holds the
     * detail.
     */
    private const val noVideoMsg = "暂无合适的视频资源,请稍后再试"

    /**
     * In this object, result 1 means the video was closed and result 2 means a failure. The tag
     * passed in is forwarded so subscribers can match each event to the request that caused it.
     */
    private fun postRewardState(tag: String?, result: Int, nonce: String?, loaclError: String?, errorReseaon: String?) {
        DefaultBus.postSticky(InspireVideoStateEvent(tag, result, nonce, loaclError, errorReseaon))
    }

    /**
     * Success and failure are only logged, and nothing retries or changes state.
     */
    private class AdStatisticsCallback : Callback<CloudAdBaseEntity<Void>> {
        override fun onFailure(call: Call<CloudAdBaseEntity<Void>>, t: Throwable) {
            LogUtils.d(TAG, t.message)
        }

        override fun onResponse(call: Call<CloudAdBaseEntity<Void>>, response: Response<CloudAdBaseEntity<Void>>) {
            LogUtils.d(TAG, "点击事件发送成功")
        }
    }

    /**
     * Receives the outcome of loadAdContent through AdContentCallback, which makes exactly one of
     * these calls per request.
     */
    interface CloudDataObserver {
        fun update(contentEntity: AdContentEntity?)
        fun loadFail()
        fun loadEmpty()
    }
}
