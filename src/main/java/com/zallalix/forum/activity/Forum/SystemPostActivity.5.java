package com.zallalix.forum.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.zallalix.forum.R;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.webviewlibrary.SystemPermissionRequest;
import com.zallalix.forum.webviewlibrary.WebViewHelper;
import com.zallalix.forum.webviewlibrary.X5PermissionRequest;
import com.zallalix.forum.wedgit.dialog.ForumPagePopup;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.JumpPageDialog;
import com.zallalix.forum.weboffonline.OfflineH5Manager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.WebViewTools;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;

import app.config2.AppConstants;
import app.config2.AppGlobals;
import logging.Logger;
import tracking.ScrollTracker;
import web.bridge.WebViewSelector;
import webview.IWebview;
import webviewcore.WebViewScrollListener;
import webview.WebviewBuilder;
import x5client.X5ViewClient;
import x5client.X5FileChooserClient;
import x5client.X5ChromeClient;
import x5client.X5InterceptClient;
import sysclient.SystemViewClient;
import sysclient.SystemFileChooserClient;
import sysclient.SystemChromeClient;
import sysclient.SystemInterceptClient;

public class SystemPostActivity extends BaseActivity  {
    public FrameLayout webviewContainer;
    public ProgressDialog progressDialog;
    public ImageLongClickDialog imageLongClickDialog;

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public ImageView imageView;

    @BindView(R.id.icon_share)
    RelativeLayout icon_share;

    public String tid;

    public WapAppInterface wapAppInterface;

    public String shareTitle;
    public String shareContent;
    public int collectState;
    public String shareUrl;
    public float scale;
    public int position;
    public String shareImage;
    public String title = null;
    public String collectFlag = "0";
    public boolean isLoaded = false;

    public String url;
    public long startTime = 0;

    public boolean firstLoad = true;

    public String currentUrl = "";

    public String extraInfo = "";

    public JumpPageDialog jumpPageDialog;

    public View headerView;

    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    public boolean showShare = true;

    public int loadCount = 0;
    public ForumPagePopup forumPagePopup;
    public int retryCount = 0;
    public String pendingUrl;

    private void initWebview() {
        webviewContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webviewContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        SystemCookieUtil.syncBBSCookie(this, "." + ResUtils.getString(R.string.site_domain));
        String UA = getIWebview().getUserAgentString() + "; " + AppConstants.UA_SUFFIX;
        wapAppInterface = new WapAppInterface(this, getIWebview(), url);

        if (WebViewSelector.isX5(getIWebview())) {
            WebViewTools.initX5WebView(getIWebview().getX5WebView());
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            IWebview webview = getIWebview();
            WebviewBuilder builder = new WebviewBuilder();
            builder.cacheDir = AppGlobals.getCacheDir();
            builder.userAgent = UA;
            builder.textZoom = FontScaleUtils.getTextZoom();
            builder.url = url;
            builder.defaultVersion = getDefaultVersion();
            builder.javaScriptEnabled = true;
            builder.domStorageEnabled = true;
            builder.x5Enabled = X5WebViewInit.isEnabled();

            webview.setWebviewBuilderWithBuild(
                    builder.addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFNew")
                            .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFH5")
                            .addJavascriptInterface(wapAppInterface, "QFNewPost")
                            .setOnScrollChangedListener(new WebViewScrollListener() {
                                @Override
                                public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                                    if (top <= 1) {
                                        SystemPostActivity.setFullscreen(SystemPostActivity.this, true);
                                    } else {
                                        SystemPostActivity.setFullscreen(SystemPostActivity.this, false);
                                    }
                                    ScrollTracker.getInstance().onScroll();
                                }
                            })
                            .setX5FileChooser(new X5FileChooserClient() {
                                @Override
                                public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> uploadFile2,
                                                    com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams2) {
                                    return SystemPostActivity.handleFileChooserCompat(SystemPostActivity.this, uploadFile2, fileChooserParams2);
                                }
                            })
                            .setX5WebViewClient(new X5ViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                                    return SystemPostActivity.handleUrlOverride(SystemPostActivity.this, url);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                                    return SystemPostActivity.shouldOverrideRequest(SystemPostActivity.this, request);
                                }
                            })
                            .setX5ChromeClient(new X5ChromeClient() {
                                @Override
                                public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                                    LogUtils.e("Debug", "onShowCustomViewX5");
                                    SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, callback);
                                    frameFullVideoContent.removeAllViews();
                                    frameFullVideoContent.addView(view, 0);
                                    frame_full_video.setVisibility(View.VISIBLE);
                                    fl_all.setVisibility(View.GONE);
                                }

                                @Override
                                public void onHideCustomView() {
                                    LogUtils.e("Debug", "onHideCustomView");
                                    if (SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this) != null) {
                                        SystemPostActivity.this.customViewCallback.onCustomViewHidden();
                                        SystemPostActivity.this.customViewCallback = null;
                                    }
                                    fl_all.setVisibility(View.VISIBLE);
                                    frameFullVideoContent.removeAllViews();
                                    frame_full_video.setVisibility(View.GONE);
                                }

                                @Override
                                public void onJsAlert(String url, String message, final com.tencent.smtt.export.external.interfaces.JsResult result) {
                                    AlertDialog.Builder b2 = new AlertDialog.Builder(SystemPostActivity.getDialogContext(SystemPostActivity.this))
                                            .setTitle("提示")
                                            .setMessage(message)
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
                                    b2.setCancelable(false);
                                    b2.create();
                                    b2.show();
                                }

                                @Override
                                public void onPageStarted(String url, Bitmap favicon) {
                                    super.onPageStarted(url, favicon);
                                    try {
                                        SystemPostActivity.setPageLoading(SystemPostActivity.this, false);
                                        if (null != icon_share)
                                            icon_share.setEnabled(false);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onPageFinished(String url) {
                                    super.onPageFinished(url);
                                    SystemPostActivity.reloadData(SystemPostActivity.this);
                                }

                                @Override
                                public void onReceivedSslError(com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
                                    AlertDialog.Builder sslBuilder = new AlertDialog.Builder(SystemPostActivity.getWebViewContext(SystemPostActivity.this));
                                    sslBuilder.setMessage("SSL证书验证失败");
                                    sslBuilder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.proceed();
                                        }
                                    });
                                    sslBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    AlertDialog dialog = sslBuilder.create();
                                    dialog.show();
                                }

                                @Override
                                public void onProgressChanged(int newProgress) {
                                    super.onProgressChanged(newProgress);
                                    SystemPostActivity.loadPageAt(SystemPostActivity.this, newProgress);
                                }

                                @Override
                                public void onReceivedTitle(String title) {
                                    super.onReceivedTitle(title);
                                }

                                @Override
                                public void onPermissionRequest(PermissionRequest request) {
                                    WebViewHelper.handlePermissionRequest(SystemPostActivity.getX5PermissionContext(SystemPostActivity.this), new X5PermissionRequest(request));
                                }
                            })
                            .setX5InterceptClient(new X5InterceptClient() {
                                @Override
                                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                            String urlUrl = "" + webResourceRequest.getUrl().toString();
                                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, urlUrl);
                                        }
                                    });

                                    return OfflineH5Manager.INSTANCE.interceptTencentRequest(webResourceRequest);
                                }

                                @Override
                                public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
                                    runOnUiThread(new Runnable() {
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
                    StringBuilder bf = new StringBuilder();
                    bf.append("download url--->");
                    bf.append(url);
                    bf.append(" userAgent--->");
                    bf.append(userAgent);
                    bf.append(" contentDisposition-->");
                    bf.append(contentDisposition);
                    bf.append(" mimetype-->");
                    bf.append(mimetype);
                    bf.append(" contentLength-->");
                    bf.append(contentLength);
                    Logger.debug(bf.toString());
                    String downloadUrl = "" + url;
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            WebViewTools.initSystemWebView(getIWebview().getWebView());
            IWebview webview = getIWebview();
            WebviewBuilder builder = new WebviewBuilder();
            builder.cacheDir = AppGlobals.getCacheDir();
            builder.userAgent = UA;
            builder.textZoom = FontScaleUtils.getTextZoom();
            builder.url = url;
            builder.defaultVersion = getDefaultVersion();
            builder.javaScriptEnabled = true;
            builder.domStorageEnabled = true;
            builder.x5Enabled = X5WebViewInit.isEnabled();

            webview.setWebviewBuilderWithBuild(
                    builder.addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFNew")
                            .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFH5")
                            .addJavascriptInterface(wapAppInterface, "QFNewPost")
                            .setOnScrollChangedListener(new WebViewScrollListener() {
                                @Override
                                public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                                    if (top <= 1) {
                                        SystemPostActivity.setFullscreen(SystemPostActivity.this, true);
                                    } else {
                                        SystemPostActivity.setFullscreen(SystemPostActivity.this, false);
                                    }
                                    ScrollTracker.getInstance().onScroll();
                                }
                            })
                            .setSystemFileChooser(new SystemFileChooserClient() {
                                @Override
                                public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> uploadFile2,
                                                    android.webkit.WebChromeClient.FileChooserParams fileChooserParams2) {
                                    return SystemPostActivity.handleFileChooser(SystemPostActivity.this, uploadFile2, fileChooserParams2);
                                }
                            })
                            .setSystemWebViewClient(new SystemViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    return SystemPostActivity.handleUrlOverride(SystemPostActivity.this, url);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                                    return SystemPostActivity.shouldOverrideSystemRequest(SystemPostActivity.this, request);
                                }
                            })
                            .setSystemChromeClient(new SystemChromeClient() {
                                @Override
                                public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
                                    super.onShowCustomView(view, callback);
                                    LogUtils.e("Debug", "onShowCustomView");
                                    SystemPostActivity.setFullScreenCallback(SystemPostActivity.this, callback);
                                    SystemPostActivity.this.enterFullscreenVideo(view);
                                }

                                @Override
                                public void onHideCustomView() {
                                    super.onHideCustomView();
                                    LogUtils.e("Debug", "onHideCustomView");
                                    SystemPostActivity.exitFullscreen(SystemPostActivity.this);
                                }

                                @Override
                                public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                                    AlertDialog.Builder b2 = new AlertDialog.Builder(SystemPostActivity.getSystemDialogContext(SystemPostActivity.this))
                                            .setTitle("提示")
                                            .setMessage(message)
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
                                    b2.setCancelable(false);
                                    b2.create();
                                    b2.show();
                                }

                                @Override
                                public void onPageStarted(String url, Bitmap favicon) {
                                    super.onPageStarted(url, favicon);
                                    try {
                                        SystemPostActivity.setPageLoading(SystemPostActivity.this, false);
                                        if (null != icon_share)
                                            icon_share.setEnabled(false);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onPageFinished(String url) {
                                    super.onPageFinished(url);
                                    SystemPostActivity.reloadData(SystemPostActivity.this);
                                }

                                @Override
                                public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                                    AlertDialog.Builder sslBuilder = new AlertDialog.Builder(SystemPostActivity.contextForWebview(SystemPostActivity.this));
                                    sslBuilder.setMessage("SSL证书验证失败");
                                    sslBuilder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.proceed();
                                        }
                                    });
                                    sslBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
                                        }
                                    });
                                    AlertDialog dialog = sslBuilder.create();
                                    dialog.show();
                                }

                                @Override
                                public void onProgressChanged(int newProgress) {
                                    super.onProgressChanged(newProgress);
                                    SystemPostActivity.loadPageAt(SystemPostActivity.this, newProgress);
                                }

                                @Override
                                public void onPermissionRequest(android.webkit.PermissionRequest request) {
                                    WebViewHelper.handlePermissionRequest(SystemPostActivity.getSystemPermissionContext(SystemPostActivity.this), new SystemPermissionRequest(request));
                                }
                            })
                            .setSystemInterceptClient(new SystemInterceptClient() {
                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView webView, android.webkit.WebResourceRequest webResourceRequest) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String urlUrl = "" + webResourceRequest.getUrl().toString();
                                            SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, urlUrl);
                                        }
                                    });
                                    return OfflineH5Manager.INSTANCE.interceptRequest(webResourceRequest);
                                }

                                @Override
                                public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                    return null;
                                }
                            })
            );
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    StringBuilder bf = new StringBuilder();
                    bf.append("download url--->");
                    bf.append(url);
                    bf.append(" userAgent--->");
                    bf.append(userAgent);
                    bf.append(" contentDisposition-->");
                    bf.append(contentDisposition);
                    bf.append(" mimetype-->");
                    bf.append(mimetype);
                    bf.append(" contentLength-->");
                    bf.append(contentLength);
                    Logger.debug(bf.toString());
                    String downloadUrl = "" + url;
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (WebViewSelector.isX5(getWebviewOf(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult2X5 = getWebviewOf(SystemPostActivity.this).getHitTestResult2X5();
                    Logger.debug("长按事件触发,type=====>" + hitTestResult2X5.getType() + "extra=====>" + hitTestResult2X5.getExtra());
                    if (hitTestResult2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        imageLongClickDialog.setInfo("" + title, "" + getDisplayName(), 0);
                        imageLongClickDialog.showImage(hitTestResult2X5.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult2 = getWebviewOf(SystemPostActivity.this).getHitTestResult2();
                    Logger.debug("长按事件触发,type=====>" + hitTestResult2.getType() + "extra=====>" + hitTestResult2.getExtra());
                    if (hitTestResult2.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult2.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        imageLongClickDialog.setInfo("" + title, "" + getDisplayName(), 0);
                        imageLongClickDialog.showImage(hitTestResult2.getExtra());
                    }
                }

                return false;
            }
        });
        getIWebview().getIView().setDrawingCacheEnabled(true);
        ensureSettingsThenLoad();
    }

    public static void setStartTime(SystemPostActivity activity, long startTime) {
        activity.startTime = startTime;
    }

    public static void initWebviewOf(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context getContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getTid(SystemPostActivity activity) {
        return activity.tid;
    }
}
