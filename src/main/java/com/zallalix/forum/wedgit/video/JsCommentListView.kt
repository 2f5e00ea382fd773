/*
 * Shows a thread's reply list inside a bottom-sheet dialog that hosts an embedded web page,
 * running on either the X5 engine or the system WebView. When the view is created, loadOfflinePack
 * chooses currentUrl, picking a local offline package or the remote address. setupViews then
 * styles the header, and setupWebView builds the web view with its JS bridge, clients and request
 * interceptors before calling loadUrl. loadUrl makes sure login tokens exist before loading with
 * synced cookies. Each finished page runs checkJsInjection, which injects the bridge script and
 * refreshes the back button. Link taps go to the dialer, the app router, an in-place load or the
 * hijack-host check, and event-bus messages trigger login reloads, reply editors and loading
 * dismissal.
 */
package com.zallalix.forum.wedgit.video

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.JsFullCommentActivity
import com.zallalix.forum.ApiRxHelper
import com.zallalix.forum.ObservableTransformers
import com.zallalix.forum.base.retrofit.HostManager
import com.zallalix.forum.databinding.LayoutJsVideoCommentListBinding
import com.zallalix.forum.js.AndroidJsUtil
import com.zallalix.forum.js.WebAppInterface
import com.zallalix.forum.js.system.SystemCookieUtil
import com.zallalix.forum.util.UrlRouter
import com.zallalix.forum.util.X5WebViewInit
import com.zallalix.forum.util.UserAgentUtils
import com.zallalix.forum.weboffonline.OfflineH5Manager
import com.zallalix.forum.weboffonline.OfflineWebManager
import com.cyrofen.base.apiservice.ForumService
import com.cyrofen.base.apiservice.InitService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.binding
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.InitIndexEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.cyrofen.base.entity.event.webview.QFH5_Reply_ComponentEvent
import com.cyrofen.base.retrofit.rx.ApiSubscriber
import com.cyrofen.base.util.FaceAuthLimitUtil
import com.cyrofen.base.util.FontScaleUtils
import com.miterix.utilslibrary.ClickUtils
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.JsReplyView
import com.cyrofen.base.wedgit.dialog.BaseBottomDialogFragment
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.miterix.qfwebview.custom.CustomWebview
import com.miterix.qfwebview.customx5.CustomWebviewX5
import com.miterix.utilslibrary.ActivityStackUtils
import app.config2.AppGlobals
import com.cyrofen.base.util.WebViewUtils
import com.zallalix.forum.webviewlibrary.GeolocationCallbackAdapter
import com.zallalix.forum.webviewlibrary.WebViewHelper
import com.zallalix.forum.webviewlibrary.X5GeolocationCallbackAdapter
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils
import permission.PermissionRequest2
import java.io.File
import preference.PreferenceHelper
import logging.Logger
import web.bridge.WebJsBridge
import web.bridge.WebViewSelector
import webview.IWebview
import webview.WebViewHolder
import webview.WebviewBuilder
import sysclient.SystemChromeClient
import sysclient.SystemResourceInterceptor
import sysclient.SystemViewClient
import x5client.X5ChromeClient
import x5client.X5ResourceInterceptor
import x5client.X5ViewClient
import network.ApiClient

/**
 * 视频评论列表弹窗
 */
class JsCommentListView() : BaseBottomDialogFragment() {
    /**
     * Stores everything the dialog needs before it is shown. The no-arg primary constructor leaves
     * these fields at their defaults, so setupViews falls back to the host activity whenever
     * mContext is still null.
     */
    constructor(context: Context,fragmentManager: FragmentManager,mNum: Int,mTid:Int,
                remoteMd5: String,mUrl:String) :this(){
        this.mContext=context
        this.commentCount=mNum
        this.threadId=mTid
        this.mFragmentManager=fragmentManager
        this.remoteMd5=remoteMd5
        this.currentUrl=mUrl
    }



    /**
     * Only showFragment reads this, so it has to be assigned through the secondary constructor
     * before showFragment is called.
     */
    lateinit var mFragmentManager: FragmentManager

    /**
     * Nullable, because the no-arg constructor never sets it. setupViews fills it from the host
     * activity when it is missing, and most callbacks below dereference it with !!.
     */
    private var mContext: Context? = null
    /**
     * Sent as the "fid" parameter of the anonymous-reply check in the reply-component event
     * handler. It is set only through setForumId.
     */
    private var forumId = 0
    /**
     * Read once in setupViews to build the header text, so changing it after the view exists does
     * not update the count on screen.
     */
    var commentCount = 0
    /**
     * Replaces the ${tid} placeholder in both offline-package URLs and is sent as "tid" in the
     * anonymous-reply check.
     */
    private var threadId = 0
    /**
     * A fresh JsReplyView is created for every inline reply request, replacing the previous
     * instance.
     */
    var replyView: JsReplyView? = null
    /**
     * Declared lateinit, so reading it before setJsReplyListener has been called throws.
     */
    internal lateinit var jsReplyListener: () -> Unit
    /**
     * The address that the next loadUrl will load. loadOfflinePack, the link interceptors,
     * checkJsInjection and the login event all overwrite it.
     */
    private var currentUrl: String = ""
    /**
     * Compared with the md5 of the locally stored "thread" package to decide whether the offline
     * copy is current.
     */
    private var remoteMd5: String? = ""
    /**
     * Created lazily by getOrCreateWebHolder and cleared in onDestroyView, so the next access
     * builds a new web view.
     */
    private var webViewHolder: WebViewHolder? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_js_video_comment_list
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }
    val binding: LayoutJsVideoCommentListBinding by binding<LayoutJsVideoCommentListBinding>()
    /**
     * Sizes the dialog to the full display width and 77% of the context's display height. For
     * example, a 2400 px tall screen gives 2400 × 0.77 = 1848 px. If mContext is null, the height
     * falls to 0. The window is configured only when both the activity's window manager and the
     * dialog window exist, but tapping outside cancels the dialog in every case.
     */
    override fun setDialogAttributes(dialog: Dialog?) {
        val outMetrics = DisplayMetrics()
        if (activity?.windowManager != null && dialog?.window != null) {
            activity?.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            val width = outMetrics.widthPixels
            dialog.window?.setLayout(
                width,
                ((mContext?.resources?.displayMetrics?.heightPixels ?: 0) * 0.77f).toInt()
            )
            dialog.window?.setGravity(Gravity.BOTTOM) //显示方向
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun setForumId(forumId: Int) {
        this.forumId = forumId
    }

    fun setJsReplyListener(mJsReplyListener: () -> Unit) {
        jsReplyListener = mJsReplyListener
    }

    fun getForumId(): Int {
        return forumId
    }

    /**
     * The isAdded check stops a second add while the fragment is already attached.
     * commitAllowingStateLoss lets this run even after the host has saved its state, where a plain
     * commit would throw.
     */
    fun showFragment() {
        if (!isAdded) {
            val transaction = mFragmentManager.beginTransaction()
            transaction.add(this, "JsCommentListView")
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * Pairs with the registration in onResume, so the fragment receives bus events from its first
     * resume until it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * Destroys the web view and drops the holder, then hides and empties the container, all before
     * the binding goes away. getIWebview goes through getOrCreateWebHolder, so it returns the
     * current web view, or builds a new one if none exists.
     */
    override fun onDestroyView() {
        if (binding.webviewContainer != null) {
            getIWebview()!!.destroy()
            webViewHolder = null
            binding.webviewContainer.visibility = View.GONE
            binding.webviewContainer.removeAllViews()
        }
        super.onDestroyView()
    }


    /**
     * Kept so that a dialog already on screen is dismissed before showHijackDialog builds a new
     * one.
     */
    private var hijackDialog: AlertDialog? = null
    /**
     * The web view's default user agent, captured in setupWebView. Every later user agent is built
     * from this base plus the URL being loaded.
     */
    private var userAgent: String? = null
    /**
     * Set when the back button is pressed and cleared in checkJsInjection once the finished page
     * reports a non-null URL.
     */
    private var pendingReload = false
    /**
     * Received in onShowCustomView and handed back through onCustomViewHidden when the fullscreen
     * view is closed.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? =
        null
    /**
     * A millisecond timestamp followed by currentUrl. It serves as this web view's tag and as the
     * filter that tells whether a reply-component event belongs to this dialog.
     */
    private var replyTag: String? = null


    /**
     * Both engine builders use this cache mode, so changing it here affects X5 and the system
     * WebView alike.
     */
    private fun getCacheMode(): Int {
        return WebSettings.LOAD_DEFAULT
    }

    fun getIWebview(): IWebview? {
        return getOrCreateWebHolder().webview
    }

    /**
     * Reuses the existing holder only while it still carries a web view. Otherwise it builds an X5
     * or a system web view, depending on the isUseX5Core setting, and caches the new holder.
     */
    private fun getOrCreateWebHolder(): WebViewHolder {
        val existing = webViewHolder
        if (existing != null && existing.webview != null) {
            return existing
        }
        val iWebview: IWebview = if (BaseSettingUtils.getInstance().isUseX5Core) {
            CustomWebviewX5(mContext)
        } else {
            CustomWebview(mContext)
        }
        val holder = WebViewHolder(iWebview)
        webViewHolder = holder
        return holder
    }
    /**
     * Looks up the "thread"/"small_video_reply" route. The local path is the route's path with
     * ${tid} replaced. The remote URL is HostManager.HOST plus the route's url with its leading
     * slash dropped and ${tid} replaced; for example, url "/t/${tid}" with threadId 42 becomes
     * HOST + "t/42". The local copy is used only when the local md5 is non-empty and equal to
     * remoteMd5, and the path is non-empty and the index file exists. If no route is found,
     * currentUrl keeps the URL given to the constructor.
     */
    private fun loadOfflinePack(){
        val pack= OfflineWebManager.findRouter("thread", "small_video_reply")
        val path=pack?.path?.replace("\${tid}","$threadId")
        // A null path becomes the text "null" here, but localPath is used only in the branch where
        // pack.path is non-empty.
        val localPath=path.toString()


        val pathLocal = pack?.url ?: ""
        // 去掉开头的"/"
        val processedPath =  if (pathLocal.startsWith("/")) pathLocal.replaceFirst("/", "") else pathLocal
        val remoteUrl=HostManager.HOST + processedPath.replace("\${tid}","$threadId")
        Logger.log("localPath-->$localPath")
        Logger.log("remoteUrl-->$remoteUrl")
        val localMd5=OfflineWebManager.getPackMd5("thread")
        Logger.log("localMd5-->$localMd5")
        Logger.log("remoteMd5-->$remoteMd5")
        if (pack != null) {
            // A missing local md5, or one that differs from the server's, means the cached package
            // is stale, so the remote page is loaded instead.
            if (!TextUtils.isEmpty(localMd5) && localMd5==remoteMd5){
                val file=File(pack.filePath)
                val exists=file.exists()
                Logger.log("index文件是否存在:$exists")
                if (!TextUtils.isEmpty(pack.path) && exists){
                    currentUrl=localPath
                    Logger.log("加载离线包")
                }else{
                    currentUrl=remoteUrl
                    Logger.log("加载远程包")
                }
            }else{
                currentUrl=remoteUrl
                Logger.log("加载远程包")
            }
        }
        // Runs whichever URL was chosen, and also when no route exists.
        setupViews()
    }

    /**
     * Converts 8 dp to a corner radius and gives it to the first four of the eight radius values,
     * with the rest set to 0. If conversion with mContext throws, the top activity from the stack
     * is used instead.
     */
    private fun setupViews() {
        var radius= 0
        try {
            if (mContext==null){
                mContext=activity
            }
             radius = DensityUtils.dpToPx(mContext, 8f)
        }catch (e1: Exception) {
            radius=DensityUtils.dpToPx(ActivityStackUtils.getTopActivity(),8f)
        }
        val cornerRadius = radius.toFloat()
        LayoutUtils.setCornerBackground(
            binding.rootJsCommentList,
            Color.WHITE,
            *floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
        )
        // Displays the count as "<n>条评论", for example 12 becomes "12条评论".
        binding.tvCommentNum.text = "${commentCount}条评论"
        // Walks back through the web history while there is any, and closes the dialog once the
        // first page is reached. pendingReload is raised on every press.
        binding.ivBack.setOnClickListener { view ->
            pendingReload = true
            val webView = getIWebview()!!
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                this.dismiss()
            }
        }

        binding.ivClose.setOnClickListener { view ->
            this.dismiss()
        }
        // Runs after the header is set up, because setupWebView fills webviewContainer and begins
        // the first load.
        setupWebView()
    }

    /**
     * Shows the loading view, attaches the web view to the container and derives replyTag from the
     * URL just chosen. The two engine branches configure the same settings: JavaScript, DOM
     * storage, file access, and the "QFNew" WebAppInterface bound to the top activity with a 34 dp
     * value. Each branch also installs its engine's own alert, SSL, geolocation, navigation,
     * interception and download handlers. The method ends by starting the first load.
     */
    private fun setupWebView() {
        binding.loadingView.showLoading(false)
        binding.webviewContainer.addView(getIWebview()!!.iView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        replyTag = System.currentTimeMillis().toString()+currentUrl
        // Read before the builder installs a custom agent, so buildUserAgent always works from the
        // engine's default string.
        userAgent = getIWebview()!!.userAgentString
        getIWebview()!!.setAcceptThirdPartyCookies(true)
        // Decides which engine's client classes are installed. Only the matching set below
        // receives callbacks.
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            getIWebview()?.getX5WebView()?.let { WebViewUtils.initX5WebView(it) }
            getIWebview()!!.setWebviewBuilderWithBuild(
                WebviewBuilder()
                    .setContext(AppGlobals.getApplication())
                    .setUserAgent(
                        UserAgentUtils.buildUserAgent(
                            currentUrl + "",
                            userAgent
                        )
                    )
                    .setFontScale(FontScaleUtils.getFontScale())
                    .setWebTag(replyTag)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .setAllowFileAccess(true)
                    .addJsInterface(
                        WebAppInterface(
                            ActivityStackUtils.getTopActivity() as BaseActivity?,
                            getIWebview(), true,0, DensityUtils.dpToPx(mContext, 34F)
                        ), "QFNew"
                    )
                    .setX5ChromeClient(object : X5ChromeClient() {
                        // Answers page alerts with a native dialog that cannot be cancelled, so
                        // the page's waiting alert is always settled by one of the two buttons:
                        // cancel or confirm.
                        override fun onJsAlert(
                            url: String?,
                            message: String?,
                            result: JsResult?
                        ) {
                            AlertDialog
                                .Builder(mContext!!)
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton(
                                    "取消"
                                ) { _: DialogInterface?, _: Int -> result!!.cancel() }
                                .setPositiveButton(
                                    "确定"
                                ) { _: DialogInterface?, _: Int -> result!!.confirm() }
                                .setCancelable(false)
                                .create()
                                .show()
                        }

                        // Hands the prompt to WebViewHelper through an adapter that fits the X5
                        // callback to a common interface.
                        override fun onGeolocationPermissionsShowPrompt(
                            origin: String?,
                            callback: GeolocationPermissionsCallback?
                        ) {
                            WebViewHelper.checkGeolocationPermission(origin, X5GeolocationCallbackAdapter(callback))
                        }

                        // Every finished page goes through checkJsInjection, which injects the
                        // bridge and updates the back button.
                        override fun onPageFinished(url: String?) {
                            super.onPageFinished(url)
                            checkJsInjection()
                        }


                        // Both buttons cancel the handler, so a page with a certificate error is
                        // never loaded whatever the user picks.
                        override fun onReceivedSslError(
                            handler: SslErrorHandler?,
                            error: SslError?
                        ) {
                            val builder =
                                AlertDialog.Builder(mContext!!)
                            builder.setMessage("SSL证书验证失败")
                            builder.setPositiveButton(
                                "确定"
                            ) { _, _ -> handler!!.cancel() }
                            builder.setNegativeButton(
                                "取消"
                            ) { _, _ -> handler!!.cancel() }
                            builder.create().show()
                        }
                    })
                    .setX5ViewClient(object : X5ViewClient(){
                        // The string overload delegates to shouldOverrideUrlString, which returns
                        // true in every case, so this path never lets the engine navigate by
                        // itself.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            thisurl: String?
                        ): Boolean {
                            return shouldOverrideUrlString(thisurl!!)
                        }

                        // The request overload may let the engine navigate by itself on Android O
                        // and later; see shouldOverrideX5Resource.
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
                        ): Boolean {
                            return shouldOverrideX5Resource(request!!)
                        }
                    })
                    .setX5Interceptor(object : X5ResourceInterceptor() {

                        // Interception runs off the main thread, so the cookie sync for each
                        // requested URL is posted to the container's thread. The returned
                        // OfflineH5Manager response, when non-null, is used in place of a network
                        // fetch.
                        override fun shouldInterceptRequest(
                            view: WebView?,
                            request: com.tencent.smtt.export.external.interfaces.WebResourceRequest?
                        ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
                            binding.webviewContainer.post({
                                SystemCookieUtil.syncBBSCookie(
                                    mContext,
                                    "" + request!!.url
                                )
                            })
                            return OfflineH5Manager.interceptTencentRequest(request!!)
                        }

                        // Returning null lets requests on this overload load from the network
                        // unchanged.
                        override fun shouldInterceptRequest(
                            view: WebView?,
                            url: String?
                        ): com.tencent.smtt.export.external.interfaces.WebResourceResponse? {
                            binding.webviewContainer.post({
                            })
                            return null
                        }

                     })
            )
            // Downloads are not handled in place. The URL is opened with ACTION_VIEW only when
            // some activity can resolve it; otherwise the tap does nothing.
            getIWebview()!!.getX5WebView().setDownloadListener { url, _, _, _, _ ->
                val uri = Uri.parse("" + url)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
                if (intent.resolveActivity(mContext?.packageManager!!) != null) { //在浏览器中打开
                    mContext?.startActivity(intent)
                }
            }
        } else {
            // Mirrors the X5 branch for the system WebView, and in addition handles the fullscreen
            // custom views that page video can request.
            getIWebview()?.let { WebViewUtils.initWebView(it.webView) }
            getIWebview()!!.setWebviewBuilderWithBuild(
                WebviewBuilder()
                    .setContext(AppGlobals.getApplication())
                    .setUserAgent(
                        UserAgentUtils.buildUserAgent(
                            currentUrl + "",
                            userAgent
                        )
                    )
                    .setFontScale(FontScaleUtils.getFontScale())
                    .setWebTag(replyTag)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .setAllowFileAccess(true)
                    .addJsInterface(WebAppInterface(
                        ActivityStackUtils.getTopActivity() as BaseActivity?,
                        getIWebview(), true,
                        0, DensityUtils.dpToPx(mContext,34F)
                    ), "QFNew")
                    .setChromeClient(object : SystemChromeClient() {

                        // Works like the X5 alert handler: both buttons settle the page's alert
                        // and the dialog cannot be dismissed another way.
                        override fun onJsAlert(
                            url: String?,
                            message: String?,
                            result: android.webkit.JsResult?
                        ) {
                            AlertDialog
                                .Builder(mContext!!)
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton(
                                    "取消"
                                ) { _: DialogInterface?, _: Int -> result!!.cancel() }
                                .setPositiveButton(
                                    "确定"
                                ) { _: DialogInterface?, _: Int -> result!!.confirm() }
                                .setCancelable(false)
                                .create()
                                .show()
                        }

                        // Swaps the page for the fullscreen view supplied by the page. It keeps
                        // the callback so onHideCustomView can tell the engine the view was
                        // closed.
                        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                            super.onShowCustomView(view, callback)
                            customViewCallback = callback
                            binding.fullscreenContainer.removeAllViews()
                            binding.fullscreenContainer.addView(view)
                            binding.fullscreenContainer.visibility = View.VISIBLE
                            binding.webviewContainer.visibility = View.GONE
                        }

                        // Notifies and clears the stored callback exactly once, forces portrait
                        // orientation, then restores the web view container and empties the
                        // fullscreen container.
                        override fun onHideCustomView() {
                            super.onHideCustomView()
                            LogUtils.d("Debug", "onHideCustomView")
                            if (customViewCallback != null) {
                                customViewCallback?.onCustomViewHidden()
                                customViewCallback=null
                            }
                            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            binding.webviewContainer.visibility = View.VISIBLE
                            binding.fullscreenContainer.removeAllViews()
                            binding.fullscreenContainer.visibility = View.GONE
                        }

                        // Cancels the load on either button, the same as the X5 SSL handler.
                        override fun onReceivedSslError(
                            handler: android.webkit.SslErrorHandler?,
                            error: android.net.http.SslError?
                        ) {
                            val builder =
                                AlertDialog.Builder(mContext!!)
                            builder.setMessage("SSL证书验证失败")
                            builder.setPositiveButton(
                                "确定"
                            ) { _, _ -> handler!!.cancel() }
                            builder.setNegativeButton(
                                "取消"
                            ) { _, _ -> handler!!.cancel() }
                            builder.create().show()
                        }

                        override fun onGeolocationPermissionsShowPrompt(
                            origin: String?,
                            callback: GeolocationPermissions.Callback?
                        ) {
                            WebViewHelper.checkGeolocationPermission(origin, GeolocationCallbackAdapter(callback))
                        }

                        // Runs the same injection check as the X5 branch after each page.
                        override fun onPageFinished(url: String?) {
                            super.onPageFinished(url)
                            checkJsInjection()

                        }
                    })
                    .setViewClient(object : SystemViewClient() {
                        // As in the X5 client, this string overload always consumes the
                        // navigation.
                        override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, thisurl: String): Boolean {
                            return shouldOverrideUrlString(thisurl)
                        }

                        // Delegates to shouldOverrideSystemRequest, whose result depends on the
                        // URL and the API level.
                        override fun shouldOverrideUrlLoading(
                            view: android.webkit.WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            return shouldOverrideSystemRequest(request!!)
                        }
                    })
                    .setResourceInterceptor(object : SystemResourceInterceptor() {
                        // Posts the cookie sync to the UI thread, then offers the request to
                        // OfflineH5Manager. A non-null response is served in place of the network.
                        override fun shouldInterceptRequest(
                            view: android.webkit.WebView?,
                            request: WebResourceRequest?
                        ): android.webkit.WebResourceResponse? {
                            binding.webviewContainer.post({
                                SystemCookieUtil.syncBBSCookie(
                                    mContext,
                                    "" + request!!.url
                                )
                            })
                            return OfflineH5Manager.interceptRequest(request!!)
                        }

                        override fun shouldInterceptRequest(
                            view: android.webkit.WebView?,
                            url: String?
                        ): android.webkit.WebResourceResponse? {
                            binding.webviewContainer.post(Runnable {
                            })
                            return null
                        }

                    })

            )
            // Same external-open handling for downloads as in the X5 branch.
            getIWebview()!!.getWebView().setDownloadListener { url, _, _, _, _ ->
                val uri = Uri.parse("" + url)
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
                if (intent.resolveActivity(mContext?.packageManager!!) != null) { //在浏览器中打开
                    mContext?.startActivity(intent)
                }
            }
        }
        // Returning false leaves the web view's own long-press handling in effect.
        getIWebview()!!.iView.setOnLongClickListener{
            if (WebViewSelector.isX5Enabled(getIWebview())){
                val hitTestResult2x5 = getIWebview()!!.getHitTestResult2X5()
                when (hitTestResult2x5.type) {
                    WebView.HitTestResult.IMAGE_TYPE -> {
                    }
                    else -> {
                    }
                }
            }else{
                val hitTestResult2 = getIWebview()!!.getHitTestResult2()
                when (hitTestResult2.type) {
                    android.webkit.WebView.HitTestResult.IMAGE_TYPE -> {
                    }
                    else -> {
                    }
                }
            }
            return@setOnLongClickListener false
        }
        // The first load uses reLoad = false, so a fresh navigation happens rather than a reload.
        loadUrl(false)
    }
    /**
     * Checks whether the page already defines a QF function. evaluateJavascript returns its result
     * as a string, so only the exact text "true" skips injection. Otherwise the bridge script from
     * AndroidJsUtil is injected, and once that finishes, QFH5ready is called if the page defines
     * it. The rest of the method runs right away and does not wait for these asynchronous checks.
     */
    private fun checkJsInjection() {
        isPageLoaded = true
        if (WebViewSelector.isX5Enabled(getIWebview())){

            getIWebview()!!.getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'"){
                if ("true" != it) {
                    Logger.log("未注入过js，开始注入，注入完成调用QFH5ready")
                    WebJsBridge.evaluateJsWithCallback(getIWebview(),AndroidJsUtil.getAndroidJs(mContext),null){
                        //JS注入完再次检查是否有QFH5ready方法，有的话就调用
                        WebJsBridge.evaluateJs(getIWebview(),  "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
                    }
                }else{
                    Logger.log("已经注入过js，无需再注入")
                }
            }

        }else{
            getIWebview()!!.getWebView().evaluateJavascript("javascript:typeof QF == 'function'"){
                if ("true" != it) {
                    Logger.log("未注入过js，开始注入，注入完成调用QFH5ready")
                    WebJsBridge.evaluateJsWithCallback(getIWebview(),AndroidJsUtil.getAndroidJs(mContext),{
                        //JS注入完再次检查是否有QFH5ready方法，有的话就调用
                        WebJsBridge.evaluateJs(getIWebview(),  "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}")
                    },null)
                }else{
                    Logger.log("已经注入过js，无需再注入")
                }
            }
        }
        // Adopts the URL the web view actually finished on, so that later loads and the login
        // reload follow redirects and in-page navigation.
        val FIWebview = getIWebview()!!
        if (!TextUtils.isEmpty(FIWebview.url2)){
            currentUrl = FIWebview.url2!!
        }

        // The flag is cleared only once a page with a known URL has finished, so a back press that
        // ends on an unknown URL leaves it set.
        if (pendingReload){
            if (FIWebview.url2 !=null){
                pendingReload = false;
            }
        }
        // A fallback: the loading view is hidden 5 s after each page finishes, even if the page
        // never sends the "hideLoading" event.
        binding.loadingView?.let { loadingView ->
            loadingView.postDelayed({
                loadingView.dismissLoadingView()
            }, 5000)
        }
        // The back arrow appears only when there is history to return to. At the first page the
        // close button is the only way out.
        if (FIWebview.canGoBack()) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }
    }
    /**
     * Handles links by scheme and always reports them as handled. "tel:" opens the dialer, the
     * app's own scheme goes through UrlRouter with login, and http(s) links are loaded here
     * through loadUrl. Anything else that is non-empty goes to the hijack check. When mContext is
     * null the app-scheme prefix becomes empty, so every non-tel URL matches that branch.
     */
    private fun shouldOverrideUrlString(thisurl: String): Boolean {
        if (thisurl.startsWith("tel:")) {
            val uri = Uri.parse(thisurl)
            val intent = Intent(
                Intent.ACTION_DIAL,
                uri
            )
            mContext?.startActivity(intent)
        } else if (thisurl.startsWith(mContext?.getString(R.string.app_name_pinyin) ?: "")) {
            // 用自定义的scheme启动并传递参数
            UrlRouter.openLinkWithLogin(mContext, thisurl, false)
        } else if (thisurl.startsWith("http") || thisurl.startsWith("https")) {
            currentUrl = thisurl
                loadUrl(false)
        } else {
            // 自定义协议:只要不是http或https开头，就要询问是否要跳转
            try {
                if (!StringUtils.isEmpty(thisurl)) {
                    fetchHijackHosts(thisurl)
                }
            } catch (e: Exception) {
            }
        }
        return true
    }


    private fun shouldOverrideX5Resource(request: com.tencent.smtt.export.external.interfaces.WebResourceRequest):Boolean {
        val thisurl = "" + request.url
        val currentWebView = getIWebview()!!
        currentWebView.setUserAgentString(
            UserAgentUtils.buildUserAgent(
                thisurl + "",
                userAgent
            )
        )
        if (thisurl.startsWith("tel:")) {
            val uri = Uri.parse(thisurl)
            val intent = Intent(
                Intent.ACTION_DIAL,
                uri
            )
            mContext?.startActivity(intent)
            return true
        } else if (thisurl.startsWith(
                mContext?.getString(
                    R.string.app_name_pinyin
                ) ?: ""
            )
        ) {
            // 用自定义的scheme启动并传递参数
            UrlRouter.openLinkWithLogin(mContext, thisurl, false)
            return true
        } else if (thisurl.startsWith("http") || thisurl.startsWith("https")) {
            currentUrl = thisurl
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadUrl(false)
            }
        } else {
            // 自定义协议:只要不是http或https开头，就要询问是否要跳转
            try {
                if (!StringUtils.isEmpty(thisurl)) {
                    fetchHijackHosts(thisurl)
                }
                return true
            } catch (e: Exception) {
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }

    /**
     * Set to false when a load starts and to true by checkJsInjection when a page finishes.
     */
    private var isPageLoaded: Boolean = false
    /**
     * The system-WebView counterpart of shouldOverrideX5Resource, with the same branches and the
     * same API-level rule for http(s) links.
     */
    private fun shouldOverrideSystemRequest(request: WebResourceRequest):Boolean {
        val thisurl = "" + request.url
        val currentWebView = getIWebview()!!
        currentWebView.setUserAgentString(
            UserAgentUtils.buildUserAgent(
                thisurl + "",
                userAgent
            )
        )
        if (thisurl.startsWith("tel:")) {
            val uri = Uri.parse(thisurl)
            val intent = Intent(
                Intent.ACTION_DIAL,
                uri
            )
            mContext?.startActivity(intent)
            return true
        } else if (thisurl.startsWith(
                mContext?.getString(
                    R.string.app_name_pinyin
                ) ?: ""
            )
        ) {
            // 用自定义的scheme启动并传递参数
            UrlRouter.openLinkWithLogin(mContext, thisurl, false)
            return true
        } else if (thisurl.startsWith("http") || thisurl.startsWith("https")) {
            currentUrl = thisurl
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadUrl(false)
            }
        } else {
            // 自定义协议:只要不是http或https开头，就要询问是否要跳转
            try {
                if (!StringUtils.isEmpty(thisurl)) {
                    fetchHijackHosts(thisurl)
                }
                return true
            } catch (e: Exception) {
            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }
    private fun reloadPage() {
        loadUrl(false)
    }
    /**
     * Loads only after the app has both tokens, each checked after trimming control and space
     * characters, and an allowed-domain list for cookies. If anything is missing it registers
     * first. On success it either syncs cookies and reloads (reLoad = true) or performs a fresh
     * load. On failure it shows the failed state with code 9999, and tapping it retries as a fresh
     * load. Exceptions inside the success path are caught and ignored.
     */
    private fun loadUrl(reLoad: Boolean) {
        isPageLoaded = false
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().thirdAppToken.trim { it <= ' ' })
            || TextUtils.isEmpty(BaseSettingUtils.getInstance().wapToken.trim { it <= ' ' })
            || SystemCookieUtil.getAllowdomainsIsEmpty()
        ) {
            BaseSettingUtils.getInstance().register { isSuccess ->
                if (isSuccess){
                    try {
                        if (reLoad) {
                            SystemCookieUtil.syncBBSCookie(mContext, "" + currentUrl)
                            getIWebview()!!.reload()
                        } else {
                            loadUrlWithCookies()
                        }
                    } catch (e: Exception) {
                    }

                } else {
                    binding.loadingView.dismissLoadingView()
                    binding.loadingView.showFailed(9999)
                    binding.loadingView.setOnFailedClickListener {
                        loadUrl(false)
                    }
                }
            }

        } else loadUrlWithCookies()
    }
    /**
     * Does nothing for an empty URL. Cookies are synced for the URL first. A value that starts
     * with none of http, https or file is treated as raw HTML and passed to loadData after a 300
     * ms delay; real URLs go through loadWithReferer.
     */
    private fun loadUrlWithCookies() {
        if (!StringUtils.isEmpty(currentUrl)) {
            SystemCookieUtil.syncBBSCookie(mContext, "" + currentUrl)
            if (!currentUrl.startsWith("http") && !currentUrl.startsWith("https") && !currentUrl.startsWith(
                    "file"
                )
            ) {
                binding.webviewContainer.postDelayed(Runnable {
                    getIWebview()!!.loadData(
                        currentUrl, "text/html; charset=UTF-8", null
                    )
                }, 300)
            } else {
                loadWithReferer()
            }
        }
    }

    /**
     * Sends the web view's current URL as the Referer, so the page being navigated to sees the
     * page it was reached from.
     */
    private fun loadWithReferer() {
        val extraHeaders = HashMap<String?, String?>()
        extraHeaders["Referer"] = "" + getIWebview()!!.url2
        getIWebview()!!.loadUrl(currentUrl + "", extraHeaders)
    }
    /**
     * Respects the "isShowHijack" preference, which defaults to true, and closes any earlier
     * hijack dialog first. The neutral button turns the prompt off for good, the negative button
     * only closes it, and the positive button opens hijackUrl with ACTION_VIEW when an activity
     * can resolve it.
     */
    private fun showHijackDialog(hijackUrl: String) {
        if (!PreferenceHelper.getInstance()
                .getBoolean("isShowHijack", true)
        ) return
        if (hijackDialog != null && hijackDialog!!.isShowing) hijackDialog?.dismiss()
        val builder = AlertDialog.Builder(mContext!!)
        builder.setTitle("疑似发现网页被劫持链接")
        builder.setMessage("是否跳转到对应链接地址\n$hijackUrl")
        builder.setCancelable(true)
        builder.setNeutralButton(
            "不再提醒",
            JsCommentDialogOneClickListener()
        )
        builder.setNegativeButton(
            "取消",
            JsCommentDialogTwoClickListener()
        )
        builder.setPositiveButton(
            "确定"
        ) { di: DialogInterface, _: Int ->
            try {
                di.dismiss()
                if (!TextUtils.isEmpty(hijackUrl)) {
                    val uri = Uri.parse(hijackUrl)
                    val intent = Intent(
                        Intent.ACTION_VIEW, uri
                    )
                    if (intent.resolveActivity(mContext?.packageManager!!) != null) { //在浏览器中打开
                        mContext?.startActivity(intent)
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }
        hijackDialog = builder.create()
        hijackDialog?.show()
    }

    /**
     * Uses the cached hijack host list when it has entries. Otherwise it fetches the init index,
     * stores it and checks against the fresh list. If the request fails or returns an unexpected
     * code, the prompt is shown without any host check.
     */
    private fun fetchHijackHosts(url: String) {
        val hijackHosts = BaseSettingUtils.getInstance().hijackHosts
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            ApiRxHelper.wrap(
                ObservableTransformers.applySchedulers(
                    ApiClient.getInstance().create(InitService::class.java).initIndex
                )
            ).subscribe(object : ApiSubscriber<InitIndexEntity?>() {
                override fun onFail(e: Throwable, httpCode: Int) {
                    showHijackDialog(url)
                }

                override fun onSuccess(t: InitIndexEntity?) {
                    try {
                        BaseSettingUtils.getInstance().updateInitIndex(t)
                        handleHijack(BaseSettingUtils.getInstance().hijackHosts, url)
                    } catch (e: Exception) {
                    }

                }

                override fun onAfter() {}
                override fun onOtherRet(t: BaseEntity<*>?, ret: Int) {
                    showHijackDialog(url)
                }
            })
        } else {
            handleHijack(hijackHosts, url)
        }
    }

    private fun handleHijack(hijackHosts: List<String>?, hijackUrl: String) {
        if (hijackHosts == null || hijackHosts.isEmpty()) return
        val mSize = hijackHosts.size
        for (i in 0 until mSize) {
            if (hijackUrl.contains(hijackHosts[i])) {
                try {
                    if (!TextUtils.isEmpty(hijackUrl) && !TextUtils.isEmpty(hijackUrl)) {
                        if (hijackUrl.startsWith("intent://")) {
                            //是一个配置有scheme的Android启动隐式意图
                            val intent = Intent.parseUri(hijackUrl, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            val resolvedComponent =
                                activity?.packageManager?.let { intent.resolveActivity(it) }
                            if (resolvedComponent != null) {
                                startActivity(intent)
                            }
                        } else {
                            //是一个标准的url链接，直接用浏览器启动
                            val uri = Uri.parse(hijackUrl)
                            val intent = Intent(
                                Intent.ACTION_VIEW, uri
                            )
                            if (activity?.packageManager?.let { intent.resolveActivity(it) } != null) { //在浏览器中打开
                                startActivity(intent)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                }
                return
            }
        }
        if (PreferenceHelper.getInstance()
                .getBoolean("isShowHijack", true)
        ) {
            showHijackDialog(hijackUrl)
        }
    }

    /**
     * The "不再提醒" button stores isShowHijack = false, which both showHijackDialog and handleHijack
     * check before prompting again.
     */
    private class JsCommentDialogOneClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            PreferenceHelper.getInstance().putBoolean("isShowHijack", false)
            dialog.dismiss()
        }

    }

    private class JsCommentDialogTwoClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }
    /**
     * Registers only if not already registered, because onResume runs every time the fragment
     * returns to the foreground. Registration lasts until onDestroy, so events still arrive while
     * the fragment is paused.
     */
    override fun onResume() {
        super.onResume()
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    /**
     * The entry point of the load sequence: it picks the URL, then sets up the views and the web
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadOfflinePack()
    }


    /**
     * After a login, stays on the page currently shown and reloads it with reLoad = true, so the
     * cookies for the new session are synced before the reload.
     */
    fun onEvent(event: LoginEvent) {
        if (!StringUtils.isEmpty(getIWebview()!!.url2)) {
            currentUrl = getIWebview()!!.url2 ?: ""
        }
        loadUrl(true)
    }
    /**
     * Ignored while face-auth limit 1 is active, and for events whose tag belongs to another web
     * view. A full-screen config opens JsFullCommentActivity and returns its result to the page
     * through callJsReply with status 1 and the config's callback name. Otherwise an inline
     * JsReplyView is prepared, and an anonymous-posting check for this forum and thread is queued
     * with CheckAnonymousCallback.
     */
    fun onEvent(event: QFH5_Reply_ComponentEvent) {
        if (FaceAuthLimitUtil.isLimited(1)) {
            return
        }
        if (event.getTag() != replyTag){
            return
        }
        val replyConfig = event.replyConfig
        replyConfig.webViewTag = replyTag
        if (replyConfig.isFull) {
            JsFullCommentActivity.naveToActivity(mContext, replyConfig) { replyBackData ->
                WebJsBridge.callJsReply(
                    getIWebview(),
                    1,
                    replyBackData,
                    replyConfig.callBackName
                )
            }
        } else {
            replyView = JsReplyView()
            var isPostOrPublish = true
            val iWebview = getIWebview()
            // isPostOrPublish stays true only on the first page, and only when page_title_pre is
            // empty or contains "评论给" and page_title_after is empty or contains "楼主". For example,
            // pre "回复某人" makes it false, and any page with back history also makes it false.
            if (iWebview == null || !iWebview.canGoBack()) {
                if (!TextUtils.isEmpty(replyConfig.page_title_pre) && !replyConfig.page_title_pre.contains(
                        "评论给"
                    )
                ) {
                    isPostOrPublish = false
                } else if (!TextUtils.isEmpty(replyConfig.page_title_after) && !replyConfig.page_title_after.contains(
                        "楼主"
                    )
                ) {
                    isPostOrPublish = false
                }
            } else {
                isPostOrPublish = false
            }
            replyView?.setIsPostOrPublish(isPostOrPublish)
            ApiClient.getInstance()
                .create(ForumService::class.java).getHasOpenAnonymous(
                    java.util.HashMap<String,String>().apply {
                        put("fid", "" + forumId)
                        put("tid", "" + threadId)
                    }
                )
                .enqueue(
                    CheckAnonymousCallback(
                        replyConfig,
                        this
                    )
                )
        }
    }

    /**
     * The page sends "hideLoading" to remove the loading view before the 5 s fallback in
     * checkJsInjection. Any other string is ignored.
     */
    fun onEvent(event: String) {
        if ("hideLoading" == event) {
            binding.loadingView.dismissLoadingView()
        }
    }


}
