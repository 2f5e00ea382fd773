/*
 * Hosts a video page in a web view inside a FrameLayout, using the X5 core or the system WebView
 * depending on BaseSettingUtils.isUseX5Core(). Each constructor inflates the layout through
 * initView. setVideoUrl then stores the URL and runs loadWebView, which attaches the web view,
 * syncs cookies, builds its settings, JS bridges and clients, and hands off to checkBaseSettings.
 * The page loads in showContent only when the tokens and cookie domains are already present;
 * otherwise it waits until the settings observer reports success. Both chrome clients share
 * customView to move a fullscreen player into the activity content and switch orientation.
 * showFullScreen and restoreRootView move views there and back, flipping embedded.
 */
package com.zallalix.forum.wedgit.playvideo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zallalix.forum.R;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.weboffonline.OfflineH5Manager;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.webviewlibrary.SystemPermissionRequest;
import com.zallalix.forum.webviewlibrary.WebViewHelper;
import com.zallalix.forum.webviewlibrary.X5PermissionRequest;
import com.zallalix.forum.wedgit.dialog.PhotoDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;

import app.view.debounce.NoDoubleClickListener;

import app.config2.AppConstants;
import app.config2.AppGlobals;

import java.util.HashMap;
import java.util.Map;

import webview.IWebview;
import webcore.ScrollChangedListener;
import webview.WebviewBuilder;
import webview.WebViewHolder;

import sysclient.SystemChromeClient;
import sysclient.SystemFileChooserListener;
import sysclient.SystemResourceInterceptor;
import sysclient.SystemViewClient;

import x5client.X5ChromeClient;
import x5client.X5FileChooserListener;
import x5client.X5ResourceInterceptor;
import x5client.X5ViewClient;

public class WebViewPlayView extends FrameLayout {

    /**
     * Inflated layout holding the web container, loading view and buttons; initView adds it to
     * this view, and restoreRootView adds it back from the activity content.
     */
    private View rootView;
    /**
     * Fullscreen player view currently placed in the activity content, or null when none is shown.
     * Both onShowCustomView overrides test it to refuse a second view, and both onHideCustomView
     * overrides test it to do nothing.
     */
    private View customView;
    private FrameLayout webLayout;
    private Context context;
    private LoadingView loadingView;
    /**
     * Callback from the X5 onShowCustomView; exitCustomView invokes it to tell the core the
     * fullscreen view is gone.
     */
    private IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    /**
     * Callback from the system onShowCustomView, stored so onHideCustomView can report the view as
     * hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Page loaded by loadUrlWithReferer; it is set only through setVideoUrl, which starts loading
     * immediately.
     */
    private String videoUrl;
    private ImageView shareView;
    /**
     * Created on the first file-chooser request by createPhotoDialog and reused afterwards by both
     * web view cores.
     */
    private PhotoDialog photoDialog;
    private ImageView backView;
    /**
     * Bridge registered as QFNewPost; each loadWebView builds it with the same webTag as the
     * builder.
     */
    private WapAppInterface wapInterface;
    private boolean embedded = true;//当前view是重新attach到了包裹view上还是在当前全屏的view之上

    /**
     * All three constructors pass to initView, so the layout and its child views exist before any
     * setter such as setShareIconVisiable or setVideoUrl runs.
     */
    public WebViewPlayView(Context context) {
        super(context);
        initView(context);
    }

    public WebViewPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Current time in milliseconds as text, assigned at each loadWebView and handed to both the
     * WebviewBuilder and WapAppInterface, so they carry the same tag.
     */
    private String webTag;
    /**
     * Built lazily by getWebviewStrategy, and rebuilt whenever it or its web view is null.
     */
    private WebViewHolder webviewStrategy;

    /**
     * Takes rootView out of the top activity's content view and puts it back into this view at
     * full size, marking the player as embedded again. addView requires rootView to have no parent
     * by then, otherwise Android throws IllegalStateException.
     */
    public void restoreRootView(View customView) {
        ViewGroup viewGroup = ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        viewGroup.removeView(rootView);
        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(rootView, layoutParams);
        embedded = true;
    }

    //web端弹出原生框
    private boolean onShowFileChooserNative(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            createPhotoDialog();
        }
        // Returning true tells the system WebView that the app now owns filePathCallback.
        // PhotoDialog receives the callback and the chooser params before it is shown.
        photoDialog.prepareFileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    //web端弹出原生框
    private boolean onShowFileChooserX5Native(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            createPhotoDialog();
        }
        // Counterpart of the system chooser: the same dialog, but the X5 callback and params types
        // go through prepareLegacyFileChooser.
        photoDialog.prepareLegacyFileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * Decides whether the system WebView should skip loading a request. tel: links open the
     * dialer, and links starting with the app_name_pinyin string go through UrlRouter; both return
     * true. Any URL starting with http returns false, so the WebView loads it itself. Other
     * schemes open through ACTION_VIEW when an activity resolves them, and the result is then SDK
     * < O: true on API 25 and lower, false on API 26 and later.
     */
    private boolean handleRequest(WebResourceRequest webResourceRequest) {
        LogUtils.e("aaaa", "" + webResourceRequest.getUrl().toString());
        String url = "" + webResourceRequest.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri dataTel = Uri.parse(url);
            Intent intentTel = new Intent(Intent.ACTION_DIAL, dataTel);
            context.startActivity(intentTel);
            return true;
        } else if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(context, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            // Below API 26 this returns false here; from API 26 on, control falls to the last
            // line, which then also yields false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri data = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    // resolveActivity guards startActivity, which would throw
                    // ActivityNotFoundException when nothing handles the URI; any exception from
                    // parsing or starting is caught, and the method still returns normally.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {

            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Makes the same decisions as handleRequest for the X5 request type, with the same results per
     * API level: for example, a mailto link on API 26 is opened externally and returns false.
     */
    private boolean handleX5Request(com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
        LogUtils.e("aaaa", "" + webResourceRequest.getUrl().toString());
        String url = "" + webResourceRequest.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri dataTel = Uri.parse(url);
            Intent intentTel = new Intent(Intent.ACTION_DIAL, dataTel);
            context.startActivity(intentTel);
            return true;
        } else if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(context, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
        } else {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri data = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {

            }
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Serves the string-only shouldOverrideUrlLoading of both cores and always returns true, so
     * the web view never loads the URL itself. tel: dials, app links route through UrlRouter, and
     * non-http schemes use ACTION_VIEW when resolvable. http or https URLs open
     * SystemWebviewActivity with the address in the url extra.
     */
    private boolean handleUrl(String url) {
        LogUtils.e("bbbbb", "" + url);
        if (url.startsWith("tel:")) {
            Uri dataTel = Uri.parse(url);
            Intent intentTel = new Intent(Intent.ACTION_DIAL, dataTel);
            context.startActivity(intentTel);
        } else if (url.startsWith(context.getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(context, url, false);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri data = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(context, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            // FLAG_ACTIVITY_NEW_TASK lets this start succeed even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    //校验baseSettings数据
    private void checkBaseSettings() {
        // Content loads at once only when both tokens are non-empty and SystemCookieUtil reports
        // allowed domains; otherwise an observer waits for the settings to arrive.
        if (!TextUtils.isEmpty(BaseSettingUtils.getInstance().getThirdAppToken()) &&
                !TextUtils.isEmpty(BaseSettingUtils.getInstance().getWapToken()) &&
                !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            showContent();
        } else {
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean state) {
                    // On success the page loads; any exception from showContent is caught, so it
                    // does not escape the observer callback.
                    if (state) {
                        try {
                            showContent();
                        } catch (final Exception e) {

                        }
                    } else {
                        // On failure, the loading view shows its failed state with code 9999.
                        // Tapping it runs checkBaseSettings again, which loads immediately if the
                        // settings have arrived by then.
                        if (loadingView != null) {
                            loadingView.stopLoading();
                            loadingView.showFailed(9999);
                            loadingView.setOnFailedClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    checkBaseSettings();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores the URL, then runs loadWebView, which attaches, configures and eventually loads the
     * web view.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        loadWebView();
    }

    /**
     * @description 显示分享图标
     */
    public void setShareIconVisiable(final GetDataListener listener) {
        // Shows the share icon; each click accepted by NoDoubleClickListener calls
        // listener.getData with null, leaving what to share to the caller.
        shareView.setVisibility(VISIBLE);
        shareView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.getData(null);
            }
        });
    }

    /**
     * @description 底部对话框创建
     */
    private void createPhotoDialog() {
        photoDialog = new PhotoDialog(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot false returns rootView itself, so the lookups below search
        // it and it can then be added with full-size params. The back icon forwards to
        // onBackPressed of the top activity.
        rootView = LayoutInflater.from(context).inflate(R.layout.webview_play_view, this, false);
        webLayout = rootView.findViewById(R.id.web_layout);
        loadingView = rootView.findViewById(R.id.loadingView);
        shareView = rootView.findViewById(R.id.iv_share);
        backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                ActivityStackUtils.getTopActivity().onBackPressed();
            }
        });
        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);
    }

    /**
     * Every call goes through getWebviewStrategy, so repeated calls in loadWebView return the same
     * instance while the holder keeps it.
     */
    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }


    /**
     * Creates a CustomWebviewX5 or a CustomWebview according to isUseX5Core and wraps it in a
     * WebViewHolder. A null holder or null web view triggers a fresh pair, so the core is chosen
     * only at creation time.
     */
    private WebViewHolder getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebview webview;
            if (BaseSettingUtils.getInstance().isUseX5Core()) {
                webview = new CustomWebviewX5(context);
            } else {
                webview = new CustomWebview(context);
            }
            webviewStrategy = new WebViewHolder(webview);
        }
        return webviewStrategy;
    }


    private void loadWebView() {
        webTag = System.currentTimeMillis() + "";
        // The web view fills webLayout, which is made visible; the setup below configures this
        // same instance.
        webLayout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webLayout.setVisibility(VISIBLE);
        // Third-party cookies are accepted, then the forum cookies are synced for the site domain
        // with a leading dot, so they also apply to its subdomains.
        getIWebview().setAcceptThirdPartyCookies(true);
        // 同步信息
        SystemCookieUtil.syncBBSCookie(context, "." + ResUtils.getString(R.string.site_domain));

        // The app marker is appended to the core's default agent: a default of A becomes "A; "
        // followed by AppConstants.userAgent.
        String userAgent = getIWebview().getUserAgentString();
        userAgent = userAgent + "; " + AppConstants.userAgent;

        // Built before the core branch, so both cores register this same object as QFNewPost.
        wapInterface = new WapAppInterface(ActivityStackUtils.getTopActivity(), getIWebview(), webTag);
        // Both branches set the same agent, tag, cache mode, JavaScript and DOM storage flags, and
        // JS bridges. They differ only in the client, file chooser and interceptor types that each
        // core expects.
        if (BaseSettingUtils.getInstance().isUseX5Core()) {
            // The video parameters are sent only when the X5 extension object is available;
            // otherwise this step is skipped.
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏；不设置默认false，
                bundle.putBoolean("supportLiteWnd", false);//false：关闭小窗；其他值：打开小窗；不设置默认true，
                bundle.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle);
            }
            // The two WebAppInterface bridges are separate instances under QFNew and QFH5. The
            // cast requires the current activity to be a BaseActivity; otherwise a
            // ClassCastException stops the setup.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setContext(AppGlobals.getContext())
                    .setUserAgent(userAgent)
                    .setFontScale(1f)
                    .setWebTag(webTag)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .addJsInterface(new WebAppInterface((BaseActivity) ActivityStackUtils.getCurrentActivity(), getIWebview(), true, 0, DensityUtils.dp2px(context, 50)), "QFNew")
                    .addJsInterface(new WebAppInterface((BaseActivity) ActivityStackUtils.getCurrentActivity(), getIWebview(), true, 0, DensityUtils.dp2px(context, 50)), "QFH5")
                    .addJsInterface(wapInterface, "QFNewPost")
                    .setScrollListener(new ScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {

                        }
                    })
                    .setX5FileChooser(new X5FileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return WebViewPlayView.this.onShowFileChooserX5Native(filePathCallback, fileChooserParams);
                        }
                    })
                    .setX5ViewClient(new X5ViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            // The string overload always returns true, as traced in handleUrl.
                            return handleUrl(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            return handleX5Request(webResourceRequest);
                        }
                    })
                    .setX5ChromeClient(new X5ChromeClient() {
                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView");
                            super.onHideCustomView();
                            // Nothing is undone when no fullscreen view is stored. Otherwise
                            // orientation returns to portrait, and exitCustomView removes the view
                            // and answers the X5 callback.
                            if (customView == null) {
                                return;
                            }
                            ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            exitCustomView();
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult jsResult) {
                            // The dialog cannot be cancelled, so the page's alert stays blocked
                            // until one of the buttons resolves jsResult with cancel or confirm.
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.confirm();
                                        }
                                    });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            // Wrapped in X5PermissionRequest so that WebViewHelper handles
                            // permission requests from both cores through one path.
                            WebViewHelper.handlePermissionRequest(context, new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                        }


                        @Override
                        public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
                            // Both buttons call cancel, so after a certificate error the load
                            // stops whichever button is chosen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        @Override
                        public void onReceivedTitle(String s) {
                            super.onReceivedTitle(s);
                        }

                        /** 全屏播放时显示自定义视图 */
                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            LogUtils.e("Debug", "onShowCustomViewX5");
                            super.onShowCustomView(view, customViewCallback);
                            // Landscape is requested before the duplicate check, so it also
                            // happens when a second view is refused.
                            ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            // 如果已有视图，直接结束新的视图
                            if (customView != null) {
                                customViewCallback.onCustomViewHidden();
                                return;
                            }
                            // The view and its callback are kept for onHideCustomView, and the
                            // view is laid over the current activity's content at full size.
                            customView = view;
                            customView.setVisibility(VISIBLE);
                            x5CustomViewCallback = customViewCallback;
                            ViewGroup viewGroup = (ViewGroup) ActivityStackUtils.getCurrentActivity().findViewById(android.R.id.content);
                            LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            viewGroup.addView(customView, layoutParams);
                        }
                    })
                    .setX5Interceptor(new X5ResourceInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                            // Returning null lets the core load the request normally.
                            return null;
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            // A non-null response from OfflineH5Manager is served instead of a
                            // network load; null leaves the request to X5.
                            return OfflineH5Manager.INSTANCE.interceptTencentRequest(webResourceRequest);
                        }
                    }));

        } else {
            // Mirrors the X5 setup with the android.webkit client, chooser and interceptor types.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                    .setContext(AppGlobals.getContext())
                    .setUserAgent(userAgent)
                    .setFontScale(1f)
                    .setWebTag(webTag)
                    .setCacheMode(getCacheMode())
                    .setJavaScriptEnabled(true)
                    .setDomStorageEnabled(true)
                    .setX5Enabled(X5WebViewInit.isEnabled())
                    .addJsInterface(new WebAppInterface((BaseActivity) ActivityStackUtils.getCurrentActivity(), getIWebview(), true, 0, DensityUtils.dp2px(context, 50)), "QFNew")
                    .addJsInterface(new WebAppInterface((BaseActivity) ActivityStackUtils.getCurrentActivity(), getIWebview(), true, 0, DensityUtils.dp2px(context, 50)), "QFH5")
                    .addJsInterface(wapInterface, "QFNewPost")
                    .setScrollListener(new ScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {

                        }
                    })
                    .setFileChooser(new SystemFileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            return WebViewPlayView.this.onShowFileChooserNative(filePathCallback, fileChooserParams);
                        }
                    })
                    .setViewClient(new SystemViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String s) {
                            return handleUrl(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, WebResourceRequest webResourceRequest) {
                            return handleRequest(webResourceRequest);
                        }
                    })
                    .setChromeClient(new SystemChromeClient() {
                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView");
                            super.onHideCustomView();
                            // Same guard as the X5 path, but here the view is removed inline.
                            // customView is cleared before the stored system callback is told the
                            // view is hidden, so the next fullscreen request is accepted.
                            if (customView == null) {
                                return;
                            }
                            ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            customView.setVisibility(GONE);

                            // 移除全屏视图并把它切换为原来的视图
                            ViewGroup viewGroup = (ViewGroup) ActivityStackUtils.getCurrentActivity().findViewById(android.R.id.content);
                            viewGroup.removeView(customView);
                            customView = null;
                            // 告诉WebChromeClient我们已经离开了自定义视图。
                            customViewCallback.onCustomViewHidden();
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult jsResult) {
                            // Same non-cancelable alert as the X5 client, resolving the
                            // android.webkit JsResult.
                            AlertDialog.Builder localBuilder = new AlertDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            jsResult.confirm();
                                        }
                                    });
                            localBuilder.setCancelable(false);
                            localBuilder.create();
                            localBuilder.show();
                        }

                        @Override
                        public void onPageFinished(String s) {
                            super.onPageFinished(s);
                        }

                        @Override
                        public void onPageStarted(String s, Bitmap bitmap) {
                            super.onPageStarted(s, bitmap);
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest permissionRequest) {
                            // Wrapped in SystemPermissionRequest for the shared WebViewHelper
                            // handling.
                            WebViewHelper.handlePermissionRequest(context, new SystemPermissionRequest(permissionRequest));
                        }


                        @Override
                        public void onProgressChanged(int i) {
                            super.onProgressChanged(i);
                        }


                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler sslErrorHandler, android.net.http.SslError sslError) {
                            // As in the X5 handler, either button cancels the load after a
                            // certificate error.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sslErrorHandler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                        /** 全屏播放时显示自定义视图 */
                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtils.e("Debug", "onShowCustomViewX5");
                            super.onShowCustomView(view, customViewCallback);
                            // Same order as the X5 path: landscape first, then a second view is
                            // refused through its own callback.
                            ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            // 如果已有视图，直接结束新的视图
                            if (customView != null) {
                                customViewCallback.onCustomViewHidden();
                                return;
                            }
                            view.setVisibility(VISIBLE);
                            customView = view;
                            customView.setVisibility(VISIBLE);
                            // The field is qualified with the outer class because the parameter
                            // has the same name.
                            WebViewPlayView.this.customViewCallback = customViewCallback;
                            ViewGroup viewGroup = (ViewGroup) ActivityStackUtils.getCurrentActivity().findViewById(android.R.id.content);
                            LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            viewGroup.addView(customView, layoutParams);


                        }
                    })
                    .setResourceInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String s) {
                            return null;
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, WebResourceRequest webResourceRequest) {
                            // A non-null response from OfflineH5Manager replaces the network load;
                            // null lets the system WebView fetch the request.
                            return OfflineH5Manager.INSTANCE.interceptRequest(webResourceRequest);
                        }
                    }));
        }
        // Drawing cache is enabled on the web view, then checkBaseSettings decides when the URL
        // loads. The clients and bridges above are set by that point.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        checkBaseSettings();
    }

    /***
     * @description 取出缓存模式
     */

    private int getCacheMode() {
        // Always LOAD_DEFAULT, the platform's normal mix of cached data and network loads.
        return WebSettings.LOAD_DEFAULT;

    }

    /**
     * Adds the given view over the top activity's content at full size and records that the player
     * is no longer embedded. The view must have no parent, otherwise addView throws
     * IllegalStateException.
     */
    public void showFullScreen(View view) {
        ViewGroup viewGroup = ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        viewGroup.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        embedded = false;
    }

    private void showContent() {
        // The loading view is hidden before the load starts.
        loadingView.setVisibility(GONE);
        loadUrlWithReferer();
    }

    /**
     * @description 加载含referer的url
     */
    private void loadUrlWithReferer() {
        // The Referer header carries the web view's current URL from getUrl2. Concatenating with
        // an empty string sends a null URL or a null videoUrl as the text null rather than
        // throwing.
        Map<String, String> extraHeaders = new HashMap<>();
        String referWebviewUrl = getIWebview().getUrl2();
        extraHeaders.put("Referer", referWebviewUrl + "");
        getIWebview().loadUrl(videoUrl + "", extraHeaders);
    }

    /**
     * 退出自定义View
     */
    private void exitCustomView() {
        // Hides the fullscreen view and removes it from the top activity's content, then clears
        // customView so the next onShowCustomView is accepted. Finally it notifies X5 through the
        // stored callback; customView and x5CustomViewCallback must have been set by the X5
        // onShowCustomView.
        customView.setVisibility(GONE);
        ViewGroup viewGroup = (ViewGroup) ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        viewGroup.removeView(customView);
        customView = null;
        x5CustomViewCallback.onCustomViewHidden();
    }
}
