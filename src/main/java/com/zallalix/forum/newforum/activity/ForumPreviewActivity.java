/*
 * Shows a server-rendered preview of a forum post draft, then publishes it, with a payment step
 * when the server asks for one. The draft arrives as an intent extra and is sent to a preview
 * endpoint. The returned HTML is loaded into a web view built on either the X5 engine or the
 * platform WebView; both are given the same JavaScript bridges, dialogs and URL routing. Tapping
 * complete posts the same draft to the publish endpoint: if the response carries an order id, the
 * user goes to a payment screen, and the flow ends only when a payment result event arrives on the
 * app bus registered in init. Ending the flow closes this screen and NewForumPublishActivity and
 * brings ForumPlateActivity to the front.
 */
package com.zallalix.forum.newforum.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ApiCallback;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.cyrofen.base.entity.forum.newforum.PreviewForumResultData;
import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import app.config2.AppConstants;
import app.config2.AppGlobals;

import com.zallalix.forum.base.retrofit.HostManager;

import logging.Logger;

import network.ApiClient;

import retrofit2.Call;

import app.prinevo.PrineVoHolder;

import sysclient.SystemChromeClient;
import sysclient.SystemResourceInterceptor;
import sysclient.SystemViewClient;

import web.bridge.WebViewSelector;

import webview.IWebview;
import webview.WebViewHolder;
import webview.WebviewBuilder;

import x5client.X5ChromeClient;
import x5client.X5ResourceInterceptor;
import x5client.X5ViewClient;

/**
 * Its layout provides cancel and complete buttons, a progress bar and a frame that hosts the web
 * view. mContext and mLoadingView, used below, are inherited from BaseActivity.
 */
public class ForumPreviewActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * previewForum sets this label from pay_type, and a click runs publishForum through
     * onViewClicked.
     */
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    /**
     * The draft is read from the intent in init. The same object is the request body for both
     * previewForum and publishForum, and its target_fid and forum_name feed the board screen
     * opened after success.
     */
    private PublishForumPageData data;

    /**
     * Both chrome clients drive this bar from the page load progress, and it is hidden once
     * progress reaches 100.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * initWebview adds the web view to this container; onDestroy empties it after destroying the
     * web view.
     */
    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    /**
     * A per-instance tag built from the current time in milliseconds. It is passed both as the
     * builder's webTag and to the QFNewPost bridge, so the two share one identifier.
     */
    private String mTag;

    /**
     * getWebviewStrategy creates this lazily. onDestroy sets it back to null, so a later call
     * would build a fresh web view.
     */
    private WebViewHolder webviewStrategy;
    /**
     * Created once in init and reused for every publish attempt. ProgressDialogHelper shows it,
     * and the publish callback's onAfter dismisses it.
     */
    private ProgressDialog publishProgress;
    /**
     * Holds the data from the last successful publish response.
     */
    private ForumPublishResultData resultData;

    /**
     * init reads the draft back with getSerializableExtra under the same "data" key, so the key
     * used here and the key read there must stay in step.
     */
    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_preview);
        ButterKnife.bind(this);
        // onEvent only receives the payment result while this registration is in place; onDestroy
        // removes it.
        MyApplication.getBus().register(this);
        setSlideBack();

        // Concatenating with an empty string turns the millisecond timestamp into a String. It
        // must be set before initWebview, which reads it for the builder and the QFNewPost bridge.
        mTag = "" + System.currentTimeMillis();

        // Because the dialog is cancelable, back dismisses the publish spinner.
        publishProgress = new ProgressDialog(this);
        publishProgress.setMessage("正在加载...");
        publishProgress.setCancelable(true);

        // The web view is configured before the draft is read and previewForum is called, so the
        // success callback always has a ready view to load HTML into.
        initWebview();
        // If the extra is missing, data is null and the field resets just below throw a
        // NullPointerException.
        data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        // 请求前清空这两个字段
        data.themeTypeEntity = null;
        data.forum_name = null;

        // Starts the first preview request. A failure shows a retry option through the loading
        // view.
        previewForum();
    }

    /**
     * Builds and wires the web view. The first getIWebview call creates the holder, so the view
     * comes into being when it is added to web_layout here. The branch depends on
     * WebViewSelector.isX5Enabled for the created view, while the builder's x5Enabled flag comes
     * separately from X5WebViewInit.isEnabled.
     */
    private void initWebview() {
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        getIWebview().setAcceptThirdPartyCookies(true);
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            WebViewUtils.initX5WebView(getIWebview().getX5WebView());

            // Video settings go through the X5 extension object, which can be null. When it is
            // null, the settings are skipped and only a log line is written.
            if (getIWebview().getX5WebView() != null && getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                LogUtils.e("initX5", "X5Webview初始化成功");
                // Inside this block, this local Bundle shadows the draft field of the same name.
                Bundle data = new Bundle();
                //for playsinline
                data.putBoolean("standardFullScreen", false);
                //全屏播放
                data.putBoolean("supportLiteWnd", false);
                //横屏
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            } else {
                LogUtils.e("initX5", "X5Webview初始化失败");
            }

            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.debugMode = AppGlobals.isDebug();
            webviewBuilder.x5Enabled = X5WebViewInit.isEnabled();
            webviewBuilder.fontScale = FontScaleUtils.getFontScale();
            webviewBuilder.webTag = mTag;
            // Keeps the engine's default user agent and appends the app's own agent after a "; "
            // separator.
            webviewBuilder.userAgent = getIWebview().getUserAgentString() + "; " + AppConstants.userAgent;
            webviewBuilder.javaScriptEnabled = true;
            webviewBuilder.zoomEnabled = false;
            // Registers three JavaScript bridges. Two WebAppInterface instances with identical
            // arguments are exposed as QFNew and QFH5, and a WapAppInterface bound to mTag is
            // exposed as QFNewPost. The 44 dp value is converted to pixels for the current screen
            // density before it is passed.
            getIWebview().setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DensityUtils.dp2px(mContext, 44.0f)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DensityUtils.dp2px(mContext, 44.0f)), "QFH5")
                    .addJsInterface(new WapAppInterface(this, getIWebview(), mTag), "QFNewPost")
                    .setX5ViewClient(new X5ViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // The string-URL overload goes to the handler that always returns
                            // true, so the engine never navigates in place on this path.
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // The request overload takes the X5 request type. It therefore has its
                            // own copy of the platform handler, with the same routing and the same
                            // SDK-based return value.
                            return afterShouldOverrideUrlLoadingX5(request);
                        }

                    })
                    .setX5ChromeClient(new X5ChromeClient() {
                        // The body is empty, so the geolocation callback is never invoked from
                        // here.
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback callback) {

                        }

                        @Override
                        public void onJsAlert(String url, String message, final com.tencent.smtt.export.external.interfaces.JsResult result) {
                            // Replaces the engine's alert with an app dialog. Back and outside
                            // touches cannot dismiss it, so the JsResult is resolved only through
                            // one of its two buttons: cancel or confirm.
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示").setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            // Progress runs from 0 to 100. At 100 the bar is hidden, and any lower
                            // value shows it again, so a new navigation brings it back. Any
                            // exception thrown here is swallowed.
                            try {
                                if (progressbar != null) {
                                    progressbar.setProgress(newProgress);
                                }
                                if (newProgress == 100) {
                                    progressbar.setVisibility(View.GONE);
                                } else {
                                    progressbar.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onReceivedSslError(final SslErrorHandler handler, SslError e) {
                            // Each button resolves the handler exactly once, with cancel(). The load
                            // stays pending until the user picks one.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    })
                    .setX5Interceptor(new X5ResourceInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, final com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                            // For each requested URL, posts a cookie sync to the UI thread and
                            // returns null, so the engine still fetches the resource itself.
                            ForumPreviewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(mContext, url);
                                }
                            });
                            return null;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                            ForumPreviewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            return null;
                        }
                    })
            );
            getIWebview().getX5WebView().setDownloadListener(new com.tencent.smtt.sdk.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url
                            + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength
                    );
                    // Downloads are not handled in the app. The URL is offered to any activity
                    // that can view it, and it is dropped if none resolves.
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // The platform WebView branch mirrors the X5 branch above, with two differences: there
            // is no video-parameter step, and both URL-loading overloads use the
            // afterShouldOverrideUrlLoading name.
            WebViewUtils.initWebView(getIWebview().getWebView());

            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.debugMode = AppGlobals.isDebug();
            webviewBuilder.x5Enabled = X5WebViewInit.isEnabled();
            webviewBuilder.fontScale = FontScaleUtils.getFontScale();
            webviewBuilder.webTag = mTag;
            webviewBuilder.userAgent = getIWebview().getUserAgentString() + "; " + AppConstants.userAgent;
            webviewBuilder.javaScriptEnabled = true;
            webviewBuilder.zoomEnabled = false;
            getIWebview().setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DensityUtils.dp2px(mContext, 44.0f)), "QFNew")
                    .addJsInterface(new WebAppInterface(this, getIWebview(), false, "", 0, DensityUtils.dp2px(mContext, 44.0f)), "QFH5")
                    .addJsInterface(new WapAppInterface(this, getIWebview(), mTag), "QFNewPost")
                    .setViewClient(new SystemViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                            // Returns true for tel: links and app-scheme links, which are handled
                            // here. Every other URL gets the SDK-level result.
                            return afterShouldOverrideUrlLoading(request);
                        }
                    })
                    .setChromeClient(new SystemChromeClient() {
                        // As in the X5 branch, the geolocation callback is never invoked.
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {

                        }

                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示").setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            // Same progress-bar handling as in the X5 chrome client.
                            super.onProgressChanged(newProgress);
                            try {
                                if (progressbar != null) {
                                    progressbar.setProgress(newProgress);
                                }
                                if (newProgress == 100) {
                                    progressbar.setVisibility(View.GONE);
                                } else {
                                    progressbar.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onReceivedSslError(final android.webkit.SslErrorHandler handler, android.net.http.SslError e) {
                            // Same handling as the X5 SSL callback: either button cancels the
                            // pending load.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        }
                    })
                    .setResourceInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, final WebResourceRequest request) {
                            // The platform WebView calls this on a background thread, so the
                            // cookie sync for the request URL is posted to the UI thread.
                            // Returning null lets the WebView fetch the resource normally.
                            ForumPreviewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String url = "" + request.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(mContext, url);
                                }
                            });
                            return null;

                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                            ForumPreviewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            return null;
                        }
                    })
            );
            // Same external-viewer download handling as in the X5 branch.
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url
                            + " userAgent--->" + userAgent
                            + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype
                            + " contentLength-->" + contentLength
                    );
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        // Runs after both branches, so drawing cache is enabled on whichever view type was
        // created.
        getIWebview().getIView().setDrawingCacheEnabled(true);
    }

    /**
     * All web view access goes through this method, so any call may create the view when the
     * holder is missing or empty.
     */
    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Rebuilds the holder when it is null or holds no web view. BaseSettingUtils.isUseX5Core picks
     * the engine here, which is a different source from the WebViewSelector check that initWebview
     * branches on.
     */
    private WebViewHolder getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebview mWebview;

            if (BaseSettingUtils.getInstance().isUseX5Core()) {
                mWebview = new CustomWebviewX5(this);
            } else {
                mWebview = new CustomWebview(this);
            }

            webviewStrategy = new WebViewHolder(mWebview);
        }
        return webviewStrategy;
    }

    private boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                // The empty-URL guard and the try/catch mean a malformed or unhandled scheme is
                // ignored instead of crashing. The method still reaches the SDK-based return.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {

            }
        }
        // API 26 以下拦截, 以上交由 WebView 继续加载
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * The X5 copy of the method above, identical except for the request type. Routing changes must
     * be made in both.
     */
    private boolean afterShouldOverrideUrlLoadingX5(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {

            }
        }
        // API 26 以下拦截, 以上交由 WebView 继续加载
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Handles both string-URL overloads and always returns true. Unlike the request variants, it
     * does not load an http or https link here. It opens SystemWebviewActivity with the link in
     * the "url" extra, flagged NEW_TASK, so the preview page itself never changes.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", "" + url);

        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {

            }
        }
        return true;
    }

    /**
     * This override applies no theme.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Requests the server-side preview of the draft. On any failure, the loading view shows its
     * failed state and a click on it reruns this method, so retries are unbounded.
     */
    private void previewForum() {
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(ForumService.class).previewForum(data).enqueue(new ApiCallback<BaseEntity<PreviewForumResultData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<PreviewForumResultData> data) {
                mLoadingView.dismissLoadingView();
                // The callback parameter data shadows the draft field. The HTML is loaded with
                // HOST plus "v5_0/" as the base URL, so relative links and assets resolve against
                // that host. The "" prefix turns a null html into the text "null".
                getIWebview().loadDataWithBaseURL(HostManager.HOST + "v5_0/", "" + data.getData().html, "text/html", "utf-8", null);

                // pay_type only changes the button label: 0 shows the plain publish label, and any
                // other value shows the pay-and-publish label. Whether payment actually happens is
                // decided later, from order_id.
                if (data.getData().pay_type == 0) {
                    tvComplete.setText("发布");
                } else {
                    tvComplete.setText("支付并发布");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PreviewForumResultData>> call, Throwable t, int code) {
                mLoadingView.showFailed(0);
                // The retry listener is reassigned on each failure, and it restarts the whole
                // preview request.
                mLoadingView.setOnFailedClickListener(view -> previewForum());
            }

            @Override
            public void onOtherRet(BaseEntity<PreviewForumResultData> data, int code) {
                mLoadingView.showFailed(0);
                mLoadingView.setOnFailedClickListener(view -> previewForum());
            }
        });
    }

    /**
     * ClickUtils.isFastClick debounces the button, so a double tap does not send two publish
     * requests. ProgressDialogHelper shows publishProgress and returns the service the request is
     * made on.
     */
    private void publishForum() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ForumService forumService = ProgressDialogHelper.showDialogAndRequest(publishProgress, ForumService.class);
        forumService.addForum(data).enqueue(new ApiCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onAfter() {
                publishProgress.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> data) {
                // The parameter data is the response, so the draft must be reached through
                // ForumPreviewActivity.this.data. The report receives the current user id, the new
                // post id, the draft's items_data serialized to JSON, its title and the constant
                // "4".
                PrineVoHolder.getProviderOrDefault()
                        .reportLogV2(UserUtils.getUserId(), String.valueOf(data.getData().id), JSON.toJSONString(ForumPreviewActivity.this.data.items_data), ForumPreviewActivity.this.data.title, "4");

                resultData = data.getData();
                // A positive order_id means payment is due: PayActivity is started with it under
                // "pay_info", and the flow continues in onEvent once a PayResultEvent arrives.
                // Zero or a negative value skips payment. For example, order_id 0 calls
                // publishForumSuccess at once.
                if (data.getData().order_id > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", data.getData().order_id);
                    startActivity(intent);
                } else {
                    publishForumSuccess();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int code) {
                // Failures are only logged. onAfter closes the dialog, and the user can tap
                // complete again.
                LogUtils.d("发帖失败");
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> data, int code) {
                LogUtils.d("发帖失败");
            }
        });
    }

    /**
     * Cancel behaves like the back button; complete starts the publish request.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_complete:
                publishForum();
                break;
        }
    }

    // 支付完成处理回调
    public void onEvent(PayResultEvent event) {
        // Any non-null payment result ends the flow. The event's contents are not inspected.
        if (event == null) {
            return;
        }
        publishForumSuccess();
    }

    /**
     * Closes this screen and NewForumPublishActivity, then opens ForumPlateActivity for the
     * draft's target board. REORDER_TO_FRONT brings an existing instance of that activity forward
     * instead of stacking a new one. Calling finish first still lets startActivity run, because
     * the activity remains usable until it is destroyed.
     */
    private void publishForumSuccess() {
        finish();
        ActivityStackUtils.finishActivity(NewForumPublishActivity.class);

        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The "" concatenation turns both values into strings, so a null forum_name becomes the
        // text "null".
        intent.putExtra("fid", data.target_fid + "");
        intent.putExtra("FNAME", data.forum_name + "");
        intent.putExtra("enter_after_publish_forum", true);

        intent.putExtra("isGoToMain", false);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unregisters only while registration is still in place, mirroring the register call in
        // init.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }

        // The web view is destroyed through the current holder before the holder is nulled. The
        // container is then hidden and emptied, and super.onDestroy runs last.
        if (web_layout != null) {
            getIWebview().destroy();
            webviewStrategy = null;
            web_layout.setVisibility(View.GONE);
            web_layout.removeAllViews();
        }

        super.onDestroy();
    }

}
