/*
 * Shows a web page in a tab, column or channel screen, on either the Tencent X5 engine or the
 * system WebView depending on a base setting, and links the page's JavaScript bridge to native
 * features through bus events. init reads the arguments, binds the toolbar and pull-to-refresh,
 * sets up the engine's clients, then loads the page or, in channel mode, first fetches the column
 * data that supplies the address. Links the page follows pass through handleLoadUrl and
 * handleRedirect, and loadPage waits in loadPageWith for base settings before loadCurrentUrl or a
 * reload runs. Most onEvent handlers act only on events that carry this instance's webTag; they
 * store callback names or share data in fields and later answer the page through
 * WebJsBridge.callJsCallback. Share fields set by the page are cleared on each new load and given
 * defaults by prepareShareData just before sharing.
 */
package com.zallalix.forum.webviewlibrary;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.activity.Forum.JsonUtils;
import com.zallalix.forum.activity.JsFullCommentActivity;
import com.zallalix.forum.activity.advertisement.RewardVideoActivity;
import com.zallalix.forum.activity.photo.CaptureActivity;
import com.zallalix.forum.js.AndroidJsUtil;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.ColumnFragmentFactory;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.util.ThirdLoginHelper;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.UserAgentUtils;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.weboffonline.OfflineH5Manager;
import com.zallalix.forum.wedgit.custom.BottomReplayComponent;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.PhotoDialog;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.apiservice.InitService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.EveryButtonData;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.WxParams;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.webview.H5AuthSceneEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QFH5IsShowScanEvent;
import com.cyrofen.base.entity.event.webview.QFH5_Bottom_ReplyEvent;
import com.cyrofen.base.entity.event.webview.QFH5_Reply_ComponentEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.js.JsReplyData;
import com.cyrofen.base.entity.reward.AddressCancelEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.MainTabBar.OnShareClickListener;
import com.cyrofen.base.wedgit.NestedScrollWebView;
import com.cyrofen.base.wedgit.NestedScrollWebViewX5;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;
import network.ApiClient;
import app.config2.AppGlobals;
import image.BitmapUtils;
import app.channel.ChannelTagEvent;
import web.bridge.WebJsBridge;
import web.bridge.WebViewSelector;
import logging.Logger;
import app.permission.PermissionToastManager;
import preference.PreferenceHelper;
import event.DraftPublishEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;
import publish.UploadSucceedEvent;
import retrofit2.Call;
import reward.AdSignResultEvent;
import reward.RewardStateEvent;
import app.model2.TagUrl;
import app.dialog.ForumShareDialog;
import sysclient.SystemChromeClient;
import sysclient.SystemFileChooserListener;
import sysclient.SystemResourceInterceptor;
import sysclient.SystemViewClient;
import user.UserManager;
import webview.IWebview;
import webcore.ScrollChangedListener;
import webview.WebViewHolder;
import webview.WebviewBuilder;
import webevent.JsExecuteEvent;
import app.entity.StringTriple;
import webevent.WebReloadEvent;
import x5client.X5ChromeClient;
import x5client.X5FileChooserListener;
import x5client.X5ResourceInterceptor;
import x5client.X5ViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * The view fields below are bound by butterknife from the fragment's layout and are null until
 * binding happens, which is why refreshMainTabBar, setRefreshEnabled, applyModule and several
 * event handlers check mainTabBar, web_layout or swipeRefreshLayout for null before using them.
 * All other state is plain fields that the init path, the engine callbacks and the bus handlers
 * share on the main thread.
 */
public class SystemWebViewFragment extends BaseColumnFragment {
    public static final int MODE_FULL = 3;
    public static final int MODE_DEFAULT = 3;
    public static final int MODE_CHANNEL = 1;
    public static final int MODE_COLUMN = 2;
    /**
     * Created lazily by getWebViewHolder, and set back to null in onDestroy right after the engine
     * view is destroyed, so the holder never outlives its view.
     */
    public WebViewHolder webViewHolder;
    public boolean showToolbar;
    public boolean showBack = false;
    public boolean firstLoad = true;
    /**
     * Set when a pull or menu refresh starts, and when the first channel link triggers a load;
     * syncWebState clears it once a page has finished.
     */
    public boolean reloadAfterRefresh = false;
    /**
     * The address loadCurrentUrl loads next. Refreshes, login and logout copy the engine's live
     * address into it first, and every finished page updates it, so a reload targets the page the
     * user is on rather than the first one.
     */
    public String currentUrl = "";
    /**
     * The start address, or the channel link once column data arrives. handleRedirect treats a
     * link to exactly this address as the same page, loading it in place instead of opening a new
     * screen.
     */
    public String originalUrl = "";
    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    @BindView(R.id.rel_root)
    RelativeLayout rel_root;
    @BindView(R.id.rel_novideo)
    RelativeLayout rel_novideo;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.bottom_replay_component)
    BottomReplayComponent bottomReplayComponent;
    /**
     * Becomes true when applyModule receives a configured Module; from then on page titles and
     * QfH5_SetTitleEvent stop replacing the toolbar title, though they still update shareTitle.
     */
    public boolean titleFixed = false;
    public PhotoDialog photoDialog;
    /**
     * Title currently shown in the toolbar; handleReceivedTitle replaces it with usable page
     * titles.
     */
    public String defaultTitle = "";
    /**
     * Title from the arguments, kept unchanged as the fallback for pages whose title is empty or
     * part of the address.
     */
    public String initialTitle = "";
    /**
     * Built in initArguments; page bridge events carry this value, and each handler that compares
     * it ignores events meant for other web screens.
     */
    public String webTag = "";
    /**
     * Login and logout handlers post the current address here. The observer is registered with the
     * fragment as lifecycle owner, so the reload runs only while the fragment is started, and if
     * several values arrive while it is stopped only the latest one is delivered.
     */
    public MutableLiveData<String> loginLiveData = new MutableLiveData<>();
    public ImageLongClickDialog imageLongClickDialog;
    /**
     * When true, handleRedirect treats every web address as the same target, so page links never
     * open a new SystemWebviewActivity.
     */
    public boolean ignoreRedirect = false;
    /**
     * Set by a matching ChannelTagEvent; the next successful column load refreshes the column
     * fragment and clears it, so each event causes one refresh.
     */
    public boolean needRefreshAfterLogin = false;
    /**
     * Permission scenes sent by the page through H5AuthSceneEvent; the photo dialog's allowed
     * actions are rebuilt from this list and currentUrl before every file chooser.
     */
    public List<InitIndexEntity.H5Auth> h5Auths = new ArrayList<>();

    /**
     * Kept so a new link prompt can dismiss the one already showing instead of stacking dialogs.
     */
    public AlertDialog hijackDialog;
    /**
     * Bound to the main looper, so both its messages and the runnables posted to it run on the UI
     * thread and may touch the engine view. A message with what equal to 3 carries an address in
     * obj that is loaded straight away, bypassing loadPageWith and its base-settings wait;
     * PayResultEvent also uses this handler for a delayed callback.
     */
    public Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                String locationUrl = (String) msg.obj;
                com.zallalix.forum.activity.Forum.LogUtils.log("locationUrl; ", locationUrl, "location_handler");
                getWebView().loadUrl(locationUrl);
                Logger.log(currentUrl + "");
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Passed unchanged to the share dialog builder, the long-press image dialog and every
     * ShareEntity built from the share menu.
     */
    public int sourceType = 3;
    /**
     * Share word set by the page through QfH5_SetShareWordEvent; it is added to ShareEntity and
     * ShareHelper for later shares.
     */
    public String shareWord;
    public String shareWordCallbackName;
    /**
     * Sent to RewardVideoActivity as has_preload, and reset to false whenever a matching
     * AdSignResultEvent arrives.
     */
    public boolean hasPreload = false;
    /**
     * Capture of rel_root taken on the first share after a load and reused by later shares;
     * loadCurrentUrl sets it back to null so the next share captures the new page.
     */
    public Bitmap screenshot;
    /**
     * Built in initWebView; refreshOnPull dismisses it without a null check, so no refresh may
     * start before initWebView has run.
     */
    public ForumShareDialog shareDialog;
    /**
     * shareTitle, shareContent, shareLink, shareImage and shareAppLink are set by
     * QfH5_SetShareInfoEvent (the title also by page titles), emptied on every load by
     * loadCurrentUrl, and filled with defaults by prepareShareData when still empty.
     */
    public String shareTitle;
    public String shareContent;
    public String shareLink;
    public String shareImage;
    public String shareAppLink;
    /**
     * Reset to 1 on every load; otherwise the value sent with the page's share info.
     */
    public int shareType;
    public WxParams wxParams;
    /**
     * Function that share success or failure is reported to, and only while isFromNewJs is true.
     */
    public String shareCallbackName;
    public boolean isFromNewJs = false;
    /**
     * Callback names stored by PostThreadEvent and PostSideEvent; they are never cleared, so every
     * later publish event of that kind reports to the same function.
     */
    public String postThreadCallbackName;
    public String postSideCallbackName;
    /**
     * Cleared by syncWebState once the engine reports an address for the finished page.
     */
    public boolean pendingReload = false;
    /**
     * False from the start of each load until onPageFinished reaches syncWebState;
     * onShareMenuClick refuses to share while it is false, and PreloadInspireEvent also sets it to
     * true.
     */
    public boolean pageLoaded = false;
    /**
     * The engine's default user agent, read before any override, so each
     * UserAgentUtils.buildUserAgent call starts from the same base instead of from an earlier
     * result.
     */
    public String userAgent;
    public JsReplyView replyView;
    /**
     * Held while a system-engine video is full screen; calling onCustomViewHidden and then
     * clearing it ensures full screen is ended only once, whether by the engine or by the back
     * button.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Filled by ensureFragmentTransaction before loadColumnData adds the column fragment.
     */
    public FragmentManager childFragmentManager;
    public FragmentTransaction fragmentTransaction;
    /**
     * Created once from the channel link; because it then exists, later column loads neither
     * recreate it nor reload the web page.
     */
    public BaseFragment columnFragment;
    /**
     * orderId, cash and desc hold a pending reward order stored by RewardStateEvent with view type
     * 3; a PayResultEvent for the same order reports cash and desc and then clears all three.
     */
    public int orderId;
    public float cash;
    public String desc;
    /**
     * Set by InspireVideoEvent; AdSignResultEvent sends the sign result to this function.
     */
    public String inspireCallbackName;
    /**
     * Set directly on the instance by the factories rather than through the argument bundle.
     */
    public boolean backEnabled;
    /** Made by newChannelInstance: the page's address comes from its channel column's data. */
    public boolean channelMode;
    public boolean cloudGameMode;

    /**
     * Plain page: tab id 0, toolbar shown, back button shown, not a column, so loadColumnData
     * sends no request.
     */
    public static final SystemWebViewFragment newInstance(String url, String title) {

        return createInstance(url, title, 0, true, true, false, false);
    }

    /**
     * Column page with isColumn true, so loadColumnData fetches module data for tabId; the back
     * button stays hidden.
     */
    public static final SystemWebViewFragment newInstanceWithBack(String url, String title, int tabId, boolean showToolbar, boolean backEnabled) {

        return createInstance(url, title, tabId, showToolbar, false, backEnabled, true);
    }
    /**
     * Same as newInstance, with the caller choosing whether the back button is shown.
     */
    public static final SystemWebViewFragment newInstanceWithBackFlag(String url, String title, boolean showBack) {

        return createInstance(url, title, 0, true, showBack, false, false);
    }
    /**
     * Toolbar visibility and backEnabled chosen by the caller; no back button and not a column.
     */
    public static final SystemWebViewFragment newInstanceWithToolbar(String url, String title, boolean showToolbar, boolean backEnabled) {

        return createInstance(url, title, 0, showToolbar, false, backEnabled, false);
    }
    /**
     * Puts no url argument, so currentUrl starts null and the real address arrives with the column
     * data; initArguments reads the mere presence of channel_id as channel mode.
     */
    public static final SystemWebViewFragment newChannelInstance(int tabId, String title, int channelId, boolean isInChannel, boolean showToolbar, boolean showBack, boolean backEnabled, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putString("title", title);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putBoolean("show_toolbar", showToolbar);
        args.putBoolean("show_back", showBack);
        args.putSerializable("channel_auth", channelAuth);
        final SystemWebViewFragment f = new SystemWebViewFragment();
        f.setArguments(args);
        f.backEnabled = backEnabled;
        return f;
    }
     /**
      * Packs the keys read by initArguments and loadColumnData; backEnabled is assigned to the new
      * instance, not stored in the bundle.
      */
     public static final SystemWebViewFragment createInstance(String url, String title, int tabId, boolean showToolbar, boolean showBack, boolean backEnabled, boolean isColumn) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("tab_id", tabId);
        args.putBoolean("show_toolbar", showToolbar);
        args.putBoolean("show_back", showBack);
        args.putBoolean("isColumn", isColumn);
        final SystemWebViewFragment f = new SystemWebViewFragment();
        f.setArguments(args);
        f.backEnabled = backEnabled;
        return f;
    }
    /** Marks the page as a tab's own page (the isColumn argument). */
    public void setInTab(boolean inTab) {
        // Writes into the bundle a factory already set, so it needs arguments to exist;
        // loadColumnData reads the flag on its next run.
        getArguments().putBoolean("isColumn", inTab);
    }

    /**
     * Handed to WebviewBuilder as webviewType for both engines.
     */
    private int getDefaultWebviewType() {
        return -1;
    }

    /**
     * Every engine access goes through the holder getter, so a call after onDestroy builds a fresh
     * engine view instead of reaching the destroyed one.
     */
    private IWebview getWebView() {
        return getWebViewHolder().getWebview();
    }

    private WebViewHolder getWebViewHolder() {
        WebViewHolder holder = this.webViewHolder;
        // Rebuilt when there is no holder or the holder lost its view. The engine is chosen from
        // the base setting at creation time, so a later change of the setting doesn't affect an
        // existing view.
        if (holder == null || holder.getWebview() == null) {
            IWebview webView = BaseSettingUtils.getInstance().isUseX5Core() ? new NestedScrollWebViewX5(context, null)
                    : new NestedScrollWebView(context, null);
            this.webViewHolder = new WebViewHolder(webView);
        }
        return this.webViewHolder;
    }

    private void initArguments(){

        // Must run first in init: context, currentUrl and channelMode are used by initViews,
        // initWebView and loadColumnData.
        context = getActivity();
        currentUrl = getArguments().getString("url");
        originalUrl = currentUrl;
        defaultTitle = getArguments().getString("title");
        showToolbar = getArguments().getBoolean("show_toolbar", true);
        showBack = getArguments().getBoolean("show_back", false);
        // Only newChannelInstance puts channel_id, so its presence alone selects channel mode.
        channelMode = getArguments().containsKey("channel_id");
        initialTitle = defaultTitle;
        // Time in milliseconds followed by the title; for example a title News created at
        // millisecond 1000 gives 1000News.
        webTag = System.currentTimeMillis() + defaultTitle;
        loginLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtils.e("onEvent", "收到LoginEvent");
                if (web_layout != null) {
                    // Reload after login or logout, but only once the views are bound; whether the
                    // previous page had finished loading is passed on as the refresh flag.
                    loadPageWith(pageLoaded);
                }
            }
        });
    }

    public void initData() {
    }

    /**
     * Back first walks the page's own history; returning false lets the host handle back when
     * there is no earlier page.
     */
    public boolean handleBackPressed() {

        if (getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        return false;
    }

    public void onShareMenuClick() {
        // Sharing before the page finishes would use an empty title and a half-drawn screenshot,
        // so the user is asked to retry.
        if (!pageLoaded) {
            Toast.makeText(getActivity(), "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
            return;
        }
        // Fills missing share fields before the entity is built.
        prepareShareData();
        if (shareDialog != null) {
            ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareLink, shareContent, shareImage, sourceType, shareType, shareAppLink, getWebView().getUrl2() + "", wxParams, shareWord);
            shareDialog.showShareWithImages(shareEntity, screenshot);
            shareDialog.setCallBack(new ShareActionListener() {
                @Override
                public void onRefreshClick() {
                    refreshOnPull();
                }
            });
        }
    }

    private void initViews() {
        // Registers the onEvent handlers with the app bus; onDestroy unregisters them. Any
        // exception from registering or from refreshing the tab bar is ignored.
        try {
            MyApplication.getBus().register(this);
            refreshMainTabBar();
        } catch (Exception e) {
        }
        if (!showToolbar) {
            mainTabBar.setVisibility(View.GONE);
        } else {
            mainTabBar.setVisibility(View.VISIBLE);
        }
        // A double tap on the toolbar scrolls to top and refreshes through scrollToTopAndRefresh.
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTopAndRefresh();
            }
        });
        // Shown by the engine's long-press listener when the pressed element is an image.
        imageLongClickDialog = new ImageLongClickDialog(getContext());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // Pulling down reloads through refreshOnPull, which also fetches column data again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOnPull();
            }
        });
    }

    public final void refreshOnPull() {
        // Tells syncWebState a refresh is under way; it clears the flag when the page finishes.
        reloadAfterRefresh = true;
        shareDialog.dismiss();
        // Refreshes the page the user has navigated to, not the first address.
        if (!StringUtils.isEmpty(getWebView().getUrl2())) {
            currentUrl = getWebView().getUrl2() + "";
        }
        // Column data is fetched first; in channel mode it doesn't load the page again because
        // columnFragment already exists, so loadPage performs the reload.
        loadColumnData();
        loadPage();
    }

    /**
     * The pull-to-refresh layout is what callers get as this fragment's container.
     */
    public ViewGroup getContainerView() {
        return swipeRefreshLayout;
    }

    /**
     * Safe to call before binding: without the layout nothing happens.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enabled);
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void applyModule(Module option) {
        // Calls that arrive before the views are bound do nothing.
        if (mainTabBar == null) {
            return;
        }
        // Without a configured module, a default toolbar is built: the title in the center with
        // option 2, a back button with left option 100 when showBack is set, and scan and share
        // entrances on the right whose direct links use the app's own scheme. QFH5IsShowScanEvent
        // and QfH5_HideMenuEvent later show or hide entrances by the names scan and
        // showsharedialog.
        if (option == null) {
            option = new Module();
            Center center = new Center();
            center.setCenter_option(2);
            center.setTitle(defaultTitle);
            option.setCenter(center);
            if (showBack) {
                option.setLeft(new Left().setLeft_option(100));
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back walks the page history first and finishes the activity only when
                        // there is no earlier page.
                        if (getWebView().canGoBack()) {
                            getWebView().goBack();
                        } else if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
            Right right = new Right();
            ArrayList<Entrance> flat_entrances = new ArrayList<>();
            Entrance entrance1 = new Entrance();
            entrance1.setIcon("scan_normal");
            entrance1.setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://scan");
            flat_entrances.add(entrance1);
            Entrance entrance3 = new Entrance();
            entrance3.setIcon("icon_share_expend");
            entrance3.setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://showsharedialog");
            flat_entrances.add(entrance3);
            right.setFlat_entrances(flat_entrances);
            option.setRight(right);
        } else {
            // A configured module owns the title, so page titles stop changing it.
            titleFixed = true;
        }
        mainTabBar.setConfig(option);
        // The share entrance follows the same path as the share menu, including the pageLoaded
        // check.
        mainTabBar.setOnShareClickListener(new OnShareClickListener() {
            @Override
            public void onShareClick() {
                onShareMenuClick();
            }
        });
    }

    @Override
    public int getContentHeight() {
        // 0 before the view is bound or measured.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getTabName() {
        return title;
    }

    public final void loadColumnData() {
        // Only channel and column pages have column data; plain pages skip the request. The tab id
        // comes from the arguments, and the two region values come from the stored select_name
        // preference and the column helper.
        if (channelMode || getArguments().getBoolean("isColumn")) {
            String adCode = PreferenceHelper.getInstance().getString("select_name", "");
            ApiClient.getInstance().create(HomeService.class).getColumData(getArguments().getInt("tab_id"), channelId, 1, "0", adCode, ColumnModuleHelper.INSTANCE.getSelectCityAdcode())
                    .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> listDataBaseEntity) {
                            try {
                                // Only a ret of 0 with data is used; any other successful response
                                // is ignored here.
                                if (listDataBaseEntity.getRet() == 0 && listDataBaseEntity.getData()!=null) {
                                    // In channel mode the column's ext link becomes the page
                                    // address. The first time only, a column fragment is made from
                                    // it, the link becomes originalUrl, and the page is loaded,
                                    // since initWebView skipped loading in channel mode. Later
                                    // responses update currentUrl without reloading.
                                    if (channelMode) {
                                        currentUrl = listDataBaseEntity.getData().getExt().getLink() + "";
                                        if (columnFragment == null) {
                                            columnFragment = ColumnFragmentFactory.create(context, currentUrl, true);
                                            originalUrl = currentUrl;
                                            if (!TextUtils.isEmpty(originalUrl)) {
                                                reloadAfterRefresh = true;
                                                loadPageWith(false);
                                            }
                                        }
                                    }
                                    // A share dialog left open from before is closed because its
                                    // data may no longer match the new column.
                                    if (shareDialog != null && shareDialog.isShowing()) {
                                        shareDialog.dismiss();
                                    }
                                    onModuleDataLoaded(listDataBaseEntity.getData());
                                    // The column fragment goes into web_layout, the same container
                                    // that holds the engine view.
                                    if (columnFragment != null) {
                                        ensureFragmentTransaction();
                                        //放防止重复添加的情况的安全措施
                                        if (null == childFragmentManager.findFragmentById(R.id.web_layout)) {
                                            // A new transaction is begun and committed each time
                                            // the fragment is actually added.
                                            childFragmentManager.beginTransaction().replace(R.id.web_layout, columnFragment).commit();
                                        }
                                        // Consumes the flag set by ChannelTagEvent, so the column
                                        // fragment refreshes once per matching event.
                                        if (needRefreshAfterLogin) {
                                            needRefreshAfterLogin = false;
                                            columnFragment.scrollToTopAndRefresh();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> bean, int code) {
                            // Result code 1211 disables the right-hand toolbar entrances and shows
                            // the loading view's empty state with the topic error text.
                            if (code == 1211) {
                                try {
                                    mainTabBar.getRightView().setEnabled(false);
                                    loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                            try {
                                // A failed request shows the loading view's failure state for that
                                // code.
                                loadingView.showFailed(code);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onAfter() {
                            try {
                                // Runs after every outcome, so dataHasLoad becomes true even after
                                // a failure.
                                dataHasLoad = true;
                            } catch (Exception e) {
                            }
                        }
                    });
        }
    }

    private void initWebView() {
        LogUtils.e("DebugWJ", "");
        // Pull-to-refresh starts enabled; init turns it off again for channel pages.
        setRefreshEnabled(true);
        // The engine view fills web_layout.
        web_layout.addView(getWebView().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Share dialog with copy and refresh actions; its refresh button calls refreshOnPull.
        ForumShareDialog.Builder builder = new ForumShareDialog.Builder(context, sourceType);
        builder.hasCopy = true;
        builder.hasRefresh = true;
        shareDialog = builder.build();
        // Read before the builder overrides the agent, giving the base that every later
        // buildUserAgent call uses.
        userAgent = getWebView().getUserAgentString();
        getWebView().setAcceptThirdPartyCookies(true);
        // Cookies for the start address are synced before the first request goes out.
        SystemCookieUtil.syncBBSCookie(context, currentUrl);
        // Both branches set up the same behavior for the X5 engine and the system engine, each
        // with that engine's own callback and type classes; the rest of the fragment checks the
        // same selector to pick the matching API.
        if (WebViewSelector.isX5Enabled(getWebView())) {
            WebViewUtils.initX5WebView(getWebView().getX5WebView());
            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.debugMode = AppGlobals.isDebug();
            webviewBuilder.userAgent = UserAgentUtils.buildUserAgent(currentUrl, userAgent);
            webviewBuilder.fontScale = FontScaleUtils.getFontScale();
            webviewBuilder.webTag = webTag;
            webviewBuilder.webviewType = getDefaultWebviewType();
            // Cache and file access are enabled the same way in both branches.
            webviewBuilder.enableCache = true;
            webviewBuilder.allowFileAccess = true;
            webviewBuilder.x5Enabled = X5WebViewInit.isEnabled();
            getWebView().setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView(), true, 0,
                            DensityUtils.dp2px(context, 50.0F)), "QFNew")
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView(), true, 0,
                            DensityUtils.dp2px(context, 50.0F)), "")
                    .setScrollListener(new ScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            LogUtils.e("onScrollChanged", "" + l + "" + t + "\noldl==>" + oldl + "\noldt==>" + oldt);
                            LogUtils.e("onScrollChanged", "");
                            // A vertical offset of 0 or 1 counts as the top: only there may
                            // pull-to-refresh start, so a pull inside a scrolled page scrolls the
                            // page instead. For example t 0 enables refresh and t 120 disables it.
                            // Channel pages are left alone because init keeps their refresh off.
                            if (t <= 1) {
                                if (!channelMode) {
                                    setRefreshEnabled(true);
                                }
                            } else {
                                if (!channelMode) {
                                    setRefreshEnabled(false);
                                }
                            }
                        }
                    })
                    .setX5FileChooser(new X5FileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            // One photo dialog is created lazily and reused; its allowed actions
                            // are rebuilt every time because currentUrl and h5Auths can change
                            // between uploads. Returning true tells the engine the fragment took
                            // the file callback.
                            if (photoDialog == null) {
                                showPhotoDialog();
                            }
                            refreshPhotoDialog();
                            photoDialog.prepareLegacyFileChooser(filePathCallback, fileChooserParams);
                            photoDialog.show();
                            return true;
                        }
                    })
                    .setX5ChromeClient(new X5ChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                            // Location prompts go to WebViewHelper through an adapter that wraps
                            // the X5 callback type.
                            WebViewHelper.checkGeolocationPermission(origin, new X5GeolocationCallbackAdapter(callback));
                        }

                        // On the X5 engine only the default custom-view handling runs; the
                        // full-screen video frame is driven by the system branch.
                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            // The alert dialog can't be dismissed by back or outside taps, so the
                            // page's alert always ends with confirm or cancel and the script is
                            // not left waiting without a result.
                            AlertDialog.Builder b = new AlertDialog.Builder(context)
                                    .setTitle("")
                                    .setMessage(message)
                                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });

                            b.setCancelable(false);
                            b.create();
                            b.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            // Finished pages update the bridge, currentUrl and the load flags in
                            // syncWebState.
                            super.onPageFinished(url);
                            syncWebState();
                            WebviewHijackLog.logPageFinish(url);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            WebviewHijackLog.logPageStart(url);
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest request) {
                            // Page permission requests go to WebViewHelper wrapped for the X5
                            // request type.
                            WebViewHelper.handlePermissionRequest(context, new X5PermissionRequest(request));
                        }

                        @Override
                        public void onProgressChanged(int progress) {
                            super.onProgressChanged(progress);
                            // Each progress report updates the stepped progress bar.
                            updateProgressBar(progress);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // The error is logged with the current address, then both dialog
                            // buttons cancel the load, so a page with a certificate error is never
                            // shown.
                            WebviewHijackLog.logSslError(getWebView().getUrl2(), error.getPrimaryError());
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("");
                            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            handleReceivedTitle(title);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                        }
                    })
                    .setX5Interceptor(new X5ResourceInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, final WebResourceRequest request2) {
                            // shouldInterceptRequest is called off the main thread, so logging and
                            // the cookie sync for the requested address are posted to the UI
                            // thread while the response is chosen here. Main-frame requests are
                            // logged with their method. The value from OfflineH5Manager is the
                            // response; a null response lets the engine load from the network.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    final String url = "" + request2.getUrl().toString();
                                    if (request2.isForMainFrame()) {
                                        WebviewHijackLog.logMainFrame(url, request2.getMethod());
                                    }
                                    SystemCookieUtil.syncBBSCookie(context, url);
                                }
                            });
                            return OfflineH5Manager.INSTANCE.interceptTencentRequest(request2);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            return null;
                        }
                    })
                    .setX5ViewClient(new X5ViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // The address-only overload passes every link to handleLoadUrl, which
                            // always returns true, so the fragment decides every such navigation.
                            return handleLoadUrl(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            String url = "" + request.getUrl().toString();
                            // The request overload hands the redirect flag to handleRedirect,
                            // which decides whether this is the same page or a new screen.
                            return handleRedirect(url, request.isRedirect());
                        }
                    }));

            // Downloads leave the app: the address is offered to any activity handling
            // ACTION_VIEW, and nothing happens when none resolves.
            getWebView().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // System engine branch, mirroring the X5 branch with android.webkit types plus
            // full-screen video support.
            WebViewUtils.initWebView(getWebView().getWebView());
            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.debugMode = AppGlobals.isDebug();
            webviewBuilder.userAgent = UserAgentUtils.buildUserAgent(currentUrl, userAgent);
            webviewBuilder.fontScale = FontScaleUtils.getFontScale();
            webviewBuilder.webTag = webTag;
            webviewBuilder.webviewType = getDefaultWebviewType();
            webviewBuilder.enableCache = true;
            webviewBuilder.allowFileAccess = true;
            webviewBuilder.x5Enabled = X5WebViewInit.isEnabled();
            getWebView().setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView(), true, 0,
                            DensityUtils.dp2px(context, 50.0F)), "QFNew")
                    .addJsInterface(new WebAppInterface((BaseActivity) getActivity(), getWebView(), true, 0,
                            DensityUtils.dp2px(context, 50.0F)), "")
                    .setScrollListener(new ScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            LogUtils.e("onScrollChanged", "" + l + "" + t + "\noldl==>" + oldl + "\noldt==>" + oldt);
                            LogUtils.e("onScrollChanged", "");
                            // Same top-of-page rule as the X5 branch: refresh only when scrolled
                            // to offset 0 or 1, untouched in channel mode.
                            if (t <= 1) {
                                if (!channelMode) {
                                    setRefreshEnabled(true);
                                }
                            } else {
                                if (!channelMode) {
                                    setRefreshEnabled(false);
                                }
                            }
                        }
                    })
                    .setFileChooser(new SystemFileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            LogUtils.e("onShowFileChooser==>", "");
                            // Same lazy photo dialog as the X5 branch, using the system file
                            // chooser types.
                            if (photoDialog == null) {
                                showPhotoDialog();
                            }
                            refreshPhotoDialog();
                            photoDialog.prepareFileChooser(filePathCallback, fileChooserParams);
                            photoDialog.show();
                            return true;
                        }
                    })
                    .setChromeClient(new SystemChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                            WebViewHelper.checkGeolocationPermission(origin, new GeolocationCallbackAdapter(callback));
                        }

                        @Override
                        public void onHideCustomView() {
                            super.onHideCustomView();
                            LogUtils.e("Debug", "onHideCustomView");

                            // Ends the custom view once, clears the stored callback, then empties
                            // and hides the full-screen frame.
                            if (customViewCallback != null) {
                                customViewCallback.onCustomViewHidden();
                                customViewCallback = null;
                            }
                            hideFullScreenVideo();
                        }

                        @Override
                        public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                            AlertDialog.Builder b = new AlertDialog.Builder(context)
                                    .setTitle("")
                                    .setMessage(message)
                                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.cancel();
                                        }
                                    })
                                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            result.confirm();
                                        }
                                    });

                            // Same non-cancelable alert as the X5 branch, so the page's alert
                            // always gets a confirm or cancel.
                            b.setCancelable(false);
                            b.create();
                            b.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            syncWebState();
                            WebviewHijackLog.logPageFinish(url);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            WebviewHijackLog.logPageStart(url);
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            WebViewHelper.handlePermissionRequest(context, new SystemPermissionRequest(request));
                        }

                        @Override
                        public void onProgressChanged(int progress) {
                            super.onProgressChanged(progress);
                            updateProgressBar(progress);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                            // Same as the X5 branch: logged, and either button cancels the load.
                            WebviewHijackLog.logSslError(getWebView().getUrl2(), error.getPrimaryError());
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("");
                            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handler.cancel();
                                }
                            });
                            builder.create().show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            handleReceivedTitle(title);
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                            super.onShowCustomView(view, customViewCallback);
                            LogUtils.e("Debug", "onShowCustomView");
                            // Keeps the callback so onHideCustomView or the back button can end
                            // full screen, then shows the video view in the full-screen frame.
                            SystemWebViewFragment.this.customViewCallback = customViewCallback;
                            showFullScreenVideo(view);
                        }
                    })
                    .setResourceInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, final android.webkit.WebResourceRequest request) {
                            // Same off-main-thread handling as the X5 interceptor, with the system
                            // request type passed to OfflineH5Manager.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    final String url = "" + request.getUrl().toString();
                                    if (request.isForMainFrame()) {
                                        WebviewHijackLog.logMainFrame(url, request.getMethod());
                                    }
                                    SystemCookieUtil.syncBBSCookie(context, url);
                                }
                            });
                            return OfflineH5Manager.INSTANCE.interceptRequest(request);
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, String url) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            return null;
                        }
                    })
                    .setViewClient(new SystemViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                            return handleLoadUrl(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                            // isRedirect is read only on API 24 and later; earlier versions pass
                            // false, so every address other than originalUrl counts as a new page
                            // unless ignoreRedirect is set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String url = "" + request.getUrl().toString();
                                return handleRedirect(url, request.isRedirect());
                            } else {
                                String url = "" + request.getUrl().toString();
                                return handleRedirect(url, false);
                            }
                        }
                    }));

            getWebView().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

        // On a long press over an image, the dialog shows that image's address with the current
        // share title. Returning false keeps the engine's default long-press handling.
        getWebView().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (WebViewSelector.isX5Enabled(getWebView())) {
                    WebView.HitTestResult result = getWebView().getHitTestResult2X5();
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        imageLongClickDialog.setShareInfo("0", shareTitle, sourceType);
                        imageLongClickDialog.showImage(result.getExtra());
                    }
                } else {
                    android.webkit.WebView.HitTestResult result = getWebView().getHitTestResult2();
                    if (result.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE) {
                        imageLongClickDialog.setShareInfo("0", shareTitle, sourceType);
                        imageLongClickDialog.showImage(result.getExtra());
                    }
                }
                return false;
            }
        });
        // Channel pages wait for loadColumnData to supply their address before loading.
        if (!channelMode) {
            loadPage();
        }
    }

    private void syncWebState() {
        // Debug builds inject the vConsole script into each finished page.
        if (AppGlobals.isDebug()) {
            WebJsBridge.evaluateJs(getWebView(), AndroidJsUtil.getVConsoleJs());
        }
        // Marks the page ready for sharing.
        pageLoaded = true;
        if (WebViewSelector.isX5Enabled(getWebView())) {
            // evaluateJavascript returns the result JSON-encoded, so a boolean true arrives as the
            // string true. When the page has no QF function the Android bridge script is injected;
            // the X5 branch passes its callback in the fourth argument and the system branch in
            // the third.
            getWebView().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"true".equals(value)) {
                        Logger.log("");
                        WebJsBridge.evaluateJsWithCallback(getWebView(), AndroidJsUtil.getAndroidJs(context), null, new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                WebJsBridge.evaluateJs(getWebView(), "");
                            }
                        });
                    } else {
                        Logger.log("");
                    }
                }
            });
        } else {
            getWebView().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (!"true".equals(value)) {
                        Logger.log("");
                        WebJsBridge.evaluateJsWithCallback(getWebView(), AndroidJsUtil.getAndroidJs(context), new android.webkit.ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {
                                WebJsBridge.evaluateJs(getWebView(), "");
                            }
                        }, null);
                    } else {
                        Logger.log("");
                    }
                }
            });
        }
        // The engine's address replaces currentUrl, so later refreshes and logins reload this
        // page.
        if (!TextUtils.isEmpty(getWebView().getUrl2())) {
            currentUrl = getWebView().getUrl2();
        }
        // Load flags are cleared now that the page has finished.
        if (pendingReload && getWebView().getUrl2() != null) {
            pendingReload = false;
        }
        if (reloadAfterRefresh) {
            reloadAfterRefresh = false;
        }
    }

    /**
     * 更新进度条
     */
    private void updateProgressBar(int progress) {
        Logger.log(currentUrl + "progress===>" + progress);
        if (progressbar != null) {
            // Progress is shown in three steps: 0 to 80 shows 80, 81 to 90 shows 90, above 90
            // shows 100. The bar hides only at exactly 100, so a report of 95 leaves a full but
            // still visible bar.
            if (progress <= 80) {
                progressbar.setProgress(80);
            } else if (progress <= 90) {
                progressbar.setProgress(90);
            } else {
                progressbar.setProgress(100);
            }

            if (progress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleReceivedTitle(String title) {
        LogUtils.info("onReceivedTitle", title + "");
        // A non-empty title always becomes the share title, even when the toolbar title is fixed.
        if (!StringUtils.isEmpty(title)) {
            shareTitle = title;
        }
        if (mainTabBar != null && !titleFixed) {
            if (!StringUtils.isEmpty(title) && !TextUtils.isEmpty(getWebView().getUrl2()) && !getWebView().getUrl2().contains(title)) {
                defaultTitle = title + "";
                mainTabBar.setTitle(defaultTitle);
            } else {
                // An empty defaultTitle is restored to initialTitle; the toolbar shows
                // initialTitle in either case.
                if (StringUtils.isEmpty(defaultTitle)) {
                    defaultTitle = initialTitle;
                }
                mainTabBar.setTitle(initialTitle);
            }
        }
    }

    private boolean handleLoadUrl(String url) {
        com.zallalix.forum.activity.Forum.LogUtils.log("", url, "bbbbb");

        // Logged against currentUrl and always marked as a redirect.
        WebviewHijackLog.logRedirect(currentUrl, url, true);
        // The user agent is rebuilt for each target address from the base agent captured in
        // initWebView.
        getWebView().setUserAgentString(UserAgentUtils.buildUserAgent(url, userAgent));

        if (url.startsWith("")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else {
            // Addresses in the app's own scheme go to UrlRouter.
            if (url.startsWith(getString(R.string.app_name_pinyin))) {
                UrlRouter.openLinkWithLogin(context, url, false);
            } else if (url.startsWith("http") || url.startsWith("https")) {
                // Web addresses load in place through loadPage, so the base-settings and confirm
                // flow applies; a prefix of http already covers https.
                currentUrl = url;
                loadPage();
            } else {
                // Other schemes go through the host-list check, which may open another app or ask
                // the user first; exceptions are ignored.
                try {
                    if (!StringUtils.isEmpty(url)) {
                        checkHijackUrl(url);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Always true, so the engine never follows these links itself.
        return true;
    }

    public final boolean handleRedirect(String url, boolean isRedirect) {
        Logger.log("" + url + " redirect：" + isRedirect);

        // Logged against originalUrl, unlike handleLoadUrl, which uses currentUrl.
        WebviewHijackLog.logRedirect(originalUrl, url, isRedirect);

        boolean handled = false;
        // 非重定向、未忽略且不是原始地址时，视为跳转到新页面
        boolean sameTarget = isRedirect || ignoreRedirect || url.equals(originalUrl);
        if (url.startsWith("")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        }
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(context, url, false);
            return true;
        }
        // Non-web schemes go through the host-list check, and true keeps the engine from trying to
        // load them.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!StringUtils.isEmpty(url)) {
                    checkHijackUrl(url);
                }
                return true;
            } catch (Exception e) {
            }
        } else if (sameTarget) {
            // Same page or redirect: below API 26 the fragment loads it itself through loadPage;
            // from API 26 it only records the address and later returns false, so the engine
            // follows the redirect.
            currentUrl = url;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadPage();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 a new page opens a new SystemWebviewActivity.
            SystemWebviewActivity.jump(context, url);
        }
        // Below API 26 every web link is taken over by the fragment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        // From API 26 a new page opens a new screen and returns true, while the same page returns
        // false. For example with originalUrl a, a link to b that is not a redirect and
        // ignoreRedirect false gives sameTarget false and a new activity; a redirect to b gives
        // sameTarget true and stays.
        if (!sameTarget) {
            SystemWebviewActivity.jump(context, url);
            handled = true;
        }
        return handled;
    }

    private void checkHijackUrl(final String url) {
        // Hosts come from the base settings. When none are cached, the init index is fetched and
        // stored and the check runs on the fresh list; a failed or non-success fetch goes straight
        // to the prompt.
        List<String> hijackHosts = BaseSettingUtils.getInstance().getHijackHosts();
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            ObservableTransformers.applySchedulers(ApiRxHelper.wrap(ApiClient.getInstance().create(InitService.class).getInitIndex()))
                    .subscribe(new ApiSubscriber<InitIndexEntity>() {
                @Override
                public void onSuccess(InitIndexEntity data) {
                    try {
                        BaseSettingUtils.getInstance().updateInitIndex(data);
                        checkHijackList(BaseSettingUtils.getInstance().getHijackHosts(), url);
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFail(Throwable e, int errCode) {
                    showHijackDialog(url);
                }

                @Override
                public void onOtherRet(BaseEntity response, int resultCode) {
                    showHijackDialog(url);
                }

                @Override
                public void onAfter() {

                }
            });
        } else {
            checkHijackList(hijackHosts, url);
        }
    }

    /**
     * 检测是否为正常域名
     */
    private void checkHijackList(List<String> hijackHosts, String url) {
        // A null or empty list does nothing. Matching is by substring: the first host contained
        // anywhere in url opens the link externally and ends the search.
        if (hijackHosts != null && !hijackHosts.isEmpty()) {
            for (int i = 0; i < hijackHosts.size(); i++) {
                if (url.contains(hijackHosts.get(i))) {
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            if (!TextUtils.isEmpty(url)) {
                                // intent: links are parsed with the intent URI scheme; the
                                // browsable category is added and component and selector are
                                // cleared, so the link can reach an activity only through
                                // browsable intent resolution, never a named component.
                                if (url.startsWith("intent://")) {
                                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                } else {
                                    // Any other matching address is opened with ACTION_VIEW if
                                    // some activity resolves it.
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    return;
                }
            }
            // No host matched: the user is asked unless prompts were turned off.
            if (PreferenceHelper.getInstance().getBoolean("isShowHijack", true)) {
                showHijackDialog(url);
            }
        }
    }

    private void showHijackDialog(final String url) {
        // Checked here too because the failed-fetch path calls this method directly.
        if (!PreferenceHelper.getInstance().getBoolean("isShowHijack", true)) {
            return;
        }
        // Only one prompt is kept on screen.
        if (hijackDialog != null && hijackDialog.isShowing()) {
            hijackDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage("是否跳转到对应链接地址\n" + url);
        builder.setCancelable(true);
        // The neutral button turns prompts off for good by storing isShowHijack false; the
        // negative button only closes.
        builder.setNeutralButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferenceHelper.getInstance().putBoolean("isShowHijack", false);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The positive button opens the address with ACTION_VIEW when some activity can handle it;
        // failures are ignored.
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        hijackDialog = builder.create();
        hijackDialog.show();
    }

    private void loadPage() {
        // A plain load, never passed as a refresh.
        loadPageWith(false);
    }

    private void loadPageWith(final boolean refresh) {
        // Stays false until syncWebState runs for the finished page.
        pageLoaded = false;
        // With both tokens and the allowed cookie domains present, the load starts at once.
        // WebViewConfirmHolder receives a fresh-load action and a reload action and chooses which
        // one runs; this path always passes false for refresh.
        if (!TextUtils.isEmpty(BaseSettingUtils.getInstance().getThirdAppToken())
                && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getWapToken())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            WebViewConfirmHolder.instance.loadWithConfirm(false, currentUrl, () -> {
                loadCurrentUrl();
                return Unit.INSTANCE;
            }, () -> {
                reloadWebView();
                return Unit.INSTANCE;
            });
            // Any pull-to-refresh spinner is stopped once the load has been handed over.
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // Otherwise the load waits for base settings; each call registers another observer. On
            // success the loading view is dismissed and the load proceeds with the caller's
            // refresh flag; on failure the loading view shows failure 9999, and tapping it retries
            // as a plain load.
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSucceed) {
                    if (isSucceed) {
                        try {
                            if (loadingView != null) {
                                loadingView.dismissLoading();
                            }
                            WebViewConfirmHolder.instance.loadWithConfirm(refresh, currentUrl, () -> {
                                loadCurrentUrl();
                                return Unit.INSTANCE;
                            }, () -> {
                                reloadWebView();
                                return Unit.INSTANCE;
                            });
                        } catch (Exception e) {
                        }
                    } else {
                        if (loadingView != null) {
                            loadingView.dismissLoading();
                            loadingView.showFailed(9999);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPageWith(false);
                                }
                            });
                        }
                    }
                }
            });

        }
    }

    private void showFullScreenVideo(View view) {
        // Some device models get a visible back button that ends full screen through the stored
        // callback.
        if (WebViewHelper.isSpecialModel()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                    hideFullScreenVideo();
                }
            });
        }
        frame_full_video.setVisibility(View.VISIBLE);
        // The video view goes into frameFullVideoContent; hideFullScreenVideo later removes all
        // its children.
        frameFullVideoContent.addView(view);
    }

    private void hideFullScreenVideo() {
        if (WebViewHelper.isSpecialModel()) {
            imvVideoBack.setVisibility(View.GONE);
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
    }

    public final void ensureFragmentTransaction() {
        // Caches the child fragment manager for loadColumnData; each field is created only once.
        if (childFragmentManager == null) {
            childFragmentManager = getChildFragmentManager();
        }
        if (fragmentTransaction == null) {
            fragmentTransaction = childFragmentManager.beginTransaction();
        }
    }

    private void loadCurrentUrl() {
        // A null or empty currentUrl loads nothing; channel pages stay blank until column data
        // supplies the link.
        if (!StringUtils.isEmpty(currentUrl)) {
            // Share data from the previous page is cleared, so sharing the new page starts from
            // defaults and a fresh screenshot.
            shareLink = "";
            shareTitle = "";
            shareContent = "";
            shareImage = "";
            screenshot = null;
            shareAppLink = "";
            shareType = 1;
            wxParams = null;
            SystemCookieUtil.syncBBSCookie(getActivity(), currentUrl + "");
            // Web and file addresses load with a Referer header; anything else is treated as HTML
            // markup and loaded as data 300 ms later.
            if (currentUrl.startsWith("http") || currentUrl.startsWith("https") || currentUrl.startsWith("file")) {
                loadUrlWithReferer(currentUrl + "");
            } else {
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // currentUrl is read when the runnable runs, 300 ms after scheduling, so a
                        // change in between is what gets loaded.
                        getWebView().loadData(currentUrl, "text/html; charset=UTF-8", null);
                    }
                }, 300);
            }
        }
    }

    private void loadUrlWithReferer(final String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        // The Referer is the engine's current address, the page being left.
        extraHeaders.put("Referer", getWebView().getUrl2() + "");
        getWebView().loadUrl(url + "", extraHeaders);
    }

    private void reloadWebView() {
        // Cookies are synced first so the reload sends the current login state.
        SystemCookieUtil.syncBBSCookie(context, currentUrl);
        getWebView().reload();
    }

    @Override
    public void onTabReselected() {
    }

    @Override
    public View getScrollableView() {
        // The engine view is what scrolling logic outside this fragment works with.
        return getWebView().getIView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    /** The page shows a cloud game (CloudGameActivity). */
    public void setCloudGameMode(boolean cloudGameMode) {
        this.cloudGameMode = cloudGameMode;
    }

    public void setIgnoreRedirect(boolean ignoreRedirect) {
        this.ignoreRedirect = ignoreRedirect;
    }

    private void showPhotoDialog() {
        // Created with the auth list for the current page and h5Auths.
        photoDialog = new PhotoDialog(getContext());
        photoDialog.setH5Auths(WebViewConfirmHolder.instance.buildAuthList(currentUrl, h5Auths));
    }

    public void refreshPhotoDialog() {
        // Requires photoDialog to exist; the file chooser callbacks create it first.
        photoDialog.setH5Auths(WebViewConfirmHolder.instance.buildAuthList(currentUrl, h5Auths));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 621 returns an address with coordinates. With a callback name, an empty address
        // is reported as an error with code 2, otherwise address, latitude and lontitude go back
        // with code 1.
        if (requestCode == 621 && data != null) {
            String address = data.getExtras().getString("");
            String latitude = data.getExtras().getString("latitude", "");
            String lontitude = data.getExtras().getString("lontitude", "");
            String jsCallbackName = data.getExtras().getString("jsCallbackName", "");
            if (!TextUtils.isEmpty(jsCallbackName)) {
                if (address.equals("")) {
                    JSON json = JsonUtils.singleJson("error", "");
                    WebJsBridge.callJsCallback(getWebView(), 2, json.toString(), jsCallbackName);
                } else {
                    JSONObject object = new JSONObject();
                    object.put("address", address);
                    object.put("latitude", latitude);
                    object.put("lontitude", lontitude);
                    WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), jsCallbackName);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        LogUtils.e("DebugWJ", "执行了 onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the bus handlers, then destroys the engine view and detaches web_layout from
        // rel_root. Clearing webViewHolder means any later getWebView call builds a new view.
        // Exceptions are ignored so super.onDestroy always runs.
        try {
            LogUtils.e("DebugWJ", "");
            if (MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().unregister(this);
            }
            if (rel_root != null && web_layout != null) {
                getWebView().destroy();
                webViewHolder = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
                rel_root.removeView(web_layout);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Refreshes the user info in the toolbar each time the fragment returns to the foreground.
        refreshMainTabBar();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cookies are synced whenever the fragment stops, so the session survives the app going to
        // the background.
        SystemCookieUtil.syncCookie();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 125: when the first permission is granted CaptureActivity opens with type 0;
        // otherwise a toast says the action needs the permission.
        if (requestCode == 125) {
            PermissionToastManager.INSTANCE.dismissToast();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "没有权限无法进行操作哦", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Ignored while a refresh is already showing; the spinner appears at once and the reload
        // starts 300 ms later through refreshOnPull.
        if (web_layout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshOnPull();
                }
            }, 300);
        }
    }

    @Override
    public void init() {
        // The order matters: arguments fill context, currentUrl and channelMode; views register
        // the bus and listeners; the engine setup then uses all of them.
        initArguments();
        initViews();
        initWebView();
        // Channel pages keep pull-to-refresh off and let the engine view take part in nested
        // scrolling; other pages turn nested scrolling off.
        if (channelMode) {
            setRefreshEnabled(false);
            getWebView().getIView().setNestedScrollingEnabled(true);
        } else {
            getWebView().getIView().setNestedScrollingEnabled(false);
        }
        // Last, so a channel page loads its address only once the engine is configured.
        loadColumnData();
    }

    public void onEvent(ChannelTagEvent event) {
        // Only in channel mode, and only when the event tag equals the parent channel's auth tag:
        // marks a pending refresh and reloads column data, which then refreshes the column
        // fragment.
        if (channelMode) {
            ChannelAuthEntity entity = parentChannelAuth;
            if (entity != null && event.tag.equals(entity.getTag())) {
                needRefreshAfterLogin = true;
                loadColumnData();
            }
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // Logout changes the user info shown in the toolbar.
        refreshMainTabBar();
    }

    public void onEvent(AdSignResultEvent event) {
        // Matched by webTag; clears hasPreload and sends status and message to the callback stored
        // by InspireVideoEvent.
        if (event != null && webTag.equals(event.tag)) {
            hasPreload = false;
            CloudAdUtils.INSTANCE.sendSignResult(getWebView(), event.status, event.message, inspireCallbackName);
        }
    }

    public void onEvent(TagUrl event) {
        if (event != null && webTag.equals(event.getTag())) {
            // Saves the image at the event's address after the permission check, with a toast for
            // either outcome.
            SaveImageUtils.checkPermissionAndSave(event.getUrl(), new SaveImageUtils.SaveImageListenerCallBack() {

                @Override
                public void onError(String message) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String path) {
                    Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void onEvent(QfH5_RefreshEvent event) {
        // Only the page that asked is reloaded.
        if (!webTag.equals(event.getTag())) {
            return;
        }
        LogUtils.e("onEvent", "收到QfH5_RefreshEvent");
        loadPage();
    }

    public void onEvent(WebReloadEvent event) {
        // No tag check: every registered instance reloads.
        loadPage();
    }

    public void onEvent(PayResultEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // The event's order equals the one stored from RewardStateEvent: result 9000 is treated as
        // success and reports cash, gold 0 and desc with code 1, while any other result is passed
        // on as the code with the error text. The pending order is then cleared.
        if (orderId == event.getOrderId()) {
            if (event.getResultCode() == 9000) {
                JSONObject object = new JSONObject();
                object.put("order_id", event.getOrderId());
                object.put("cash", cash);
                object.put("gold", 0);
                object.put("desc", desc);
                WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), event.getFunctionName());
            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                WebJsBridge.callJsCallback(getWebView(), event.getResultCode(), object.toString(), event.getFunctionName());
            }
            orderId = 0;
            desc = "";
            cash = 0.0F;
        } else {
            // Another order: success reports only order_id, 200 ms later through locationHandler;
            // failure is reported at once.
            if (event.getResultCode() == 9000) {
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject object = new JSONObject();
                        object.put("order_id", event.getOrderId());
                        WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), event.getFunctionName());
                    }
                }, 200);
            } else {
                JSONObject object = new JSONObject();
                object.put("error", event.getResultText());
                WebJsBridge.callJsCallback(getWebView(), event.getResultCode(), object.toString(), event.getFunctionName());
            }
        }
    }

    public void onEvent(AddressCancelEvent event) {
        // Reports code 0 to the event's function when the page's address picker was cancelled.
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("", 0);
        WebJsBridge.callJsCallback(getWebView(), 0, object.toString(), event.getFunctionName());
    }

    public void onEvent(StringTriple event) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getValue());
        // The event's name is the tag and its label the callback name; a non-empty value is the
        // scan content with code 1, an empty value a cancelled scan with code 2.
        if (!webTag.equals(event.getName())) {
            return;
        }
        if (!event.getValue().equals("")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getValue());
            WebJsBridge.callJsCallback(getWebView(), 1, jsonObject.toString(), event.getLabel());
        } else {
            JSON json = JsonUtils.singleJson("error", "取消了扫一扫");
            WebJsBridge.callJsCallback(getWebView(), 2, json.toString(), event.getLabel());
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // On success the user's uid, name, avatar, device id and phone go back with code 1 and the
        // page reloads so it sees the new binding; failure reports code 0.
        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = StringUtil.appendUid(new StringBuilder(), "");
            String uername = UserManager.getInstance().getUserName() + "";
            String head = UserManager.getInstance().getAvatar() + "";
            String devcid = UrlRouter.getDeviceId() + "";
            String phone = UserManager.getInstance().getPhone() + "";
            object.put("uid", uid);
            object.put("etUserName", uername);
            object.put("face", head);
            object.put("deviceid", devcid);
            object.put("phone", phone);
            WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), event.getFunctionName());
            loadPage();
        } else {
            object.put("error", "绑定手机失败");
            WebJsBridge.callJsCallback(getWebView(), 0, object.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    public void onEvent(RewardStateEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // Only type 3 is handled; status 1 with view type 4 reports the reward amount, and status
        // 2 reports the error with code 2.
        if (event.getType() == 3) {
            if (event.getStatus() == 1) {
                if (event.getViewType() == 4) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("rewardstep", event.getAmount());
                    WebJsBridge.callJsCallback(getWebView(), 1, jsonObject.toString(), event.getCallbackName());
                } else if (event.getViewType() == 3) {
                    // Stored so a later PayResultEvent for this order can report cash and desc.
                    orderId = event.getOrderId();
                    cash = event.getAmount();
                    desc = event.getDesc();
                }
            } else if (event.getStatus() == 2) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", event.getError() + "");
                WebJsBridge.callJsCallback(getWebView(), 2, jsonObject.toString(), event.getCallbackName());
            }
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("", event.getId());
        // Reports the chosen address id with code 1.
        WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), event.getFunctionName());
    }

    public void onEvent(PublishCancelEvent event) {
        // No tag check; uses the callback stored by PostSideEvent, which stays set afterwards.
        if (TextUtils.isEmpty(postSideCallbackName)) {
            return;
        }
        String pid = event.getSid() + "";
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject object = new JSONObject();
        object.put("", pid);
        object.put("uid", uid);
        WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), postSideCallbackName);
        LogUtils.e("UploadPaiSuccessEvent", "");
    }

    public void onEvent(PublishFailedEvent event) {
        // No tag check; reports code 0 with the configured pai name as the error text.
        if (TextUtils.isEmpty(postSideCallbackName)) {
            return;
        }
        JSONObject object = new JSONObject();
        String topicName = ConfigHelper.getPaiName(context) + "";
        object.put("error", topicName + "");
        WebJsBridge.callJsCallback(getWebView(), 0, object.toJSONString(), postSideCallbackName);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // Later publish events report to this function.
        postSideCallbackName = event.getFunctionName();
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // Stored until the next load clears them; prepareShareData fills only the fields still
        // empty. Share outcomes reach the callback only when isFromNewJS is set.
        shareTitle = event.getTitle() + "";
        shareImage = event.getImage() + "";
        shareLink = event.getUrl() + "";
        shareContent = event.getDescription() + "";
        isFromNewJs = event.isFromNewJS();
        shareCallbackName = event.getFunctionName();
        shareAppLink = event.getShareAppLink();
        shareType = event.getShareType();
        wxParams = event.getWxParams();
        LogUtils.e("QfH5_SetShareInfoEvent", "title: " + shareTitle + "; shareImageUrl: " + shareImage + "; shareLink: " + shareLink + "; content: " + shareContent);
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        try {
            if (!event.getTag().equals(webTag)) {
                return;
            }
            shareTitle = event.getTitle() + "";
            // The toolbar follows the page title unless a module fixed it; the share title changes
            // either way.
            if (!titleFixed) {
                mainTabBar.setTitle(shareTitle + "");
            }
        } catch (Exception e) {
        }
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        prepareShareData();
        // Source type 3 is fixed here; the screenshot is taken once per load and reused.
        ShareHelper shareHelper = new ShareHelper(context, null, "0", shareTitle + "", shareLink + "", shareContent + "", shareImage + "", 3, shareType, wxParams, shareWord);
        if (screenshot == null) {
            screenshot = BitmapUtils.captureView(rel_root);
        }
        shareHelper.shareBitmap = screenshot;
        // Platform 1 shares to WeChat, 2 to QQ, 3 to WeChat Moments, 4 to Weibo, 5 to Qzone, 6
        // through MentionHelper; any other value does nothing.
        switch (event.getPlatform()) {
            case 1:
                shareHelper.shareToWeChat();
                break;
            case 2:
                shareHelper.shareToQq();
                break;
            case 3:
                shareHelper.shareToWeChatMoments();
                break;
            case 4:
                shareHelper.shareToWeibo();
                break;
            case 5:
                shareHelper.shareToQzone();
                break;
            case 6:
                ShareEntity shareEntity = new ShareEntity("0", shareTitle + "", shareLink + "", shareContent + "", shareImage + "", 3, shareType, shareAppLink);
                MentionHelper.share(context, shareEntity);
                break;
            default:
                break;
        }
    }

    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            // Captures the live address, then posts it to loginLiveData, whose observer reloads
            // once the fragment is started.
            if (!StringUtils.isEmpty(getWebView().getUrl2())) {
                currentUrl = getWebView().getUrl2();
            }
            loginLiveData.setValue(currentUrl);
        }
    }

    public void onEvent(LoginOutEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            // Same path as LoginEvent, so a logout also reloads the current page.
            if (!StringUtils.isEmpty(getWebView().getUrl2())) {
                currentUrl = getWebView().getUrl2();
            }
            loginLiveData.setValue(currentUrl);
        }
    }

    public void onEvent(JsExecuteEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("onEvent", "");
        // Only a logged-out user with a named callback gets an answer: the function is called with
        // 0 and an error object through a javascript: URL.
        if (web_layout != null && !UserManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getFunctionName())) {
            JSON json = JsonUtils.singleJson("error", "");
            String js = "javascript:" + event.getFunctionName() + "(0," + json.toString() + ");";
            getWebView().loadUrl(js);
        }
    }

    public void onEvent(Webview_StartOtherAppEvent event) {
        try {
            if (!event.getTag().equals(webTag)) {
                return;
            }
            // Launches the app with the given package name; failures are ignored.
            ActivityStackUtils.launchApp(context, event.getPackageName());
        } catch (Exception e) {
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            // No tag check. The event object is converted to JSON, or an empty object is used,
            // open and err are added, and the result is sent in a one-element array with open as
            // the state code.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            if (event.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(event.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);
            jsonArray.add(jsonObject);
            WebJsBridge.callJsCallback(getWebView(), event.open, jsonArray.toString(), event.getFunctionName());
        } catch (Exception ex) {

        }
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        try {
            // Same steps as onShareMenuClick but without waiting for pageLoaded; errors are
            // ignored.
            prepareShareData();
            if (shareDialog != null) {
                ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareLink, shareContent, shareImage, sourceType, shareType, shareAppLink, getWebView().getUrl2() + "", wxParams, shareWord);
                shareDialog.showShareWithImages(shareEntity, screenshot);
                shareDialog.setCallBack(new ShareActionListener() {
                    @Override
                    public void onRefreshClick() {
                        refreshOnPull();
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // hide equal to 1 hides the share platforms; any other value shows them.
        if (event.getHide() == 1) {
            LogUtils.e("", "QfH5_SetSharableEvent===>hide");
            if (null != shareDialog) {
                shareDialog.setHideSharePlat(true);
            }
        } else {
            LogUtils.e("", "QfH5_SetSharableEvent===>show");
            if (null != shareDialog) {
                shareDialog.setHideSharePlat(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // hideOut equal to 1 hides the open-in-browser action; any other value shows it.
        if (event.getHideOut() == 1) {
            LogUtils.e("", "QfH5_SetOutOpenEvent===>hide");
            if (null != shareDialog) {
                shareDialog.setHideOpenInBrowser(true);
            }
        } else {
            LogUtils.e("", "QfH5_SetOutOpenEvent===>show");
            if (null != shareDialog) {
                shareDialog.setHideOpenInBrowser(false);
            }
        }
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {
        // No tag check, only a stored callback; the result is sent 500 ms later and only for share
        // info marked isFromNewJS.
        if (StringUtils.isEmpty(shareCallbackName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject object = new JSONObject();
                        object.put("type", event.getPlatType());
                        if (isFromNewJs) {
                            WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), shareCallbackName);
                        }
                    } catch (Exception e) {
                    }

                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        // Same delay and conditions as the success handler, with code 0 and the failure reason.
        if (StringUtils.isEmpty(shareCallbackName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getFailedReason() + "");
                    if (isFromNewJs) {
                        WebJsBridge.callJsCallback(getWebView(), 0, object.toString(), shareCallbackName);
                    }
                }
            }, 500);
        }
    }

    public void onEvent(UploadSucceedEvent event) {
        // No tag check; reports code 2 with an error text to the callback from PostThreadEvent.
        if (TextUtils.isEmpty(postThreadCallbackName)) {
            return;
        }
        JSON json = JsonUtils.singleJson("error", "帖子发布失败");
        WebJsBridge.callJsCallback(getWebView(), 2, json.toString(), postThreadCallbackName);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(DraftPublishEvent event) {
        // No tag check; reports tid, fid, title and uid with code 1 to the stored callback.
        if (TextUtils.isEmpty(postThreadCallbackName)) {
            return;
        }
        String threadId = event.getTid() + "";
        String fid = event.getFid() + "";
        String threadTitle = event.getTitle() + "";
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject object = new JSONObject();
        object.put("", threadId);
        object.put("", fid);
        object.put("title", threadTitle);
        object.put("uid", uid);
        WebJsBridge.callJsCallback(getWebView(), 1, object.toString(), postThreadCallbackName);
        LogUtils.e("UploadPublishForumSuccessEvent", "");
    }

    public void onEvent(GiftResultEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // Success reports the order, gift name and count with code 1; otherwise an empty object
        // with code 0.
        if (event.getIsSuccess() == 1) {
            jsonObject.put("order_id", event.getOrderId());
            jsonObject.put("name", event.getDisplayEntity().getGiftName());
            jsonObject.put("num", event.getDisplayEntity().getGiftCount());
            WebJsBridge.callJsCallback(getWebView(), 1, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.d("赠送礼物成功");
        } else {
            WebJsBridge.callJsCallback(getWebView(), 0, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.d("");
        }
    }

    public void onEvent(QFH5IsShowScanEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // 0 shows the scan entrance; any other value hides it.
        if (event.getIsShowScan() == 0) {
            mainTabBar.getRightView().showEntrance("scan");
        } else {
            mainTabBar.getRightView().hideEntrance("scan");
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("", "hideMenuEvent===>>hideMenu_value: " + event.getHideMenu());
        // Only type 1 is handled: 1 hides the share entrance, other values show it.
        if (event.getType() == 1) {
            if (event.getHideMenu() == 1) {
                mainTabBar.getRightView().hideEntrance("showsharedialog");
            } else {
                mainTabBar.getRightView().showEntrance("showsharedialog");
            }
        }
    }

    private void prepareShareData() {
        // Defaults: link is the engine's address, title empty, content the title, image empty,
        // screenshot of rel_root, and the app link the engine's address when it is empty or the
        // literal text undefined.
        if (StringUtils.isEmpty(shareLink)) {
            shareLink = getWebView().getUrl2();
        }
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = "";
        }
        if (StringUtils.isEmpty(shareContent)) {
            shareContent = shareTitle + "";
        }
        if (StringUtils.isEmpty(shareImage)) {
            shareImage = "";
        }
        if (screenshot == null) {
            screenshot = BitmapUtils.captureView(rel_root);
        }
        if (StringUtils.isEmpty(shareAppLink) || (shareAppLink != null && shareAppLink.equals("undefined"))) {
            shareAppLink = getWebView().getUrl2() + "";
        }
    }

    public void onEvent(PostThreadEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // The next PublishFailedEvent, UploadSucceedEvent or DraftPublishEvent reports to this
        // function.
        postThreadCallbackName = event.getFunctionName();
    }

    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("", "收到JsUploadEvent==》" + event.getFunctionName());
        // Only a non-empty URL list is sent, using the event's state as the code.
        if (!TextUtils.isEmpty(event.getJsonUrls())) {
            WebJsBridge.callJsCallback(getWebView(), event.getState(), event.getJsonUrls(), event.getFunctionName());
        }
    }

    public void onEvent(UpdateUserInfoEvent event) {
        // User info changes are shown in the toolbar.
        refreshMainTabBar();
    }

    private void refreshMainTabBar() {
        // Safe before binding: does nothing without the toolbar.
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }

    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        LogUtils.e("", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        shareWord = event.getWord();
        shareWordCallbackName = event.getJsCallbackName();
        // The stored word is used by later shares; a non-empty word is acknowledged with code 1,
        // an empty one rejected with code 2.
        if (!TextUtils.isEmpty(shareWord)) {
            WebJsBridge.callJsCallback(getWebView(), 1, "", shareWordCallbackName);
        } else {
            JSON json = JsonUtils.singleJson("error", "口令不能为空哦");
            WebJsBridge.callJsCallback(getWebView(), 2, json.toString(), shareWordCallbackName);
        }
    }

    public void onEvent(QFH5_Bottom_ReplyEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        List<EveryButtonData> every_button_data = event.getButtons();
        // The page's buttons are handed to the bottom reply bar together with the engine view.
        bottomReplayComponent.setData(every_button_data, getWebView());
    }

    public void onEvent(QFH5_Reply_ComponentEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // While the face-auth limit for type 1 applies, the request is dropped without an answer.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        final ReplyConfig replyConfig = event.getReplyConfig();
        replyConfig.webViewTag = webTag;
        // Full replies open JsFullCommentActivity and send its result with code 1; otherwise one
        // JsReplyView is created once and reused.
        if (replyConfig.isFull()) {
            JsFullCommentActivity.naveToActivity(getActivity(), replyConfig, new JsFullCommentActivity.JsCommentResultListener() {
                @Override
                public void onResult(JsReplyData data) {
                    WebJsBridge.callJsReply(getWebView(), 1, data, replyConfig.callBackName);
                }
            });
        } else {
            if (replyView == null) {
                replyView = new JsReplyView();
            }
            replyView.showReply(getChildFragmentManager(), replyConfig, getWebView());
        }
    }

    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // The unionid and openid go to the event's bind callback name rather than the function
        // name handed to onSuccess; failures show a toast.
        ThirdLoginHelper.handleWebLoginEvent(event, new ThirdLoginHelper.LoginCallback() {
            @Override
            public void onFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String jSCallBackFuntion, String uid, String openId) {
                JSONObject object = new JSONObject();
                object.put("unionid", uid);
                object.put("openid", openId);
                WebJsBridge.callJsCallback(getWebView(), 1, object.toJSONString(), event.getBindThirdPlatformCallbackName());
            }
        });
    }

    public void onEvent(JsAddRedPacketEvent event) {
        // No tag check; reports order_id and package_id with code 1.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", event.getOrder_id());
        jsonObject.put("package_id", event.getPackage_id());
        WebJsBridge.callJsCallback(getWebView(), 1, jsonObject.toString(), event.getFuncationName());
    }

    public void onEvent(PreloadInspireEvent event) {
        LogUtils.e("", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // Marks the page loaded and asks CloudAdUtils to preload a reward ad tagged with webTag.
        pageLoaded = true;
        CloudAdUtils.INSTANCE.requestRewardAd(context, event.getType(), webTag);
    }

    public void onEvent(InspireVideoEvent event) {
        LogUtils.e("", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // Stores the callback for AdSignResultEvent and starts RewardVideoActivity with the sign
        // type, webTag and the preload flag.
        inspireCallbackName = event.getJsCallbackName();
        Intent intent = new Intent(context, RewardVideoActivity.class);
        intent.putExtra("sign_type", event.getType());
        intent.putExtra("", webTag);
        intent.putExtra("has_preload", hasPreload);
        context.startActivity(intent);
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("", "");
        if (TextUtils.isEmpty(event.getFunctionName() + "")) {
            return;
        }
        // Matched by the event's source tag, so only the page that opened the new screen gets code
        // 1.
        if (!webTag.equals(event.getFromTag())) {
            return;
        }
        WebJsBridge.callJsCallback(getWebView(), 1, "", event.getFunctionName());
    }

    public void onEvent(H5AuthSceneEvent event) {
        if (webTag.equals(event.getTag())) {
            // Replaces the auth list the photo dialog is built from.
            h5Auths = event.getList();
        }
    }

}
