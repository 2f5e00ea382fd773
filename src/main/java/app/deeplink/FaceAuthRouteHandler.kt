/*
 * Turns the user_face_authentication host into an asynchronous status query instead of an intent:
 * logged-out users are sent to login, and logged-in users trigger a request whose callback picks
 * the screen.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.HostRouteHandler
import com.zallalix.forum.util.NavigationUtils
import user.UserManager
import app.api.UserApi
import network.ApiClient

/**
 * 人脸认证路由处理器
 */
class FaceAuthRouteHandler : HostRouteHandler() {

    override fun canHandleHost(context: Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }

        // 获取人脸认证结果
        val service = ApiClient.getInstance().create(UserApi::class.java)
        val call = service.getFaceAuthStatus(0)
        // The request is enqueued and createIntent returns null at once; navigation happens later
        // in FaceAuthResultCallback with this same context.
        call.enqueue(FaceAuthResultCallback(context))
        // 这里不返回 Intent，由回调处理
        return null
    }
}
