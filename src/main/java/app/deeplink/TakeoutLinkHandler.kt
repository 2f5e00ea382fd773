/*
 * Handles tbk-takeout links through two chained requests instead of returning an intent.
 * resolveIntent always returns null after routeByPlatform maps the platform query parameter to a
 * number and calls checkTbkAuth. TakeoutBindCallback then calls getTbkLink with the same platform,
 * but only when the response reports bind == 1. MiniProgramCallback opens the returned mini_direct
 * link from the top activity via UrlRouter.openLinkWithLogin.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import api.TbkApi
import network.ApiClient
import com.zallalix.forum.entity.WaiMaiAuthorizationEntity
import com.zallalix.forum.entity.WaiMaiLinkEntity
import com.zallalix.forum.util.UrlRouter
import com.cyrofen.base.entity.BaseEntity
import com.miterix.utilslibrary.ActivityStackUtils
import callback.ApiCallback
import deeplink.DeepLinkHandler
import retrofit2.Call

/**
 * # tbk-takeout?platform=xxx
 * */
class TakeoutLinkHandler : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        routeByPlatform(uri)
        return null
    }

    fun routeByPlatform(uri: Uri) {
        val servicePlatform = uri.getQueryParameter("platform")
        // Mapping: "mt" gives 1, "elm" gives 3, and anything else, including a missing parameter,
        // gives 2. For platform=elm, the first expression yields 2 and the check below overrides
        // it to 3.
        var platform = if ("mt" == servicePlatform) {
            1
        } else {
            2
        }
        if ("elm" == servicePlatform) {
            platform = 3
        }
        ApiClient.getInstance().create(TbkApi::class.java).checkTbkAuth(platform).enqueue(TakeoutBindCallback(platform))
    }

    /**
     * The platform is kept so the link request targets the same platform that the binding check
     * used.
     */
    class TakeoutBindCallback(val platform: Int) : ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
        override fun onSuc(response: BaseEntity<WaiMaiAuthorizationEntity>?) {
            if (response?.data?.bind == 1) {
                ApiClient.getInstance().create(TbkApi::class.java).getTbkLink(platform).enqueue(MiniProgramCallback())
            }
        }

        override fun onOtherRet(
            response: BaseEntity<WaiMaiAuthorizationEntity>?,
            ret: Int
        ) {

        }

        override fun onFail(
            call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {

        }

        override fun onAfter() {
        }

        class MiniProgramCallback : ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {
            override fun onSuc(response: BaseEntity<WaiMaiLinkEntity>?) {
                // The link is read with safe calls, so a null response or missing wechat data
                // passes null to the router.
                UrlRouter.openLinkWithLogin(
                    ActivityStackUtils.getTopActivity(), response?.data?.wechat?.mini_direct, true
                )
            }

            override fun onOtherRet(
                response: BaseEntity<WaiMaiLinkEntity>?,
                ret: Int
            ) {

            }

            override fun onFail(
                call: Call<BaseEntity<WaiMaiLinkEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {

            }

            override fun onAfter() {

            }

        }
    }


}
