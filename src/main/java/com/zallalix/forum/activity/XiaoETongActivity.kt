/*
 * Hosts a web view managed by XiaoEManager. It opens either a home URL built from the app id
 * resource or a same-origin URL passed in a VIEW intent. The handle in xiaoEWeb goes to every
 * manager call, and lifecycle, back and activity-result events are forwarded to it. The page asks
 * to share through onShare, which fills a reused ShareDialog, and ShareCloseCallback reports the
 * dialog's close back. The page's token follows the app login: it is requested when the user is
 * logged in, when the page asks for a login, and on LoginEvent, and it is removed on
 * LoginOutEvent.
 */
package com.zallalix.forum.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import callback.ApiCallback
import com.cyrofen.base.wedgit.share.ShareActionListener as ShareDialogCallback
import app.dialog.ShareDialog
import app.base.core.xiaoe.XiaoECallback
import app.base.core.xiaoe.XiaoEManager
import app.forum.core.api.XiaoEService
import com.cyrofen.base.entity.event.LoginEvent
import router.Navigator
import user.UserManager
import network.ApiClient
import com.miterix.utilslibrary.StringUtils
import app.ui.click.ClickHandler
import com.alibaba.fastjson.JSON
import com.binding.ActivityXiaoETongBinding
import com.binding.xiaoetong.XiaoEViewModel
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.base.databinding.BaseBindingActivity
import com.zallalix.forum.base.retrofit.HostManager
import com.zallalix.forum.entity.xiaoetong.XiaoETokenEntity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.LoginOutEvent
import com.cyrofen.base.entity.webview.ShareEntity
import com.cyrofen.skinlibrary.helper.ConfigHelper
import retrofit2.Call

class XiaoETongActivity : BaseBindingActivity<ActivityXiaoETongBinding, XiaoEViewModel>() {
    /**
     * Handle returned by XiaoEManager.create. It is null until initData runs and is passed back
     * unchanged to every manager call.
     */
    var xiaoEWeb: Any? = null
    /**
     * Created on the first share and reused for later ones.
     */
    var shareDialog: ShareDialog? = null

    /**
     * Steps back through the page history while there is any, and closes the activity only when
     * none is left; onBackPressed routes here.
     */
    fun clickBack() {
        if (XiaoEManager.getInstance().canGoBack(xiaoEWeb)) {
            XiaoEManager.getInstance().goBack(xiaoEWeb)
        } else {
            finish()
        }
    }

    fun clickClose() {
        finish()
    }

    fun clickShare() {
        XiaoEManager.getInstance().share(xiaoEWeb)
    }

    public override fun initData(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        binding.setClickHandler(ClickHandler(this))
        val homeUrl = "https://${resources.getString(R.string.xiao_e_tong_app_id)}.h5.xiaoeknow.com"
        var url: String? = homeUrl
        // Only a VIEW intent may replace the home page, and only with its url query parameter.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            if (uri != null) {
                // A missing parameter becomes the text "null" through toString. That text has no
                // host, so isSameOrigin rejects it and the home URL stays.
                val temp = uri.getQueryParameter("url").toString()
                if (!StringUtils.isEmpty(temp) && isSameOrigin(temp, homeUrl)) {
                    url = temp
                }
            }
        }
        // Must run before setCallback and the token calls below, since they all need this handle.
        xiaoEWeb = XiaoEManager.getInstance().create(this, url, binding.model, ConfigHelper.getColorMainInt(this))
        XiaoEManager.getInstance().setCallback(xiaoEWeb, object : XiaoECallback {
            override fun onShare(responseData: String) {
                val json = JSON.parseObject(responseData)
                val title = json.getString("share_title")
                val image = json.getString("share_image")
                val content = json.getString("share_content")
                val link = json.getString("share_link")
                val webId = "${XiaoEManager.getInstance().getWebId(xiaoEWeb)}"
                val shareEntity: ShareEntity = ShareEntity("0", title, link, content, image, 3, 1, "", webId, null, "")
                // Built once; later shares reuse the same dialog with new content.
                if (shareDialog == null) {
                    shareDialog = ShareDialog.Builder(mContext, 3).setFromWebView(true).setHideExtraOptions(true).build()
                }
                shareDialog?.show(shareEntity, null)
                // The close callback is set again on every share and tells the manager when the
                // dialog closes.
                shareDialog?.setCallBack(ShareCloseCallback(this@XiaoETongActivity))
            }

            override fun onError(error: String?) {
                viewModel.errorMessage.value = error
            }

            override fun onResult(result: String?) {
            }

            // When the page needs a login, a logged-in user gets a token fetched in the
            // background. Otherwise the login screen opens, and a later LoginEvent fetches the
            // token through onEvent.
            override fun onNeedLogin() {
                if (UserManager.getInstance().isLogin()) {
                    requestAndSetToken()//与应用登录状态打通，只用登录一次
                } else {
                    Navigator.toLogin(this@XiaoETongActivity)
                }
            }
        })
        // A logged-out start clears whatever token the page holds instead of leaving it as it is.
        if (UserManager.getInstance().isLogin()) {
            requestAndSetToken()   //与应用登录状态打通，只用登录一次
        } else {
            removeToken()
        }
    }

    /**
     * True only when scheme and host match, ignoring case. Port, path and query are not compared,
     * and a URL without a host, such as a relative one, is rejected.
     */
    private fun isSameOrigin(url: String, homeUrl: String): Boolean {
        val target = Uri.parse(url)
        val home = Uri.parse(homeUrl)
        val host = target.host ?: return false
        return home.scheme.equals(target.scheme, ignoreCase = true) && host.equals(home.host, ignoreCase = true)
    }

    override fun getLayoutId(): Int {
        // A non-zero layout makes the base class build a data binding through setContentView.
        return R.layout.activity_xiao_e_tong
    }

    override fun initVariableId(): Int {
        // Variable id the base class uses to put the view model into the data binding.
        return 6
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XiaoEManager.getInstance().onActivityResult(xiaoEWeb, requestCode, resultCode, data)

    }

    override fun onBackPressed() {
        clickBack()
    }

    public override fun onDestroy() {
        // Unregisters before super.onDestroy; the web handle is destroyed last, after the base
        // class.
        MyApplication.getBus().unregister(this)
        super.onDestroy()
        XiaoEManager.getInstance().onDestroy(xiaoEWeb)
    }

    /**
     * Receives LoginEvent while registered with the application bus, that is between initData and
     * onDestroy.
     */
    fun onEvent(event: LoginEvent) {
        requestAndSetToken()  //登录成功，请求新token然后设置里面
    }

    public override fun onPause() {
        super.onPause()
        XiaoEManager.getInstance().onPause(xiaoEWeb)
    }

    public override fun onResume() {
        super.onResume()
        XiaoEManager.getInstance().onResume(xiaoEWeb)
    }

    fun removeToken() {
        XiaoEManager.getInstance().removeToken(xiaoEWeb)
    }

    /**
     * Asks the forum server for a token asynchronously, and only a success sets it. The key and
     * value passed on may be null if the response lacks data. Failures and other return codes are
     * ignored, so the page keeps whatever token it had.
     */
    fun requestAndSetToken() {
        ApiClient.getInstance().create(XiaoEService::class.java).login(HostManager.HOST + "plugins/xiaoe/login").enqueue(object : ApiCallback<BaseEntity<XiaoETokenEntity>>() {
            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<XiaoETokenEntity>>?, throwable: Throwable?, code: Int) {
            }

            override fun onOtherRet(response: BaseEntity<XiaoETokenEntity>?, ret: Int) {
            }

            override fun onSuc(response: BaseEntity<XiaoETokenEntity>?) {
                XiaoEManager.getInstance().setToken(xiaoEWeb, response?.data?.token_key, response?.data?.token_value)
            }
        })
    }

    /**
     * Clears the page's token when the app logs out.
     */
    fun onEvent(event: LoginOutEvent) {
        removeToken()
    }

    /**
     * False lets the base class enable slide-back.
     */
    override fun closeSlideBack(): Boolean {
        return false
    }
}

/**
 * Forwards the share dialog's close to the manager, reading the activity's handle at close time
 * rather than at creation.
 */
class ShareCloseCallback(private val activity: XiaoETongActivity) : ShareDialogCallback() {
    override fun onClose() {
        XiaoEManager.getInstance().onShareClose(activity.xiaoEWeb)
    }

}
