/*
 * Runs forum search: a keyword box sits above a saved search history list and a novel
 * recommendation card, and results appear in an embedded web page built from the configured search
 * URL. Submitting a keyword stores it in the per-user history database, switches the layout from
 * history to the web container, and loads the result page after syncing cookies. The web view is
 * the X5 engine or the platform WebView, chosen from settings, and both get navigation, alert,
 * file chooser, progress and download handling. Bus events, most of them filtered by eventTag, are
 * answered to the page through WebJsBridge callbacks.
 */
package com.zallalix.forum.activity.Forum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.greendao.SearchHistoryItemEntityDao;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.adapter.SearchHistoryAdapter;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.js.AndroidJsUtil;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.ThirdLoginHelper;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.util.UserAgentUtils;
import com.zallalix.forum.webviewlibrary.WebViewConfirmHolder;
import com.zallalix.forum.wedgit.SearchForumBar;
import com.zallalix.forum.wedgit.dialog.PhotoDialog;
import com.quadalio.module.adapter.a_2205.NovelModuleAdapter;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CloudConCardEntity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShowEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.entity.reward.AddressCancelEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.quavomex.novel.GetNovelDataListener;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import api.CloudGameApi;

import app.dialog.ForumShareDialog;

import webevent.WebviewLoginEvent;
import app.entity.StringTriple;

import callback.ApiCallback;

import database.DaoSessionManager;

import app.config2.AppGlobals;

import image.BitmapUtils;

import network.ApiClient;

import logging.Logger;

import com.miterix.utilslibrary.NetworkUtils;

import novel.NovelEntity;
import novel.NovelProviderHolder;

import event.DraftPublishEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;
import publish.UploadSucceedEvent;

import reward.RewardStepEvent;

import app.prinevo.PrineVoHolder;

import sysclient.SystemChromeClient;
import sysclient.SystemFileChooserListener;
import sysclient.SystemResourceInterceptor;
import sysclient.SystemViewClient;

import moduletop.ModuleTopConfig;

import user.UserManager;

import webview.IWebview;
import webview.WebViewHolder;
import webview.WebviewBuilder;

import web.bridge.WebJsBridge;
import web.bridge.WebViewSelector;

import x5client.X5ChromeClient;
import x5client.X5FileChooserListener;
import x5client.X5ResourceInterceptor;
import x5client.X5ViewClient;

/**
 * mContext, mLoadingView, init and setSlideBack come from BaseActivity; init is the entry point
 * that builds the screen and registers this object on the application bus.
 */
public class ForumSearchActivity extends BaseActivity {

    /**
     * Default share source type; it is the initial sourceType and is also passed directly to
     * ShareHelper and MentionHelper in the platform share handler.
     */
    public static final int DEFAULT_SOURCE_TYPE = 3;
    /**
     * Request code matched in onActivityResult to hand a picked file back through
     * fileUploadCallback.
     */
    public static final int FILE_CHOOSER_STATE = 1;
    /**
     * Message what-code for locationHandler; a message with this code must carry the target URL
     * string in obj.
     */
    public static final int MSG_LOCATION_URL = 3;
    public static final int SHARE_PLATFORM_ONE = 2;
    /**
     * Built lazily by getWebviewStrategy and cleared in onDestroy; every access goes through
     * getIWebview, so a missing holder is recreated rather than read as null.
     */
    public WebViewHolder webviewStrategy;

    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.web_layout)
    FrameLayout web_layout;
    @BindView(R.id.video_fullView)
    FrameLayout video_fullView;

    /**
     * History rows in the order produced by loadSearchHistory, cut to eight at startup; the
     * adapter is constructed on this same list object.
     */
    public List<SearchHistoryItemEntity> searchHistoryList;
    public SearchHistoryAdapter searchHistoryAdapter;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerView;
    @BindView(R.id.rl_no_history_data)
    RelativeLayout rl_no_history_data;
    @BindView(R.id.webviewLayout)
    FrameLayout webviewLayout;
    @BindView(R.id.root_cloud_con)
    LinearLayout rootCloudCon;
    @BindView(R.id.top_cloud_con)
    ClassicModuleTopView topCloudCon;
    @BindView(R.id.rv_novel_cloud_con)
    RecyclerView rvNovelCloudCon;
    @BindView(R.id.tv_empty_novel_cloud_con)
    TextView tvEmptyNovelCloudCon;
    @BindView(R.id.line_novel)
    View lineNovel;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Created only when the cloud card request succeeds with data, so it stays null otherwise;
     * onClean checks for null before reading its item count.
     */
    public NovelModuleAdapter novelAdapter;
    public PhotoDialog photoDialog;
    /**
     * One-shot callback for a single-Uri file result; onActivityResult delivers at most one value
     * to it and then clears it.
     */
    public ValueCallback<Uri> fileUploadCallback;
    /**
     * This field and the share fields below are set by QfH5_SetShareInfoEvent, cleared on each
     * page load by resetAndLoadUrl, and given defaults by prepareShareData before any share.
     */
    public int shareType;
    public WxParams wxParams;
    public Bitmap shareBitmap;
    public String postThreadCallbackName;
    public String sideCallbackName;
    public String shareAppLink;
    /**
     * Engine default user agent, captured once in initWebview and used as the base for every built
     * user agent.
     */
    public String userAgent;

    /**
     * Pending reward payment recorded by RewardStepEvent (type 3, result 1, status 3);
     * PayResultEvent compares incoming order ids with orderId and resets all three fields after a
     * match, so zero means nothing is pending.
     */
    public int orderId;
    public String orderDesc;
    public float cashAmount;
    /**
     * Set from QfH5_SetShareInfoEvent; the delayed share success and failure callbacks reach the
     * page only while this is true.
     */
    public boolean fromNewJs;
    public String shareUrl;
    public String shareImageUrl;
    public String shareTitle;
    public String shareDescription;
    public String shareCallbackName;
    public boolean firstLoad = true;

    /**
     * Main-looper handler: a MSG_LOCATION_URL message loads the URL in obj through
     * resetAndLoadUrl, and PayResultEvent also uses this handler to post a delayed callback.
     */
    @SuppressLint("HandlerLeak")
    public Handler locationHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOCATION_URL) {
                String locationUrl = (String) msg.obj;
                com.zallalix.forum.activity.Forum.LogUtils.log("locationUrl; ", locationUrl, "location_handler");
                resetAndLoadUrl(locationUrl);
            }
            super.handleMessage(msg);
        }
    };
    public ForumShareDialog shareDialog;
    /**
     * Passed to the share dialog builder and to the share entity built for the share panel.
     */
    public int sourceType = DEFAULT_SOURCE_TYPE;
    /**
     * Built in initView from the current time in milliseconds followed by the search URL setting,
     * then handed to the web view builder as webTag; tag-filtered bus handlers compare event tags
     * with it and ignore any other tag.
     */
    public String eventTag;
    /**
     * Set when the share dialog is dismissed.
     */
    public boolean shareHidden = false;


    @Override
    public void init(Bundle savedInstanceState) {
        // The window is made translucent and hardware accelerated before initView inflates any
        // view.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Registration comes before the views are built; onDestroy undoes it, and several handlers
        // check web_layout for null before touching the page.
        MyApplication.getBus().register(this);
        initView();
        // initListener must run after initView, because it attaches a click listener to
        // searchHistoryAdapter, which initView creates.
        initListener();
    }

    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    // 按设置创建 X5 或系统 WebView，已销毁时重新创建
    private WebViewHolder getWebviewStrategy() {
        // A holder is made when none exists, as after onDestroy, or when its web view is gone; the
        // X5 setting is read only at that moment, so a changed setting applies to the next holder.
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebview webview = BaseSettingUtils.getInstance().isUseX5Core() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webviewStrategy = new WebViewHolder(webview);
        }
        return webviewStrategy;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; callers pass recyclerView,
     * which shares the activity window with the search box.
     */
    private void hideKeyboard(View view) {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Wires the search bar and history list: back steps the web page back, clearing returns to
     * history, and both submitting and tapping a history row start a search.
     */
    private void initListener() {
        searchForumBar.setOnSearchBackListener(new SearchForumBar.OnSearchBackListener() {
            @Override
            public void onBack() {
                // Back in the search bar moves through the web view's history; leaving the screen
                // is handled separately by onBackPressed.
                getIWebview().goBack();
            }
        });
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onTextChange(String text) {

            }

            @Override
            public void onClean() {

                try {
                    // Clearing the box hides the results and shows the history list again; the
                    // novel card returns only if its adapter exists and holds items. Any exception
                    // here is swallowed.
                    webviewLayout.setVisibility(View.GONE);
                    if (novelAdapter != null && novelAdapter.getItemCount() > 0) {
                        rootCloudCon.setVisibility(View.VISIBLE);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSearch(String keyword) {

                // trim is used only for the emptiness test; the untrimmed keyword is saved and
                // searched, so "  abc " is stored with its spaces while "   " shows the prompt
                // toast.
                hideKeyboard(recyclerView);
                if (!keyword.trim().isEmpty()) {
                    // 执行搜索操作
                    saveSearchHistory(keyword);
                    startSearch(keyword);
                } else {
                    Toast.makeText(ForumSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                }

            }
        });

        searchHistoryAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnHistoryItemClickListener() {
            @Override
            public void onItemClick(SearchHistoryItemEntity search) {
                // A history tap fills the box and searches but does not call saveSearchHistory, so
                // the tapped keyword is not inserted a second time.
                searchForumBar.setSearchText(search.getKeyword());
                hideKeyboard(recyclerView);
                startSearch(search.getKeyword());
            }
        });
    }

    /**
     * Builds the screen: binds views, loads and trims history, picks the visible panel, creates
     * the web view and share dialog, focuses the search box and requests the novel card.
     */
    private void initView() {
        setContentView(R.layout.activity_forum_search);
        // Binding must follow setContentView; every @BindView field is null until this call.
        ButterKnife.bind(this);
        setSlideBack();
        ll_root.setFitsSystemWindows(true);
        // The loaded history is cut to eight entries before the adapter is created on it.
        searchHistoryList = loadSearchHistory();
        trimSearchHistory();
        // In both branches the web container starts hidden; only the history list or the empty
        // placeholder shows until a search runs.
        if (searchHistoryList != null && searchHistoryList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rl_no_history_data.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
        } else {
            rl_no_history_data.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.GONE);
        }
        searchHistoryAdapter = new SearchHistoryAdapter(this, searchHistoryList);
        // eventTag has to be set before initWebview, which hands it to the web view builder as
        // webTag.
        eventTag = System.currentTimeMillis() + BaseSettingUtils.getInstance().getSearchUrlString();
        initWebview();


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchHistoryAdapter);
        searchForumBar.setActivity(this);

        // Share dialog with copy and refresh entries; the share handlers further down configure
        // and open it.
        ForumShareDialog.Builder builder = new ForumShareDialog.Builder(mContext, sourceType);
        builder.hasCopy = true;
        builder.hasRefresh = true;
        shareDialog = builder.build();
        String hint = "";
        // getStringExtra returns null when the extra is absent, and setHint then shows no hint.
        if (getIntent() != null) {
            hint = getIntent().getStringExtra("hint");
        }
        EditText editText = searchForumBar.getSearchEditText();
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
            editText.setHint(hint);
        }
        // The card request is asynchronous; until its success callback runs the card keeps
        // whatever state the layout gives it.
        loadCloudConCard();
    }

    /**
     * Runs a search: logs the keyword, shows a retry state when offline, otherwise swaps to the
     * web container and loads the search URL with the keyword appended, or waits for settings when
     * they are not ready.
     */
    void startSearch(String keyword) {
        // The search is logged on every call, including each offline retry and each rerun from the
        // login, refresh and share-dismiss handlers.
        PrineVoHolder.getProviderOrDefault().searchLogV2(String.valueOf(UserManager.getInstance().getUid()), keyword);
        if (!NetworkUtils.isConnected(this)) {
            // Offline: the loading view shows its failed state, and its click listener shows
            // loading and calls startSearch again with the same keyword, which checks the network
            // once more.
            mLoadingView.showFailed(true, 9999);
            mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLoadingView.showLoading(true);
                    mLoadingView.setBackgroundColor(getResources().getColor(R.color.white));
                    startSearch(keyword);
                }
            });
            return;
        }
        // Switches from history to results: the card, placeholder and history list are hidden and
        // both web containers shown.
        rootCloudCon.setVisibility(View.GONE);
        rl_no_history_data.setVisibility(View.GONE);
        webviewLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        web_layout.setVisibility(View.VISIBLE);
        String searchUrl = BaseSettingUtils.getInstance().getSearchUrlString();
        // All four settings must be present (search URL, third-app token, wap token and a
        // non-empty allowed-domain list); if any is missing the search is handed to
        // SearchUrlSettingObserver.
        if (searchUrl != null && !StringUtils.isEmpty(searchUrl) && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getThirdAppToken())
                && !TextUtils.isEmpty(BaseSettingUtils.getInstance().getWapToken()) && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            // The keyword joins with "&" when the URL already has a query, else with "?". Example:
            // a search URL ending "/search" and keyword "a b" loads ".../search?keyword=a+b",
            // since URLEncoder encodes a space as "+".
            if (searchUrl.contains("?")) {
                // The load is posted 100 ms later on web_layout, and cookies for the search URL
                // are synced in the same runnable just before loading.
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemCookieUtil.syncBBSCookie(mContext, searchUrl);
                        getIWebview().loadUrl(searchUrl + "&keyword=" + URLEncoder.encode(keyword));
                    }
                }, 100L);
            } else {
                web_layout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemCookieUtil.syncBBSCookie(mContext, searchUrl);
                        getIWebview().loadUrl(searchUrl + "?keyword=" + URLEncoder.encode(keyword));
                    }
                }, 100L);
            }
        } else {
            // 设置尚未就绪时先拉取设置，完成后再搜索
            BaseSettingUtils.getInstance().register(new SearchUrlSettingObserver(this, keyword));
        }
    }

    /**
     * On each page finish, asks the page whether the QF function exists; if not, injects the
     * bridge script and, once that completes, calls QFH5ready when the page defines it. Also
     * updates the search bar's back control from canGoBack.
     */
    public final void injectQfJs() {
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            // evaluateJavascript returns the JSON form of the result, so a defined function yields
            // the text "true"; any other result leads to injection.
            getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    if (!"true".equals(result)) {
                        Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");
                        // In this X5 branch the completion callback is the fourth argument with
                        // null third; the platform branch below passes it third with null fourth.
                        WebJsBridge.evaluateJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), null, new com.tencent.smtt.sdk.ValueCallback() {
                            @Override
                            public void onReceiveValue(Object value) {
                                WebJsBridge.evaluateJs(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                            }
                        });
                    } else {
                        Logger.log("已经注入过js，无需再注入");
                    }
                }
            });
            // canGoBack is read right after the check is dispatched, not inside the callback, so
            // it reflects the history at page finish.
            boolean canGoBack = getIWebview().canGoBack();
            if (searchForumBar != null) {
                searchForumBar.setSearchBack(canGoBack);
            }
        } else {
            getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    if (!"true".equals(result)) {
                        Logger.log("未注入过js，开始注入，注入完成调用QFH5ready");
                        WebJsBridge.evaluateJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object value) {
                                WebJsBridge.evaluateJs(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                            }
                        }, null);
                    } else {
                        Logger.log("已经注入过js，无需再注入");
                    }
                }
            });
            boolean canGoBack = getIWebview().canGoBack();
            if (searchForumBar != null) {
                searchForumBar.setSearchBack(canGoBack);
            }
        }
    }

    /**
     * Maps engine progress onto three steps. Example: 35 shows 80, 85 shows 90, 95 shows 100 with
     * the bar still visible; only exactly 100 hides it and puts the search bar in cancel mode.
     */
    public final void updateProgress(int progress) {
        try {
            if (progressbar != null) {
                if (progress <= 80) {
                    progressbar.setProgress(80);
                } else if (progress <= 90) {
                    progressbar.setProgress(90);
                } else {
                    progressbar.setProgress(100);
                }
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    searchForumBar.setCancelMode();
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests the cloud card for the configured search mode; a success carrying data builds the
     * novel module, a success without data hides it, and failure callbacks leave it untouched.
     */
    public final void loadCloudConCard() {
        ApiClient.getInstance().create(CloudGameApi.class)
                .getCloudConCard(BaseSettingUtils.getInstance().getSearchMode())
                .enqueue(new ApiCallback<BaseEntity<CloudConCardEntity>>() {
                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<CloudConCardEntity>> call, Throwable t, int failCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CloudConCardEntity> result, int org) {
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<CloudConCardEntity> result) {
                        try {
                            if (result != null && result.getData() != null) {
                                rootCloudCon.setVisibility(View.VISIBLE);
                                ModuleTopConfig.Builder configBuilder = new ModuleTopConfig.Builder(0);
                                configBuilder.title = "热门小说";
                                configBuilder.titleStyle = 1;
                                // The "more" link is the app's scheme string from resources
                                // followed by "://novel".
                                configBuilder.moreLink = ForumSearchActivity.this.getResources().getString(R.string.app_name_pinyin) + "://novel";
                                configBuilder.moreStyle = 1;
                                configBuilder.moreTxt = "查看更多小说";
                                topCloudCon.setConfig(new ModuleTopConfig(configBuilder));
                                //初始化适配器
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                                // A new adapter is created on each successful response, and
                                // loadNovelList then fills it.
                                novelAdapter = new NovelModuleAdapter(mContext, NovelModuleAdapter.ItemType.SEARCH_MODULE);
                                rvNovelCloudCon.setLayoutManager(layoutManager);
                                rvNovelCloudCon.setHasFixedSize(true);
                                rvNovelCloudCon.setAdapter(novelAdapter);
                                loadNovelList();
                            } else {
                                rootCloudCon.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                        }

                    }
                });
    }


    /**
     * Fetches novels from the provider and shows either the list or the empty text; the view work
     * is wrapped in runOnUiThread so it runs on the main thread whatever thread delivers the data.
     */
    public final void loadNovelList() {
        NovelProviderHolder.getProvider().getNovelList(
                new GetNovelDataListener<List<NovelEntity>>() {
                    @Override
                    public void getNovelData(List<NovelEntity> list) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty list shows the empty text in place of the list.
                                if (list == null || list.size() == 0) {
                                    rvNovelCloudCon.setVisibility(View.GONE);
                                    tvEmptyNovelCloudCon.setVisibility(View.VISIBLE);
                                } else {
                                    tvEmptyNovelCloudCon.setVisibility(View.GONE);
                                    rvNovelCloudCon.setVisibility(View.VISIBLE);
                                    novelAdapter.setData(list);
                                }
                            }
                        });

                    }
                }
        );
    }


    /**
     * Adds the engine's view to web_layout and configures it through a WebviewBuilder; the X5 and
     * platform branches set the same builder options and register matching view, chrome, file
     * chooser, interceptor and download handlers for their engine types.
     */
    @SuppressLint("ResourceType")
    public final void initWebview() {
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The default user agent is read once here; buildUserAgent extends it for the builder and
        // again per target URL in the request-based override handlers.
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            WebViewUtils.initX5WebView(getIWebview().getX5WebView());
            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.context = AppGlobals.getContext();
            webviewBuilder.userAgent = UserAgentUtils.buildUserAgent("", userAgent);
            webviewBuilder.fontScale = FontScaleUtils.getFontScale();
            webviewBuilder.webTag = eventTag;
            webviewBuilder.webviewType = getWebviewMode();
            webviewBuilder.domStorageEnabled = true;
            webviewBuilder.zoomEnabled = true;
            webviewBuilder.x5Enabled = X5WebViewInit.isEnabled();
            getIWebview().setWebviewBuilderWithBuild(webviewBuilder
                            .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFNew")
                            .setX5ViewClient(new X5ViewClient() {

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                                    // The string overload passes every URL to
                                    // afterShouldOverrideUrlLoading, which always returns true, so
                                    // the engine never follows these links on its own.
                                    return afterShouldOverrideUrlLoading(url);

                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                                    // The request overload uses handleX5RequestOverride, which on
                                    // newer Android versions returns false and lets the engine
                                    // load.
                                    return handleX5RequestOverride(request);
                                }

                            })
                            .setX5FileChooser(new X5FileChooserListener() {
                                @Override
                                public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                                    LogUtils.e("onShowFileChooser==>", "执行了");
                                    if (photoDialog == null) {
                                        initFileChooseDialog();
                                    }
                                    photoDialog.prepareLegacyFileChooser(filePathCallback, fileChooserParams);
                                    photoDialog.show();
                                    return true;
                                }
                            })
                            .setX5ChromeClient(new X5ChromeClient() {
                                @Override
                                public void onJsAlert(String url, String message, JsResult jsResult) {
                                    // The dialog cannot be dismissed without a button, so each
                                    // alert ends in exactly one confirm or cancel on its JsResult.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                            .setTitle("提示")
                                            .setMessage(message)
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    jsResult.cancel();
                                                }
                                            })
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    jsResult.confirm();
                                                }
                                            });
                                    builder.setCancelable(false);
                                    builder.create();
                                    builder.show();
                                }

                                @Override
                                public void onPageFinished(String url) {
                                    // The bridge check runs on every page finish, since a newly
                                    // loaded page starts without previously injected script.
                                    super.onPageFinished(url);
                                    injectQfJs();
                                }

                                @Override
                                public void onProgressChanged(int newProgress) {
                                    super.onProgressChanged(newProgress);
                                    // Engine progress drives the stepped bar in updateProgress.
                                    updateProgress(newProgress);
                                }

                                @Override
                                public void onReceivedSslError(SslErrorHandler errorHandler, SslError sslError) {
                                    // Both buttons call cancel, so a certificate error always
                                    // stops the load.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setMessage("SSL证书验证失败");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            errorHandler.cancel();
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            errorHandler.cancel();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            })
                            .setX5Interceptor(new X5ResourceInterceptor() {
                                @Override
                                public WebResourceResponse shouldInterceptRequest(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                            String url = "" + webResourceRequest.getUrl().toString();
                                            SystemCookieUtil.syncBBSCookie(mContext, url);
                                        }
                                    });
                                    return null;
                                }

                                @Override
                                public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    return null;
                                }

                            })
            );
            // A download is handed to another app with ACTION_VIEW when one resolves the URL;
            // otherwise nothing happens.
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // Platform WebView branch, set up like the X5 branch above.
            WebViewUtils.initWebView(getIWebview().getWebView());
            WebviewBuilder webviewBuilder = new WebviewBuilder();
            webviewBuilder.context = AppGlobals.getContext();
            webviewBuilder.userAgent = UserAgentUtils.buildUserAgent("", userAgent);
            webviewBuilder.fontScale = FontScaleUtils.getFontScale();
            webviewBuilder.webTag = eventTag;
            webviewBuilder.webviewType = getWebviewMode();
            webviewBuilder.domStorageEnabled = true;
            webviewBuilder.zoomEnabled = true;
            webviewBuilder.x5Enabled = X5WebViewInit.isEnabled();
            getIWebview().setWebviewBuilderWithBuild(webviewBuilder
                    .addJsInterface(new WebAppInterface(this, getIWebview(), true, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFNew")
                    .setViewClient(new SystemViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                            return afterShouldOverrideUrlLoading(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                            // Here the request overload goes to
                            // afterShouldOverrideUrlLoading(WebResourceRequest), which applies the
                            // same rules as handleX5RequestOverride.
                            return afterShouldOverrideUrlLoading(request);
                        }
                    })
                    .setFileChooser(new SystemFileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                            LogUtils.e("onShowFileChooser==>", "执行了");
                            if (photoDialog == null) {
                                initFileChooseDialog();
                            }
                            // The platform engine uses prepareFileChooser, where the X5 branch
                            // uses prepareLegacyFileChooser.
                            photoDialog.prepareFileChooser(filePathCallback, fileChooserParams);
                            photoDialog.show();
                            return true;
                        }
                    })
                    .setChromeClient(new SystemChromeClient() {
                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult jsResult) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            jsResult.cancel();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            jsResult.confirm();
                                        }
                                    });
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            injectQfJs();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);

                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            updateProgress(newProgress);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler errorHandler, android.net.http.SslError sslError) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setMessage("SSL证书验证失败");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    errorHandler.cancel();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    errorHandler.cancel();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        }
                    })
                    .setResourceInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(final android.webkit.WebView webView, final android.webkit.WebResourceRequest webResourceRequest) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    LogUtils.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                    String url = "" + webResourceRequest.getUrl().toString();
                                    SystemCookieUtil.syncBBSCookie(mContext, url);

                                }
                            });
                            return null;
                        }

                        @Override
                        public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView, final String s) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            return null;
                        }

                    }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.log("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    Uri uri = Uri.parse(url + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * Always returns -1 as the builder's webviewType.
     */
    private int getWebviewMode() {
        WebViewConfirmHolder.instance.getClass();
        return -1;
    }

    /**
     * Routes a URL from the string override: tel opens the dialer, the app's own scheme goes to
     * UrlRouter with login, http(s) reloads through resetAndLoadUrl, and any other non-empty URL
     * shows an unsupported toast. Returns true in every case.
     */
    public final boolean afterShouldOverrideUrlLoading(String url) {
        LogUtils.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {//处理拨号键盘
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {//处理自定义的URL
            UrlRouter.openLinkWithLogin(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            resetAndLoadUrl(url);
        } else {
            try {
                if (!StringUtils.isEmpty(url)) {
                    Toast.makeText(mContext, "暂不支持当前Url类型==>" + url, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }


        return true;
    }

    /**
     * Request-based override for X5. tel and the app scheme are handled and return true. For
     * http(s) below Android O the activity reloads the URL itself and returns true; on O and above
     * it returns false so the engine loads, after posting a cookie sync. Other schemes open an
     * external app when one resolves, then follow the same version rule.
     */
    public final boolean handleX5RequestOverride(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {

        LogUtils.e("aaaa", request.getUrl() + "");

        String url = request.getUrl() + "";
        // The user agent is rebuilt for each target URL before deciding how to handle it.
        getIWebview().setUserAgentString(UserAgentUtils.buildUserAgent(url, userAgent));
        if (url.startsWith("tel:")) {//处理拨号键盘
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {//处理自定义的URL
            UrlRouter.openLinkWithLogin(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                resetAndLoadUrl(url);
            }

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
        // Below Android O every path returns true, so the engine never loads the URL itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemCookieUtil.syncBBSCookie(mContext, url);
            }
        });
        return false;
    }

    /**
     * Same decision rules as handleX5RequestOverride, applied to platform WebView requests.
     */
    public final boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {

        LogUtils.e("aaaa", request.getUrl() + "");

        String url = request.getUrl() + "";
        getIWebview().setUserAgentString(UserAgentUtils.buildUserAgent(url, userAgent));
        if (url.startsWith("tel:")) {//处理拨号键盘
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {//处理自定义的URL
            UrlRouter.openLinkWithLogin(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                resetAndLoadUrl(url);
            }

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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemCookieUtil.syncBBSCookie(mContext, url);
            }
        });
        return false;
    }

    /**
     * Starts a fresh page: clears the share link, image, bitmap, app link and wxParams so a later
     * share does not reuse the previous page's values, resets shareType to 1, syncs cookies, then
     * loads with a Referer. shareTitle and shareCallbackName are kept.
     */
    void resetAndLoadUrl(String url) {
        shareDescription = "";
        shareUrl = "";
        shareImageUrl = "";
        shareBitmap = null;

        shareAppLink = "";
        shareType = 1;
        wxParams = null;
        SystemCookieUtil.syncBBSCookie(this, url);
        loadUrlWithReferer(url);
    }


    /**
     * The Referer header is the URL being loaded itself; appending "" turns a null URL into the
     * text "null".
     */
    public final void loadUrlWithReferer(String url) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", url + "");
        getIWebview().loadUrl(url + "", headers);

    }


    /**
     * Left empty, so this screen applies no theme of its own.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * Queries history rows for the current uid and reverses the order the query returns; the
     * result may be null.
     */
    public final List<SearchHistoryItemEntity> loadSearchHistory() {
        List<SearchHistoryItemEntity> list = DaoSessionManager.getInstance().getSearchHistoryQueryBuilder().where(SearchHistoryItemEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).list();
        if (list != null) {
            Collections.reverse(list);
        }

        return list;
    }

    /**
     * Removes the last entry repeatedly until eight remain. Example: 11 entries lose the last
     * three over three recursive calls; eight or fewer are left as they are.
     */
    public final void trimSearchHistory() {
        if (searchHistoryList != null && searchHistoryList.size() > 8) {
            searchHistoryList.remove(searchHistoryList.size() - 1);
            trimSearchHistory();
        }
    }

    /**
     * Nothing is saved while the not_save_search_history flag in the default MMKV store is set.
     * Otherwise, when this user already has eight or more stored rows, the adapter's row at index
     * 7 is removed first, then the keyword is inserted in the database and added to the adapter.
     */
    public final void saveSearchHistory(String keyword) {
        // 历史记录最多保留8条
        if (!MMKV.defaultMMKV().decodeBool("not_save_search_history", false) && loadSearchHistory().size() >= 8) {
            searchHistoryAdapter.removeItem(7);
        }
        SearchHistoryItemEntity entity = new SearchHistoryItemEntity();
        entity.setKeyword(keyword);
        entity.setUid(UserManager.getInstance().getUid());
        if (!MMKV.defaultMMKV().decodeBool("not_save_search_history", false)) {
            DaoSessionManager.getInstance().insertSearchHistory(entity);
            searchHistoryAdapter.addItem(entity);
        }

    }

    /**
     * 初始化 文件选择器(图片选择) 弹窗
     */
    public void initFileChooseDialog() {
        // Only constructs the dialog; each chooser call then prepares it with that engine's
        // callback.
        photoDialog = new PhotoDialog(mContext);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For FILE_CHOOSER_STATE, passes the picked Uri, or null when the pick was cancelled or
        // returned no data, then clears the callback.
        if (requestCode == FILE_CHOOSER_STATE) {
            if (null == fileUploadCallback) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            fileUploadCallback.onReceiveValue(result);
            LogUtils.e("onActivityResult==>", "" + result);
            fileUploadCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen; web history is stepped through the search bar's back
        // control instead.
        finish();
    }

    @Override
    public void onDestroy() {
        // Teardown after super: clears the decor view, leaves the bus, destroys the web view and
        // drops the holder, so any later getIWebview call would build a new one. Exceptions are
        // swallowed.
        super.onDestroy();
        try {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            MyApplication.getBus().unregister(this);
            if (web_layout != null) {
                getIWebview().destroy();
                webviewStrategy = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * webview登录后回调
     */
    public void onEvent(WebviewLoginEvent event) {

        // Only events tagged for this page count. When the user is now logged in the current page
        // is reloaded from scratch; otherwise a non-empty callback name receives 0 and an error
        // JSON.
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("onEvent", "收到WebviewLoginEvent");
        if (web_layout == null) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            resetAndLoadUrl(getIWebview().getUrl2());
            LogUtils.e("onEvent", "执行完了刷新reload");
        } else {

            if (!TextUtils.isEmpty(event.getCallbackName())) {
                JSON json = JsonUtils.singleJson("error", "登录失败");
                // The page callback is invoked by loading a javascript: URL, with status 0 as its
                // first argument.
                String function = "javascript:" + event.getCallbackName() + "(0," + json.toString() + ");";
                getIWebview().loadUrl(function);
            }

        }
    }

    /**
     * 登录后的回调
     */
    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (web_layout == null) {
            return;
        }
        // Not tag-filtered: after any login the current search box text is searched again.
        String url = searchForumBar.getSearchText();
        startSearch(url);
        LogUtils.e("onEvent", "执行完了刷新reload");


    }

    public void onEvent(QfH5_RefreshEvent event) {

        LogUtils.e("onEvent", "收到QfH5_RefreshEvent");
        if (!eventTag.equals(event.getTag())) {
            return;
        }

        // A page-requested refresh reruns the current search text rather than reloading the web
        // view.
        startSearch(searchForumBar.getSearchText());

    }

    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Not tag-filtered; on success unionid and openid go to the bind callback with status 1,
        // and on failure only a toast is shown.
        ThirdLoginHelper.handleWebLoginEvent(event, new ThirdLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(String code, String unionId, String openId) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("unionid", unionId);
                jsonObject.put("openid", openId);
                WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toJSONString(), event.getBindThirdPlatformCallbackName());
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
            }
        });

    }


    public void onEvent(GiftResultEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // An isSuccess of 1 sends order id, gift name and count with status 1; any other value
        // sends an empty object with status 0.
        if (event.getIsSuccess() == 1) {
            //礼物赠送成功
            object.put("order_id", event.getOrderId());//订单
            object.put("name", event.getDisplayEntity().getGiftName());//礼物名称
            object.put("num", event.getDisplayEntity().getGiftCount());//数量

            WebJsBridge.callJsCallback(getIWebview(), 1, object.toString(), event.getJsCallbackName());
            LogUtils.d("赠送礼物成功");

        } else {
            //礼物赠送失败
            WebJsBridge.callJsCallback(getIWebview(), 0, object.toString(), event.getJsCallbackName());
            LogUtils.d("赠送礼物失败");
        }
    }

    /**
     * 配置分享信息
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Appending "" turns a null field into the text "null".
        shareTitle = event.getTitle() + "";
        shareImageUrl = event.getImage() + "";
        shareUrl = event.getUrl() + "";
        shareDescription = event.getDescription() + "";
        fromNewJs = event.isFromNewJS();
        shareCallbackName = event.getFunctionName();
        shareType = event.getShareType();
        // The app link falls back to the current page URL when it is empty or the text "null" or
        // "undefined".
        if ((TextUtils.isEmpty(event.getShareAppLink())) || (event.getShareAppLink().equals("null")) ||
                event.getShareAppLink().equals("undefined")) {
            shareAppLink = getIWebview().getUrl2();
        } else {
            shareAppLink = event.getShareAppLink();
        }
        wxParams = event.getWxParams();
        LogUtils.e("QfH5_SetShareInfoEvent", "title: " + shareTitle + "; shareImageUrl: " + shareImageUrl +
                "; shareLink: " + shareUrl + "; content: " + shareDescription);
    }


    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }

    }


    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
    }


    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());

        // hide 1 hides the share platforms in the dialog; any other value shows them.
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }


        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());

        // hideOut 1 hides the open-in-browser entry; any other value shows it.
        if (event.getHideOut() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(true);
            }
        } else {
            LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(false);
            }
        }

    }

    /**
     * Fills gaps before sharing: the current page URL as link, "搜索" as title and description, a
     * screenshot of the web view as bitmap, and the current URL as app link when none is set.
     */
    public final void prepareShareData() {
        if (StringUtils.isEmpty(shareUrl)) {
            shareUrl = getIWebview().getUrl2();
        }
        if (StringUtils.isEmpty(shareTitle)) {
            shareTitle = "搜索";
        }
        if (StringUtils.isEmpty(shareDescription)) {
            shareDescription = "搜索";
        }
        if (StringUtils.isEmpty(shareImageUrl)) {
            shareImageUrl = "";
        }
        if (shareBitmap == null) {
            // The screenshot is taken at most once per page while it succeeds, since only
            // resetAndLoadUrl clears shareBitmap.
            shareBitmap = BitmapUtils.captureView(getIWebview().getIView());
        }
        // 只有链接为空或为 "undefined" 时才改用当前页面地址
        if (!StringUtils.isEmpty(shareAppLink) && (shareAppLink == null || !shareAppLink.equals("undefined"))) {
            return;
        }
        shareAppLink = "" + getIWebview().getUrl2();
    }

    /**
     * 打开分享面板
     */
    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        try {
            prepareShareData();
            if (shareDialog != null) {

                // The entity combines the prepared fields with the current URL; dismissing the
                // dialog sets shareHidden and reruns the search. Any exception is swallowed.
                ShareEntity entity = new ShareEntity("0",
                        shareTitle,
                        shareUrl,
                        shareDescription,
                        shareImageUrl,
                        sourceType,
                        shareType,
                        shareAppLink,
                        getIWebview().getUrl2() + "",
                        wxParams,
                        null
                );
                shareDialog.showShareWithImages(entity, shareBitmap);
                shareDialog.setCallBack(new ShareActionListener() {
                    @Override
                    public void onDismiss() {
                        shareHidden = true;
                        startSearch(searchForumBar.getSearchText());
                    }
                });
            }
        } catch (Exception e) {

        }


    }

    /**
     * 指定平台分享
     */
    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }

        LogUtils.e("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        prepareShareData();
        // Platform shares use DEFAULT_SOURCE_TYPE rather than the sourceType field.
        ShareHelper shareHelper = new ShareHelper(mContext, null, "0", shareTitle + "", shareUrl + "", shareDescription + "", shareImageUrl + "", DEFAULT_SOURCE_TYPE, shareType, wxParams, null);
        // prepareShareData already tried a capture; this retries only when that capture gave null.
        if (shareBitmap == null) {
            shareBitmap = BitmapUtils.captureView(getIWebview().getIView());
        }
        shareHelper.shareBitmap = shareBitmap;
        // Codes 1 to 5 call the ShareHelper methods in the order listed, 6 shares through
        // MentionHelper, and any other code sends an error with status 0 when a share callback
        // name is known.
        switch (event.getPlatform()) {
            case 1:
                shareHelper.shareToWeChat();
                break;
            case 2:
                shareHelper.shareToQq();
                break;
            case 3:
                shareHelper.shareToQzone();
                break;
            case 4:
                shareHelper.shareToWeibo();
                break;
            case 5:
                shareHelper.shareToDouyin();
                break;
            case 6:
                ShareEntity shareEntity = new ShareEntity("0",
                        shareTitle + "",
                        shareUrl + "",
                        shareDescription + "",
                        shareImageUrl + "",
                        DEFAULT_SOURCE_TYPE,
                        shareType,
                        shareAppLink);
                MentionHelper.share(mContext, shareEntity);
                break;

            default:
                if (!StringUtils.isEmpty(shareCallbackName)) {
                    JSON json = JsonUtils.singleJson("error", "分享平台错误，platforum:0不存在");
                    WebJsBridge.callJsCallback(getIWebview(), 0, json.toString(), shareCallbackName);
                }
                break;
        }
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {

        // Not tag-filtered and ignored without a share callback name; the reply is posted 500 ms
        // later on web_layout and sent only when fromNewJs is true.
        if (StringUtils.isEmpty(shareCallbackName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", event.getPlatType());
                        if (fromNewJs) {
                            WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), shareCallbackName);
                        }
                    } catch (Exception e) {
                    }
                }
            }, 500L);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareCallbackName)) {
            return;
        }
        if (web_layout != null) {
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same delay and checks as the success handler, sending the failure reason
                    // with status 0.
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", event.getFailedReason() + "");
                    if (fromNewJs) {
                        WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toString(), shareCallbackName);
                    }
                }
            }, 500L);
        }

    }


    /**
     * 跳转绑定页面
     */
    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Success sends uid, user name, avatar, device id and phone with status 1 and then reloads
        // the current page; failure sends an error with status 0.
        if (event.isBindSuccess()) {
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
            //绑定成功回调js
            String uid = StringUtil.appendUid(new StringBuilder(), "");
            String etUserName = UserManager.getInstance().getUserName() + "";
            String face = UserManager.getInstance().getAvatar() + "";
            String deviceid = UrlRouter.getDeviceId() + "";
            String phone = UserManager.getInstance().getPhone() + "";

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", etUserName);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("phone", phone);
            WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            resetAndLoadUrl(getIWebview().getUrl2());
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "绑定手机失败");
            WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
            LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    public void onEvent(Webview_StartOtherAppEvent event) {
        try {
            // The tag check sits inside the try, so any exception from it or from the launch is
            // swallowed.
            if (!event.getTag().equals(eventTag)) {
                return;
            }
            ActivityStackUtils.launchApp(mContext, event.getPackageName());
        } catch (Exception e) {

        }
    }

    public void onEvent(CusShareEvent cusShareEvent) {
        // Not tag-filtered; replaces the dialog's items and points the dialog at this web view.
        // shareDialog is created in initView, so it exists once the screen is built.
        List<CusShareEntity> cusShareEntities = cusShareEvent.getList();
        shareDialog.setShareItems(cusShareEntities);
        shareDialog.setWebView(getIWebview());
    }

    public String lastShareTitle;


    public void onEvent(PostSideEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Stores the callback used by PublishCancelEvent and PublishFailedEvent, which are not
        // tag-filtered themselves.
        sideCallbackName = event.getFunctionName();
    }

    public void onEvent(PublishCancelEvent event) {
        // Replies with status 1 carrying sid and uid.
        if (TextUtils.isEmpty(sideCallbackName)) return;
        String sid = event.getSid() + "";
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject object = new JSONObject();
        object.put("sid", sid);
        object.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, object.toString(), sideCallbackName);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(PublishFailedEvent event) {
        if (TextUtils.isEmpty(sideCallbackName)) return;
        //上报失败
        JSONObject object = new JSONObject();
        // The error text begins with the name returned by ConfigHelper.getPaiName.
        String error = ConfigHelper.getPaiName(mContext) + "发布失败";
        object.put("error", error + "");
        WebJsBridge.callJsCallback(getIWebview(), 0, object.toJSONString(), sideCallbackName);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostThreadEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        // Stores the callback used by DraftPublishEvent and UploadSucceedEvent.
        postThreadCallbackName = event.getFunctionName();

    }

    public void onEvent(DraftPublishEvent event) {
        // Replies with status 1 carrying tid, fid, title and uid.
        if (TextUtils.isEmpty(postThreadCallbackName)) return;
        String threadId = event.getTid() + "";
        String fid = event.getFid() + "";
        String title = event.getTitle() + "";
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject object = new JSONObject();
        object.put("tid", threadId);
        object.put("fid", fid);
        object.put("title", title);
        object.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, object.toString(), postThreadCallbackName);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(UploadSucceedEvent event) {
        if (TextUtils.isEmpty(postThreadCallbackName)) return;
        //上报失败
        JSON json = JsonUtils.singleJson("error", "帖子发布失败");
        // Replies with status 2 and an error JSON.
        WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), postThreadCallbackName);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }


    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            // fastjson converts event.object; a value that does not convert to a JSONObject fails
            // the cast and the exception is swallowed. The payload is a one-element array, and the
            // status is event.open.
            if (event.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(event.object);
            } else {
                jsonObject = new JSONObject();//否则就new一个
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);

            jsonArray.add(jsonObject);
            WebJsBridge.callJsCallback(getIWebview(), event.open, jsonArray.toString(), event.getFunctionName());
        } catch (Exception e) {

        }
    }


    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Only an empty name stops early; the from-tag must then match, and the callback receives
        // status 1 with an empty payload.
        if (TextUtils.isEmpty(event.getFunctionName() + "")) {
            return;
        }
        if (!eventTag.equals(event.getFromTag())) return;
        WebJsBridge.callJsCallback(getIWebview(), 1, "", event.getFunctionName());
    }


    public void onEvent(QfH5_AddressEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        // Sends the chosen address id with status 1; the cancel handler below sends id 0 with
        // status 0.
        object.put("id", event.getId());
        WebJsBridge.callJsCallback(getIWebview(), 1, object.toString(), event.getFunctionName());
    }

    public void onEvent(AddressCancelEvent event) {
        if (!eventTag.equals(event.getTag())) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("id", 0);
        WebJsBridge.callJsCallback(getIWebview(), 0, object.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_ShowEvent event) {
        if (!eventTag.equals(event.getTag())) return;

    }


    public void onEvent(PayResultEvent event) {
        if (!eventTag.equals(event.getTag())) return;


        // Matches the pending order stored by RewardStepEvent. Example: a reward step for order 42
        // with amount 5.0 and desc "d" is stored; a PayResultEvent for 42 with code 9000 sends
        // order_id 42, cash 5.0, gold 0 and desc "d" with status 1. Any other code is sent as the
        // status with the error text.
        if (orderId == event.getOrderId()) {
            if (event.getResultCode() == 9000) {
                //支付成功
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("order_id", event.getOrderId());
                jsonObject.put("cash", cashAmount);
                jsonObject.put("gold", 0);
                jsonObject.put("desc", orderDesc);
                WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            } else {
                //支付失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", event.getResultText());
                WebJsBridge.callJsCallback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
            }
            // Cleared to 0 after a match; since 0 is also the idle value, a later event carrying
            // order id 0 takes this branch too.
            orderId = 0;
            orderDesc = "";
            cashAmount = 0;
        } else {
            // Unmatched orders: code 9000 sends only the order id with status 1, 200 ms later
            // through locationHandler; other codes reply at once with the code as status.
            if (event.getResultCode() == 9000) {
                //支付成功
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_id", event.getOrderId());
                        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                    }
                }, 200L);
            } else {
                //支付失败
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", event.getResultText());
                WebJsBridge.callJsCallback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
            }
        }

    }

    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // Forwards the upload state and the JSON URL list unchanged to the named callback.
        WebJsBridge.callJsCallback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    public void onEvent(RewardStepEvent event) {
        if (!event.getTag().equals(eventTag)) {
            return;
        }
        // Only type 3 is handled. Result 1 with status 4 reports the amount as rewardstep; status
        // 3 records the pending order for PayResultEvent; result 2 sends the error with status 2.
        if (event.getType() == 3) {
            if (event.getResult() == 1) {
                if (event.getStatus() == 4) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("rewardstep", event.getAmount());
                    WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getCallbackName());
                } else if (event.getStatus() == 3) {
                    orderId = event.getOrderId();
                    cashAmount = event.getAmount();
                    orderDesc = event.getDesc();
                }
            } else if (event.getResult() == 2) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", event.getError() + "");
                WebJsBridge.callJsCallback(getIWebview(), 2, jsonObject.toString(), event.getCallbackName());
            }
        }
    }

    public void onEvent(StringTriple eventCenter) {
        /*
         * obj是一个字符串，表示条形码内容.
         */
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + eventCenter.getValue());
        // name carries the tag, label the callback name and value the scanned content; a value
        // equal to the fixed marker string sends an error with status 2 instead of content with
        // status 1.
        if (!eventTag.equals(eventCenter.getName())) {
            return;
        }
        if (!eventCenter.getValue().equals("quadalio##1024")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", eventCenter.getValue());
            WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), eventCenter.getLabel());
        } else {
            JSON json = JsonUtils.singleJson("error", "取消了扫一扫");
            WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), eventCenter.getLabel());
        }

    }


}
