/*
 * Hosts a web page inside the app, in either the X5 engine or the platform WebView, whichever
 * BaseSettingUtils selects when the view holder is first created. init reads the launch intent
 * into url and display flags and hands app-scheme links to UrlRouter instead of loading them.
 * Otherwise it sets toolbar state through LiveData flags and calls initWebview, either at once or
 * after base settings arrive; initWebview configures the view and calls loadUrl. Navigation
 * callbacks route each link by scheme: dialer, in-app router, an http load, or the hijack check.
 * The page talks back through tagged event-bus events, and the activity answers through
 * WebJsBridge callbacks, keeping share, title and pending-payment state in fields between those
 * events.
 */
package com.zallalix.forum.webviewlibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import forum.model.JsPopupEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.wedgit.custom.BottomReplayComponent;
import com.binding.webview.SystemWebViewViewModel;
import com.zallalix.forum.ApiRxHelper;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.ObservableTransformers;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.activity.Forum.JsonUtils;
import com.zallalix.forum.activity.Forum.LogUtils;
import com.zallalix.forum.activity.JsFullCommentActivity;
import com.zallalix.forum.activity.advertisement.RewardVideoActivity;
import com.zallalix.forum.base.retrofit.HostManager;
import com.zallalix.forum.entity.webview.WebviewTitleEntity;
import com.zallalix.forum.js.AndroidJsUtil;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.ThirdLoginHelper;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.util.UserAgentUtils;
import com.zallalix.forum.weboffonline.OfflineH5Manager;
import com.zallalix.forum.wedgit.dialog.PhotoDialog;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.InitService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.EveryButtonData;
import com.cyrofen.base.entity.InitIndexEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.BaseJsEvent;
import com.cyrofen.base.entity.event.CloseRedPacketEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.forum.CustomForumReplyEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.H5AuthSceneEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QFH5CloseEvent;
import com.cyrofen.base.entity.event.webview.QFH5_Bottom_ReplyEvent;
import com.cyrofen.base.entity.event.webview.QFH5_Reply_ComponentEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpPostThread_CancelEvent;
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
import com.cyrofen.base.entity.event.webview.QfH5_ShowEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_StartOtherAppEvent;
import com.cyrofen.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.js.JsReplyData;
import com.cyrofen.base.entity.reward.AddressCancelEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.retrofit.rx.ApiSubscriber;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import event.DraftPublishEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;
import publish.UploadSucceedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import webview.IWebview;
import webcore.ScrollChangedListener;
import webview.WebViewHolder;
import webview.WebviewBuilder;

import app.entity.EmptyBeanC;
import app.entity.StringTriple;
import webevent.WebviewLoginEvent;

import reward.PayRewardEvent;
import reward.SignResultEvent;
import app.model2.TagUrl;
import x5client.X5ChromeClient;
import x5client.X5FileChooserListener;
import x5client.X5ResourceInterceptor;
import x5client.X5ViewClient;
import sysclient.SystemChromeClient;
import sysclient.SystemFileChooserListener;
import sysclient.SystemResourceInterceptor;
import sysclient.SystemViewClient;
import app.dialog.ForumShareDialog;
import app.dialog.ProgressDialogFactory;
import web.bridge.WebJsBridge;
import web.bridge.WebViewSelector;
import app.config2.AppGlobals;
import logging.Logger;
import app.data.DataStore;
import database.DaoSessionManager;
import image.BitmapUtils;
import preference.PreferenceHelper;
import network.ApiClient;
import callback.ApiCallback;
import app.api.ChatApi;
import api.login.ChatGroupApi;
import user.UserManager;

/**
 * initView registers each instance on the application bus, and onDestroy unregisters it. The
 * onEvent overloads take the events posted there. Many of them return early unless the event's tag
 * equals this instance's webTag, so two open pages do not answer each other's page requests. The
 * untagged ones, such as the login, publish and share-result handlers, act in every open instance.
 */
public class SystemWebviewActivity extends BaseActivity {

    public static final int DEFAULT_SOURCE_TYPE = 3;
    public static final int PREVIEW_IMAGE_OPERATION_DOWNLOAD = 1;
    public static final int PREVIEW_IMAGE_OPERATION_SAVE = 2;
    public static final int PREVIEW_IMAGE_OPERATION_SHARE = 3;

    /**
     * Time of the last accepted refresh click, in milliseconds. clickRefresh compares it against
     * the clock to drop repeated taps.
     */
    public long lastRefreshTime;
    /**
     * Only one hijack prompt is kept. showHijackDialog dismisses a showing one before it builds
     * the next.
     */
    public AlertDialog hijackDialog;
    /**
     * fid and tid come from intent extras, default 0, and are the parameters of the
     * anonymous-reply check in showForumReplyDialog.
     */
    public int fid;
    public int tid;
    /**
     * Passed as a string to the reply dialog as the author id, read from the fourm_author_id
     * extra.
     */
    public int authorId;
    public int isAnonymous;
    /**
     * The video view handed over by onShowCustomView. It stays hidden until a matching
     * FullVideoSizeEvent makes it visible, and exitFullScreenVideo clears it.
     */
    public View fullVideoView;
    /**
     * Set only by the platform chrome client's onShowCustomView, so it stays null while the X5
     * engine is in use. FullVideoSizeEvent and onBackPressed check it before touching the video.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Holds the webview type (0 primary, 1 mini, 2 other) and the two toolbar visibility flags.
     * getType() decides which toolbar updateTitlePadding and the style methods work on.
     */
    public SystemWebViewViewModel systemWebViewModel;
    /**
     * Parsed from the model extra. Values 1 and 2 move the top bar over the page, 3 hides it, and
     * any other value keeps the normal bar.
     */
    public int displayModel;
    /**
     * Root padding and fitsSystemWindows captured by showFullScreenVideo before it zeroes them,
     * and restored by exitFullScreenVideo.
     */
    public int savedPaddingTop;
    public boolean savedFitsSystemWindows;
    /**
     * These three hold an order announced by PayRewardEvent with sub-status 3. PayResultEvent uses
     * them only when its order id matches, and then clears them to 0, empty and 0.
     */
    public int pendingOrderId;      //进行中支付的订单id
    public float pendingCash;       //进行中支付的总价
    public String pendingDesc;      //进行中支付的描述
    /**
     * shareTitle, shareUrl and the other unprefixed share fields are derived values rebuilt by
     * initWebShareInfoFron. The raw and Source fields keep what the page set through
     * QfH5_SetShareInfoEvent and take precedence.
     */
    public String shareTitle;
    public String rawShareTitle;
    public String shareUrl;
    public String rawShareUrl;
    @BindView(R.id.backiv_classify)
    ImageView backIv_classify;
    @BindView(R.id.backiv_miniProgram)
    ImageView backIv_miniProgram;
    @BindView(R.id.rl_finish)
    RelativeLayout backRl_classify;
    @BindView(R.id.ll_share_left)
    RelativeLayout backRl_miniProgram;
    /** 底部互动栏 */
    @BindView(R.id.bottom_replay_component)
    BottomReplayComponent bottom_replay_component;
    /**
     * Found with findViewById in initView rather than bound, so it stays null when init returns
     * before initView. Handlers that check it for null skip their work in that case.
     */
    public FrameLayout web_layout;
    public String shareImage;
    @BindView(R.id.closeiv_classify)
    ImageView closeIv_classify;
    @BindView(R.id.closeiv_miniProgram)
    ImageView closeIv_miniProgram;
    public ForumShareDialog shareDialog;
    public String shareImageSource;
    @BindView(R.id.deleteiv_classify)
    ImageView deleteIv_classify;
    @BindView(R.id.deleteiv_miniProgram)
    ImageView deleteIv_miniProgram;
    /**
     * A bitmap of rel_root captured when share info is built. It is handed to the share dialog and
     * to ShareHelper, and resetShareInfo drops it.
     */
    public Bitmap screenshot;
    public String shareContent;
    /**
     * Created in init before the url is parsed. The long-press handler fills it with share info
     * and the pressed image's address.
     */
    public ImageLongClickDialog imageLongClickDialog;
    public String shareDescriptionRaw;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    /**
     * Reset to 1 by resetShareInfo and replaced by the value in QfH5_SetShareInfoEvent. It is
     * passed through to every ShareEntity and to ShareHelper.
     */
    public int shareType;
    public String shareLink;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    /**
     * Link chosen by the page for sharing. initWebShareInfoFron copies it to shareLink unless it
     * is empty or the text undefined, and otherwise falls back to the current page address.
     */
    public String shareAppLink;
    public WxParams wxParams;
    /**
     * Created on the first file-chooser request and reused for later ones.
     */
    public PhotoDialog photoDialog;
    /**
     * Created once and reused, so options set by one showForumReplyDialog call stay in place until
     * the next call overwrites them.
     */
    public ReplyConfig replyConfig;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.ll_share_and_close)
    LinearLayout ll_share_and_close;
    @BindView(R.id.layout_topbar)
    LinearLayout ll_topbar;
    /**
     * Callback name stored by InspireVideoEvent and used later by SignResultEvent to return the ad
     * result to the page.
     */
    public String inspireCallbackName;
    /**
     * A title sent by the page that has not yet been filed against a URL. onPageFinishedHandler
     * records it in titleEntities and then empties it.
     */
    public String jsTitle;
    /**
     * Lazily created by getWebviewStrategy. onDestroy sets it back to null after destroying the
     * view.
     */
    public WebViewHolder webviewStrategy;
    public String newFunctionName;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    /**
     * Callback names stored by PostSideEvent and PostThreadEvent. The publish result handlers
     * return early while the matching name is empty.
     */
    public String sideFunctionName;
    public String threadFunctionName;
    @BindView(R.id.refleshiv_classify)
    ImageView refleshIv_classify;
    @BindView(R.id.refleshiv_miniProgram)
    ImageView refleshIv_miniProgram;
    @BindView(R.id.rel_novideo)
    RelativeLayout rel_novideo;
    @BindView(R.id.rel_root)
    RelativeLayout rel_root;
    @BindView(R.id.rel_top_refresh)
    RelativeLayout rel_top_refresh;
    @BindView(R.id.rl_refresh)
    RelativeLayout rlRefresh;
    /**
     * Set together with fromNewJs by QfH5_SetShareInfoEvent. The share success and failure
     * handlers need both before they reply to the page.
     */
    public String shareFunctionName;
    @BindView(R.id.shareiv_classify)
    ImageView shareIv_classify;
    @BindView(R.id.shareiv_miniProgram)
    ImageView shareIv_miniProgram;
    @BindView(R.id.titletv_classify)
    TextView title_classify;
    @BindView(R.id.titletv_miniProgram)
    TextView title_miniProgram;
    @BindView(R.id.toolbar_miniProgram)
    Toolbar toolbarMiniProgram;
    @BindView(R.id.toolbar_lassify)
    Toolbar toolbar_lassify;
    /**
     * Per-instance identity, set in initWebview from the current time in milliseconds joined to
     * the url. It is given to the webview builder, and tagged events are compared against it.
     */
    public String webTag;
    public ProgressDialog progressDialog;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * User agent read from the view before the builder replaces it. Every navigation rebuilds the
     * agent from this base for the destination URL.
     */
    public String userAgent;
    public JsReplyView replyView;
    public String shareWord;
    public String shareWordCallbackName;
    /**
     * Address of the page to load. Navigation callbacks and event handlers overwrite it, and
     * onPageFinishedHandler replaces it with the view's real URL after redirects.
     */
    public String url = null;
    /** 是否是从webview加载的个人找回密码 */
    public boolean isFindPassword = false;
    /**
     * Each flag drives toolbar visibility through an observer: the title text, refresh buttons,
     * clear-notice icons, share group and close icon. updateTitlePadding reads their current
     * values.
     */
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> cleanLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> closeLiveData = new MutableLiveData<>();
    /**
     * When true, closing or backing out of the last page calls finishAndGoToMain instead of
     * finish. A deep-link launch sets it when this activity is the task root.
     */
    public boolean goToMain = false;
    /**
     * Set by back navigation and cleared on the next page finish that reports a non-null URL.
     */
    public boolean exitRequested = false;
    public boolean loading = true;
    /**
     * When set, init skips waiting for base settings, loadUrl skips the token and cookie checks,
     * and initView hides share and refresh.
     */
    public boolean fromMianzeNotice = false;
    /** 是否显示清空钱包通知 */
    public boolean showClearWalletNotice = false;
    public boolean pendingFlag = true;
    /**
     * Cleared at the start of every loadUrl(boolean) and set by onPageFinishedHandler. clickShare
     * refuses to open until it is true, and the login handlers pass it on as showLoading.
     */
    public boolean pageFinished = false;
    public boolean fromNewJs = false;
    /**
     * The value wxPay hides share, fixes the title colour, changes how the url is loaded and
     * closes the page once the user returns. The value scan loads the url text as HTML.
     */
    public String comeType = "";
    public boolean returnedFromWxPay = false;
    public String wapTag = "";
    /**
     * Mapped from the type extra: primary gives 0, mini gives 1, and any other non-empty value
     * gives 2. A missing or empty extra keeps 2. init copies it into the view model.
     */
    public int webviewType = 2;
    /** 是否来自主页 */
    public boolean isHome = false;
    /**
     * When true, loadUrlByType loads the url text as HTML data, and both title paths leave the
     * title untouched.
     */
    public boolean isRawContent = false;
    /**
     * Replaced by H5AuthSceneEvent and turned into the photo dialog's permission list for the
     * current url.
     */
    public List<InitIndexEntity.H5Auth> h5AuthScenes = new ArrayList<>();
    /**
     * Per-URL title cache. findTitleEntityIndex searches it in order and returns the first match.
     */
    public List<WebviewTitleEntity> titleEntities = new ArrayList<>();
    /**
     * Runs on the main looper. A message with what equal to 3 triggers loadUrlWithReferer.
     * PayResultEvent also uses this handler to delay its callback.
     */
    public Handler locationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                LogUtils.log("locationUrl; ", (String) msg.obj, "location_handler");
                loadUrlWithReferer();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Passed to the share dialog builder, the long-press dialog and ShareEntity. ShareHelper in
     * QfH5_OpenShareEvent gets a literal 3 instead.
     */
    public int sourceType = 3;
    /**
     * Set when a reward ad is requested ahead of time, passed to RewardVideoActivity as
     * has_preload, and cleared once a SignResultEvent arrives.
     */
    public boolean hasPreload = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the page from a non-activity context, such as the
     * application or a service.
     */
    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts each argument in its own extra. init reads them back under the same keys, except
     * newFunctionName, which init reads from the newFunctionName key.
     */
    public static void jump(Context context, String url, String comeType, boolean goToMain, boolean typeFindPassword, boolean fromMianzeNotice, int fid, boolean showWalletClear, String newFunctionName) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("comeType", comeType);
        intent.putExtra("isGoToMain", goToMain);
        intent.putExtra("type_find_password", typeFindPassword);
        intent.putExtra("webview_from_mianze_notice", fromMianzeNotice);
        intent.putExtra("newWebviewFunctionName", newFunctionName);
        intent.putExtra("show_clear_wallet_notice", showWalletClear);
        intent.putExtra("fid", fid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Asks for a translucent pixel format and no title bar, then hardware acceleration and a
     * hidden soft keyboard that resizes the window. Any exception from the flag calls is ignored,
     * so the remaining setup still runs.
     */
    @Override
    public void setAppTheme() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the page from the intent. It resolves url, diverts app-scheme links, reads the
     * display extras, sets up views and toolbar flags, and starts webview creation. Each step
     * depends on url being non-empty, and an empty url leaves only the loading view switched off.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_webview);
        ButterKnife.bind(this);
        systemWebViewModel = new ViewModelProvider(SystemWebviewActivity.this).get(SystemWebViewViewModel.class);
        String action = getIntent().getAction();
        imageLongClickDialog = new ImageLongClickDialog(mContext);
        if (Intent.ACTION_VIEW.equals(action)) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=")) {
                        url = "" + uri.toString().replace(getResources().getString(R.string.app_name_pinyin) + "://webview/?url=", "");
                    } else if (uri.toString().contains(getResources().getString(R.string.app_name_pinyin) + "://webview?url=")) {
                        url = "" + uri.toString().replace(getResources().getString(R.string.app_name_pinyin) + "://webview?url=", "");
                    } else {
                        url = null;
                    }
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                } else {
                    // Prefixing with an empty string turns a missing extra into the four-letter
                    // text null rather than a null reference.
                    url = "" + getIntent().getStringExtra("url");
                    if (getIntent().hasExtra("title")) {
                        titleLiveData.setValue("" + getIntent().getStringExtra("title"));
                    }
                }
            } catch (Exception e) {
                // Any failure while parsing the link empties url, so init later only switches off
                // the loading view.
                url = "";
            }
        } else {
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            url = "" + getIntent().getStringExtra("url");
            if (getIntent().hasExtra("title")) {
                titleLiveData.setValue("" + getIntent().getStringExtra("title"));
            }
        }


        //判断当前webview需不需要跳转app，还是加载webview
        if (!StringUtils.isEmpty(url) && (url.startsWith(getString(R.string.app_name_pinyin)) || url.contains("openapp.jdmobile://") || url.contains("imeituan://") || url.contains("pinduoduo://")
                || url.contains("tbopen://") || url.contains("taobaolite://"))) {
            // Reached when url begins with the app's own scheme or contains one of the listed
            // third-party app schemes. UrlRouter opens it, and this activity finishes only when
            // the router returns 0. init returns either way, so no webview is built for such
            // links.
            if (UrlRouter.openLinkWithLogin(mContext, url, false) == 0) {
                finish();
            }
            return;
        }

        // Optional extras read after routing. Missing booleans default to false and missing ints
        // to 0.
        isFindPassword = getIntent().getBooleanExtra("type_find_password", false);
        fromMianzeNotice = getIntent().getBooleanExtra("webview_from_mianze_notice", false);
        newFunctionName = getIntent().getStringExtra("newFunctionName");
        showClearWalletNotice = getIntent().getBooleanExtra("show_clear_wallet_notice", false);
        comeType = "" + getIntent().getStringExtra("comeType");
        fid = getIntent().getIntExtra("fid", 0);
        tid = getIntent().getIntExtra("tid", 0);
        authorId = getIntent().getIntExtra("fourm_author_id", 0);
        isAnonymous = getIntent().getIntExtra("is_anonymous", 0);
        wapTag = getIntent().getStringExtra("wap_tag");
        isHome = getIntent().getBooleanExtra("isHome", false);
        isRawContent = getIntent().getBooleanExtra("is_raw_content", false);
        // Only a present, non-empty type extra changes webviewType, and the chosen value is logged
        // as a warning.
        if (getIntent().hasExtra("type")) {
            String tempType = getIntent().getStringExtra("type");
            if (!StringUtils.isEmpty(tempType)) {
                com.miterix.utilslibrary.LogUtils.warn("webview", "tempType-->" + tempType);
                if ("primary".equals(tempType)) {
                    webviewType = 0;
                } else if ("mini".equals(tempType)) {
                    webviewType = 1;
                } else {
                    webviewType = 2;
                }
            }
        }
        systemWebViewModel.type = webviewType;
        Logger.info("webview load url-->" + url);
        try {
            // A missing or empty model extra parses as 0, and a non-numeric one falls back to 0
            // through the catch.
            displayModel = Integer.parseInt(StringUtils.isEmpty(getIntent().getStringExtra("model")) ? "0" : getIntent().getStringExtra("model"));
        } catch (Exception e) {
            displayModel = 0;
        }
        // observeLiveData runs before initView, so the flags initView sets are shown by the
        // observers. With fromMianzeNotice the webview is built at once. Otherwise it waits for
        // the base-settings callback, which builds it whether or not settings were received.
        if (!StringUtils.isEmpty(url)) {
            //设置livedata
            observeLiveData();
            initView();
            if (fromMianzeNotice) {
                initWebview();
            } else {
                BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean isReceived) {
                        initWebview();
                    }
                });
            }
        } else {
            mLoadingView.setLoading(false);
        }

        // The view model is told not to recolour the title while the page serves a wxPay flow.
        boolean canChangeTitleColor = !comeType.equals("wxPay");
        systemWebViewModel.setCanChangeTitleColor(canChangeTitleColor);

        // A page shown as home has no back control in either toolbar.
        if (isHome) {
            backRl_classify.setVisibility(View.GONE);
            backRl_miniProgram.setVisibility(View.GONE);
        }

        // Runs on every path that reaches this point, including an empty url, and is the only call
        // with isInit true. That call is the one allowed to move the top bar.
        applyTopBarStyle(true);


        // Only a page that will actually load needs its title offset for the current buttons.
        if (!StringUtils.isEmpty(url)) {
            updateTitlePadding();
        }
    }

    /**
     * Gives every toolbar flag a starting value, binds the web container and registers on the bus.
     * Later checks overwrite earlier ones, so the wallet-notice and wxPay checks at the end decide
     * the final share state.
     */
    private void initView() {


        systemWebViewModel.miniProgramToolbarVisible.setValue(false);

        titleLiveData.setValue("");

        toolbarMiniProgram.setContentInsetsAbsolute(0, 0);
        closeLiveData.setValue(false);
        refreshLiveData.setValue(false);
        cleanLiveData.setValue(false);
        refreshLiveData.setValue(false);
        shareLiveData.setValue(false);


        systemWebViewModel.classifyToolbarVisible.setValue(false);

        toolbar_lassify.setContentInsetsAbsolute(0, 0);
        closeLiveData.setValue(false);
        refreshLiveData.setValue(false);

        web_layout = (FrameLayout) findViewById(R.id.web_layout);

        // The registration check prevents a second register call for the same instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (isFindPassword) {
            shareLiveData.setValue(false);
        } else {
            shareLiveData.setValue(true);
        }
        if (fromMianzeNotice) {
            shareLiveData.setValue(false);
            refreshLiveData.setValue(false);
        } else {
            shareLiveData.setValue(true);
        }
        if (showClearWalletNotice) {
            cleanLiveData.setValue(true);
            shareLiveData.setValue(false);
            refreshLiveData.setValue(false);
        }

        if (comeType.equals("wxPay")) {
            shareLiveData.setValue(false);
        }

        // Listeners are set up last, after the share flag has its final value and web_layout is
        // bound.
        initClickListeners();
    }

    /**
     * Asks for confirmation, then calls the clear-wallet-notice endpoint. A ret of 0 reloads the
     * page through loadUrlByType. The confirm dialog closes as soon as the request is queued, and
     * the progress dialog closes in onAfter.
     */
    public void clickClean() {
        //是否清除钱包提示
        Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
        custom2btnDialog.setContent("确认清空钱包通知吗?", "清空", "取消");
        custom2btnDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("清除中...");
                ApiClient.getInstance().create(ChatGroupApi.class).clearWalletNotice().enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable e, int state) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> t, int ret) {
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> t) {
                        if (t.getRet() == 0) {
                            loadUrlByType();
                        }
                    }
                });
                custom2btnDialog.dismiss();
            }
        });

    }

    /**
     * Creates one spinner dialog on first use and reuses it, changing only its title.
     */
    public final void showProgressDialog(String title) {
        if (progressDialog == null) {
            (progressDialog = ProgressDialogFactory.createProgressDialog(mContext)).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(title);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds the share dialog with copy and refresh entries, then wires the same click handlers to
     * both toolbar variants. The delete-icon observer is registered here rather than in
     * observeLiveData, and it is given the current cleanLiveData value when it becomes active.
     */
    public final void initClickListeners() {
        ForumShareDialog.Builder builder = new ForumShareDialog.Builder(mContext, sourceType);
        builder.hasCopy = true;
        builder.hasRefresh = true;
        shareDialog = builder.build();


        backRl_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });
        rlRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRefresh();
            }
        });


        deleteIv_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClean();
            }
        });
        cleanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    deleteIv_classify.setVisibility(View.VISIBLE);
                    deleteIv_miniProgram.setVisibility(View.VISIBLE);
                } else {
                    deleteIv_classify.setVisibility(View.GONE);
                    deleteIv_miniProgram.setVisibility(View.GONE);
                }
            }
        });


        shareIv_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });

        closeIv_miniProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose();
            }
        });


        backRl_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        });
        rel_top_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRefresh();
            }
        });

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });

        deleteIv_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClean();
            }
        });


        closeIv_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickClose();
            }
        });

    }

    /**
     * Stepping back in the page history shows the close button and re-pads the title, because the
     * close icon now takes room. It also posts CloseRedPacketEvent. With no history the activity
     * leaves, through the main screen when goToMain is set.
     */
    public void clickBack() {
        exitRequested = true;
        if (web_layout != null && getIWebview().canGoBack()) {
            getIWebview().goBack();
            closeLiveData.setValue(true);
            updateTitlePadding();
            MyApplication.getBus().post(new CloseRedPacketEvent());
        } else {
            if (goToMain) {
                finishAndGoToMain();
            } else {
                finish();
            }
        }
    }

    /**
     * Allows at most one reload per second. For example, a tap at 5000 ms after one accepted at
     * 4500 ms gives a gap of 500, which is ignored.
     */
    public void clickRefresh() {
        if (System.currentTimeMillis() - lastRefreshTime > 1000) {
            lastRefreshTime = System.currentTimeMillis();
            reloadWebview();
        }

    }

    /**
     * Sharing waits for the first page finish, because the share fields fall back to the loaded
     * page's title and address. Closing the dialog reloads the page.
     */
    public void clickShare() {
        if (!pageFinished) {
            Toast.makeText(mContext, "数据还没加载完成，请稍后重试~", Toast.LENGTH_SHORT).show();
            return;
        }
        initWebShareInfoFron();
        if (shareDialog != null) {
            ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareUrl, shareContent, shareImage, sourceType, shareType, shareLink, "" + getIWebview().getUrl2(), wxParams, shareWord);
            shareDialog.showShareWithImages(shareEntity, screenshot);
            shareDialog.setCallBack(new ShareActionListener() {
                @Override
                public void onShareDismissed() {
                    reloadWebview();
                }
            });
        }
    }

    /**
     * Leaves the activity without stepping back through the page history.
     */
    public void clickClose() {
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * 从网页设置的数据初始化分享信息
     */
    private void initWebShareInfoFron() {
        // Each derived share field uses the page-supplied raw value when it is non-empty.
        // Otherwise the URL and title fall back to the current page and title, and the image falls
        // back to empty.
        if (StringUtils.isEmpty(rawShareUrl)) {
            shareUrl = getIWebview().getUrl2();
        } else {
            shareUrl = rawShareUrl;
        }
        if (StringUtils.isEmpty(rawShareTitle)) {
            shareTitle = titleLiveData.getValue();
        } else {
            shareTitle = rawShareTitle;
        }
        if (StringUtils.isEmpty(shareDescriptionRaw)) {
            shareContent = titleLiveData.getValue() + "";
        } else {
            shareContent = shareDescriptionRaw;
        }
        if (StringUtils.isEmpty(shareImageSource)) {
            shareImage = "";
        } else {
            shareImage = shareImageSource;
        }
        // Captured fresh on every call, so the shared image shows the screen as it is at share
        // time.
        screenshot = BitmapUtils.captureView(rel_root);
        // An app link that is empty or the text undefined makes shareLink fall back to the current
        // page address.
        if (!StringUtils.isEmpty(shareAppLink)) {
            if (shareAppLink == null || !shareAppLink.equals("undefined")) {
                shareLink = shareAppLink;
                return;
            }
        }
        shareLink = "" + getIWebview().getUrl2();
    }

    /**
     * 清空分享信息
     */
    public final void resetShareInfo() {
        // Clears only the derived share fields and sets shareType back to 1. The raw fields the
        // page supplied survive, so the next initWebShareInfoFron rebuilds from them until a new
        // QfH5_SetShareInfoEvent replaces them.
        shareUrl = "";
        shareTitle = "";
        shareContent = "";
        shareImage = "";
        screenshot = null;
        shareLink = "";
        shareType = 1;
        wxParams = null;
    }

    /**
     * 更新标题的padding
     */
    public final void updateTitlePadding() {
        // Gives the visible title a fixed dp padding for each combination of toolbar type,
        // back-button visibility and the share, refresh, clean and close flags. For example, type
        // 1 with back visible, share and refresh on and clean off gives 93 dp of left padding. The
        // mini branch does not check the share value for null, and any resulting unboxing failure
        // is caught, leaving the padding unchanged.
        try {
            if (systemWebViewModel.getType() == 1) {
                if (backRl_miniProgram.getVisibility() == View.VISIBLE) {
                    if (shareLiveData != null && shareLiveData.getValue()) {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 148), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 93), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 97), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 45), 0, 0, 0);
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 55), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 0), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 5), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(0, 0, DensityUtils.dp2px(mContext, 45), 0);
                            }
                        }

                    }
                } else {
                    if (shareLiveData != null && shareLiveData.getValue()) {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 193), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 137), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 142), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 87), 0, 0, 0);
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 105), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 50), 0, 0, 0);
                            }
                        } else {
                            if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                title_miniProgram.setPadding(DensityUtils.dp2px(mContext, 55), 0, 0, 0);
                            } else {
                                title_miniProgram.setPadding(0, 0, 0, 0);
                            }
                        }
                    }
                }
            } else {
                // Every type other than 1 uses the classify toolbar, which also counts the close
                // icon. For example, back visible with close, refresh and clean off and share on
                // gives zero padding on all sides.
                if (backRl_classify.getVisibility() == View.VISIBLE) {
                    if (closeLiveData.getValue() != null && closeLiveData.getValue()) {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 65), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 10), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 15), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtils.dp2px(mContext, 40), 0);
                                }
                            }
                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 15), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtils.dp2px(mContext, 40), 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(0, 0, DensityUtils.dp2px(mContext, 35), 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtils.dp2px(mContext, 90), 0);
                                }
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 105), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 50), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 55), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            }

                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 55), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 5), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtils.dp2px(mContext, 50), 0);
                                }
                            }

                        }
                    }
                } else {
                    if (closeLiveData.getValue() != null && closeLiveData.getValue()) {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 115), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 60), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 65), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 10), 0, 0, 0);
                                }
                            }
                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 65), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 10), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 15), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, DensityUtils.dp2px(mContext, 40), 0);
                                }
                            }
                        }
                    } else {
                        if (refreshLiveData.getValue() != null && refreshLiveData.getValue()) {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 155), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 100), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 105), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 50), 0, 0, 0);
                                }
                            }

                        } else {
                            if (shareLiveData.getValue() != null && shareLiveData.getValue()) {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 105), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 50), 0, 0, 0);
                                }
                            } else {
                                if (cleanLiveData.getValue() != null && cleanLiveData.getValue()) {
                                    title_classify.setPadding(DensityUtils.dp2px(mContext, 50), 0, 0, 0);
                                } else {
                                    title_classify.setPadding(0, 0, 0, 0);
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Makes both titles bold by stroking their text at 1.3 px, then styles the bar for
     * displayModel. Only init passes isInit as true; the scroll listener passes false so the bar
     * is not moved again. Any exception turns fitsSystemWindows back on for the root.
     */
    public final void applyTopBarStyle(boolean isInit) {
        try {
            title_miniProgram.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            title_miniProgram.getPaint().setStrokeWidth(1.3f);

            title_classify.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            title_classify.getPaint().setStrokeWidth(1.3f);


            // Floating modes 1 and 2 get light icons over a half-transparent background. Type 0
            // uses the classify toolbar, and every other type uses the mini-program one.
            if (displayModel == 1) {
                ll_topbar.setVisibility(View.VISIBLE);
                if (isInit) {
                    moveTopBarToRoot(1);
                }
                if (systemWebViewModel.getType() == 0) {
                    applyClassifyStyle(false, 1);
                } else {
                    applyMiniProgramCloseStyle(false);
                }
            } else if (displayModel == 2) {
                ll_topbar.setVisibility(View.VISIBLE);
                if (isInit) {
                    moveTopBarToRoot(2);
                }
                if (systemWebViewModel.getType() == 0) {
                    applyClassifyStyle(false, 2);
                } else {
                    applyMiniProgramCloseStyle(false);
                }
            } else if (displayModel == 3) {
                ll_topbar.setVisibility(View.GONE);
            } else {
                ll_topbar.setVisibility(View.VISIBLE);
                // The normal mode keeps the bar inside the layout and lets the root respect the
                // system window insets.
                rel_root.setFitsSystemWindows(true);
                if (systemWebViewModel.getType() == 0) {
                    applyMiniTitleStyle(false);
                } else {
                    applyMiniProgramStyle(false);
                }
            }


        } catch (Exception e) {
            rel_root.setFitsSystemWindows(true);
        }
    }

    /**
     * 把顶部栏从主布局移到根布局，悬浮在网页上
     */
    public final void moveTopBarToRoot(int model) {
        // Lifts the top bar out of ll_main into rel_root so the page scrolls underneath it. Call
        // this only once: after the move the bar's parent is rel_root, and adding a view that
        // already has a parent throws. Model 1 lets the bar take the status-bar inset, and other
        // models let the root take it.
        rel_root.setFitsSystemWindows(false);
        View topbar = ll_topbar;
        ll_main.removeView(topbar);
        rel_root.addView(topbar);
        if (model == 1) {
            topbar.setFitsSystemWindows(true);
        } else {
            rel_root.setFitsSystemWindows(true);
        }
        view_line.setVisibility(View.GONE);
    }

    /**
     * Connects each visibility flag to its views. Observers follow the activity lifecycle, so
     * updates are applied only while it is started.
     */
    public final void observeLiveData() {
        systemWebViewModel.miniProgramToolbarVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    toolbarMiniProgram.setVisibility(View.VISIBLE);
                } else {
                    toolbarMiniProgram.setVisibility(View.GONE);
                }
            }
        });

        titleLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                title_miniProgram.setText(title);
                title_classify.setText(title);
            }
        });

        refreshLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    rel_top_refresh.setVisibility(View.VISIBLE);
                    rlRefresh.setVisibility(View.VISIBLE);
                } else {
                    rel_top_refresh.setVisibility(View.GONE);
                    rlRefresh.setVisibility(View.GONE);
                }
            }
        });

        shareLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The global hideShare setting wins over the flag. It makes the share controls
                // invisible and disabled, so they keep their space but cannot be pressed.
                if (AppGlobals.hideShare) {
                    icon_share.setVisibility(View.INVISIBLE);
                    icon_share.setEnabled(false);
                    ll_share_and_close.setVisibility(View.INVISIBLE);
                    ll_share_and_close.setEnabled(false);
                } else {

                    if (aBoolean) {
                        icon_share.setVisibility(View.VISIBLE);
                        ll_share_and_close.setVisibility(View.VISIBLE);
                    } else {
                        icon_share.setVisibility(View.GONE);
                        ll_share_and_close.setVisibility(View.GONE);
                    }
                }
            }
        });


        systemWebViewModel.classifyToolbarVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    toolbar_lassify.setVisibility(View.VISIBLE);
                } else {
                    toolbar_lassify.setVisibility(View.GONE);
                }
            }
        });

        closeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    closeIv_classify.setVisibility(View.VISIBLE);
                } else {
                    closeIv_classify.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * A false isInit moves the back icon to a 3 dp left margin. The icons switch to white over a
     * half-transparent backing, and the title is white only for model 1.
     */
    public final void applyClassifyStyle(boolean isInit, int displayModel) {
        if (!isInit) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backIv_classify.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 3);
            backIv_classify.setLayoutParams(layoutParams);
        }
        backIv_classify.setImageResource(R.mipmap.icon_web_new_close_whitebg);
        backIv_classify.setBackground(getDrawable(R.drawable.bg_half_transparent));

        if (displayModel == 1) {
            title_classify.setTextColor(getColorCompat(R.color.white));
        } else {
            title_classify.setTextColor(getColorCompat(R.color.black));
        }

        refleshIv_classify.setImageResource(R.mipmap.icon_web_refresh_white);
        deleteIv_classify.setImageResource(R.mipmap.icon_clear_wallet_notice_white);
        shareIv_classify.setImageResource(R.mipmap.icon_web_share_white);
        closeIv_classify.setImageResource(R.mipmap.close_web_white);
    }

    /**
     * Styles the mini-program bar for floating modes with dark icons on half-transparent round
     * backgrounds. A false isInit moves the back icon to a 3 dp left margin.
     */
    public final void applyMiniProgramCloseStyle(boolean isInit) {
        if (!isInit) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backIv_miniProgram.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 3);
            backIv_miniProgram.setLayoutParams(layoutParams);
        }
        backIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close_white);
        title_miniProgram.setTextColor(getColorCompat(R.color.black));

        refleshIv_miniProgram.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_miniProgram.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_miniProgram.setImageResource(R.mipmap.icon_web_more);
        closeIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close);

        ll_share_and_close.setBackground(getDrawable(R.drawable.bg_half_transparent));
        shareIv_miniProgram.setBackground(getDrawable(R.drawable.bg_web_more_htransparent));
        closeIv_miniProgram.setBackground(getDrawable(R.drawable.bg_web_close_htransparent));
    }

    /**
     * Dark icons for an opaque bar. The 12 dp back-icon margin is applied when isInit is true,
     * which the scroll listener passes once the page has scrolled 200 px or more.
     */
    public final void applyMiniTitleStyle(boolean isInit) {
        if (isInit) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backIv_classify.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 12);
            backIv_classify.setLayoutParams(layoutParams);
        }

        backIv_classify.setImageResource(R.mipmap.icon_web_new_back);
        title_classify.setTextColor(getColorCompat(R.color.black));
        refleshIv_classify.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_classify.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_classify.setImageResource(R.mipmap.icon_web_share);
        closeIv_classify.setImageResource(R.mipmap.icon_close_25);
    }

    /**
     * Mini-program counterpart of applyMiniTitleStyle. It sets the 12 dp margin when isInit is
     * true and gives the share-and-close group its own background.
     */
    public final void applyMiniProgramStyle(boolean isInit) {
        if (isInit) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backIv_miniProgram.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 12);
            backIv_miniProgram.setLayoutParams(layoutParams);
        }


        backIv_miniProgram.setImageResource(R.mipmap.icon_web_new_back);
        title_miniProgram.setTextColor(getColorCompat(R.color.black));
        refleshIv_miniProgram.setImageResource(R.mipmap.icon_web_new_refresh);
        deleteIv_miniProgram.setImageResource(R.mipmap.icon_clear_wallet_notice);
        shareIv_miniProgram.setImageResource(R.mipmap.icon_web_more);
        closeIv_miniProgram.setImageResource(R.mipmap.icon_web_new_close);

        ll_share_and_close.setBackground(getDrawable(R.drawable.bg_web_share_and_close));
    }

    /**
     * Context.getColor needs API level 23 or later.
     */
    public final int getColorCompat(int colorRes) {
        return getColor(colorRes);
    }

    /**
     * Adds the view to web_layout, captures the stock user agent and syncs cookies. It then
     * configures either the X5 or the platform branch through a WebviewBuilder with the same
     * bridge objects, scroll fading and routing callbacks. Both branches share the long-press
     * handler, and the first load starts at the end.
     */
    private void initWebview() {
        webTag = System.currentTimeMillis() + url;
        // The first getIWebview call creates the engine-specific view through getWebviewStrategy.
        web_layout.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Read before setWebviewBuilderWithBuild, so userAgent holds the engine's own agent, which
        // buildUserAgent extends.
        userAgent = getIWebview().getUserAgentString();
        getIWebview().setAcceptThirdPartyCookies(true);
        // Cookies for the first address are synced before any request is made.
        SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, url);
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            WebViewUtils.initX5WebView(getIWebview().getX5WebView());
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // These video settings are sent only when the X5 extension object is available.
                Bundle bundle = new Bundle();
                bundle.putBoolean("standardFullScreen", false);
                bundle.putBoolean("supportLiteWnd", false);
                bundle.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", bundle);
            }
            IWebview iWebview = getIWebview();
            WebviewBuilder builder = new WebviewBuilder();
            builder.debugMode = AppGlobals.isDebug();
            builder.userAgent = UserAgentUtils.buildUserAgent(url, userAgent);
            builder.fontScale = FontScaleUtils.getFontScale();
            builder.webTag = webTag;
            builder.webviewType = getWebviewType();
            builder.enableCache = true;
            builder.allowFileAccess = true;
            builder.x5Enabled = X5WebViewInit.isEnabled();
            // Registers two WebAppInterface instances under the names QFNew and QFH5, each given
            // displayModel and a 50 dp value in pixels.
            iWebview.setWebviewBuilderWithBuild(builder
                    .addJsInterface(new WebAppInterface(SystemWebviewActivity.this, getIWebview(), true, displayModel, DensityUtils.dp2px(mContext, 50)), "QFNew")
                    .addJsInterface(new WebAppInterface(SystemWebviewActivity.this, getIWebview(), true, displayModel, DensityUtils.dp2px(mContext, 50)), "QFH5")
                    .setScrollListener(new ScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            // The bar fades in as the page scrolls: transparent at the top, then
                            // white with alpha 255·t/200, so t = 100 gives alpha 127. From 200 px
                            // on it is opaque white with the dark icon set.
                            if (t <= 0) {
                                ll_topbar.setBackgroundColor(getColorCompat(R.color.transparent));
                            } else if (t > 0 && t < 200) {
                                applyTopBarStyle(false);

                                int alpha = (int) (255 * ((float) t / 200));
                                ll_topbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                            } else {
                                ll_topbar.setBackgroundColor(getColorCompat(R.color.white));
                                if (systemWebViewModel.getType() == 0) {
                                    applyMiniTitleStyle(true);
                                } else {
                                    applyMiniProgramStyle(true);

                                }
                            }
                        }
                    })
                    .setX5FileChooser(new X5FileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> uriValueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                            return showX5FileChooser(uriValueCallback, fileChooserParams);
                        }
                    })
                    .setX5ChromeClient(new X5ChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                            // The origin and an adapter around the X5 callback go to
                            // WebViewHelper, which grants or refuses location access.
                            WebViewHelper.checkGeolocationPermission(origin, new X5GeolocationCallbackAdapter(callback));
                        }

                        @Override
                        public void onHideCustomView() {
                            // The X5 branch only logs here and in onShowCustomView, so full-screen
                            // video handling happens only on the platform engine.
                            com.miterix.utilslibrary.LogUtils.info("Debug", "onHideCustomViewX5");
                        }

                        @Override
                        public void onJsAlert(String url, String message, JsResult result) {
                            // The alert cannot be cancelled by back or outside taps, so the page's
                            // script is always released by confirm or cancel.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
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
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            // Each page finish runs onPageFinishedHandler for bridge injection and
                            // title updates, and logs the finished URL.
                            super.onPageFinished(url);
                            onPageFinishedHandler();
                            WebviewHijackLog.logPageFinish(url);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            WebviewHijackLog.logPageStart(url);
                        }

                        @Override
                        public void onPermissionRequest(PermissionRequest permissionRequest) {
                            WebViewHelper.handlePermissionRequest(mContext, new X5PermissionRequest(permissionRequest));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            updateProgress(newProgress);
                        }

                        @Override
                        public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                            // The error is logged with the current URL. Both buttons call cancel,
                            // so a page with a certificate error is not loaded.
                            WebviewHijackLog.logSslError(getIWebview().getUrl2(), error.getPrimaryError());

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
                            builder.create().show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            onReceivedTitleHandler(title);
                        }

                        @Override
                        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                            com.miterix.utilslibrary.LogUtils.info("Debug", "onShowCustomViewX5");
                        }
                    }).setX5ViewClient(new X5ViewClient() {

                        // loadUrlFromJs always returns true, so the engine never follows a
                        // string-based link itself.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                            return loadUrlFromJs(s);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            return shouldOverrideX5Url(webResourceRequest);
                        }
                    }).setX5Interceptor(new X5ResourceInterceptor() {
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest webResourceRequest) {
                            return interceptX5Request(webResourceRequest);
                        }

                        // Logging runs on the UI thread, and returning null lets the engine fetch
                        // the resource normally.
                        @Override
                        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onInterceptUrl(s);
                                }
                            });
                            return null;
                        }
                    }));

            //替换默认download
            getIWebview().getX5WebView().setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });


        } else {
            // Mirrors the X5 branch on the platform WebView, adding full-screen video support
            // through the custom-view callbacks.
            WebViewUtils.initWebView(getIWebview().getWebView());
            IWebview iWebview = getIWebview();
            WebviewBuilder builder = new WebviewBuilder();
            builder.debugMode = AppGlobals.isDebug();
            builder.userAgent = UserAgentUtils.buildUserAgent(url, userAgent);
            builder.fontScale = FontScaleUtils.getFontScale();
            builder.webTag = webTag;
            builder.webviewType = getWebviewType();
            builder.enableCache = true;
            builder.allowFileAccess = true;
            builder.x5Enabled = X5WebViewInit.isEnabled();
            iWebview.setWebviewBuilderWithBuild(builder
                    .addJsInterface(new WebAppInterface(SystemWebviewActivity.this, getIWebview(), true, displayModel, DensityUtils.dp2px(mContext, 50)), "QFNew")
                    .addJsInterface(new WebAppInterface(SystemWebviewActivity.this, getIWebview(), true, displayModel, DensityUtils.dp2px(mContext, 50)), "QFH5")
                    .setScrollListener(new ScrollChangedListener() {
                        @Override
                        public void onScrollChanged(int l, int t, int oldl, int oldt) {
                            if (t <= 0) {
                                ll_topbar.setBackgroundColor(getColorCompat(R.color.transparent));
                            } else if (t > 0 && t < 200) {
                                applyTopBarStyle(false);
                                int alpha = (int) (255 * ((float) t / 200));
                                ll_topbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                            } else {
                                ll_topbar.setBackgroundColor(getColorCompat(R.color.white));
                                if (systemWebViewModel.getType() == 0) {
                                    applyMiniTitleStyle(true);
                                } else {
                                    applyMiniProgramStyle(true);
                                }
                            }
                        }
                    })
                    .setFileChooser(new SystemFileChooserListener() {
                        @Override
                        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                            return showFileChooser(filePathCallback, fileChooserParams);
                        }
                    })
                    .setChromeClient(new SystemChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                            WebViewHelper.checkGeolocationPermission(origin, new GeolocationCallbackAdapter(callback));
                        }

                        @Override
                        public void onHideCustomView() {
                            // The callback is told the view was hidden and then cleared before the
                            // layout is restored, so a later back press does not call it again.
                            super.onHideCustomView();
                            com.miterix.utilslibrary.LogUtils.info("Debug", "onHideCustomView");
                            if (customViewCallback != null) {
                                customViewCallback.onCustomViewHidden();
                                customViewCallback = null;
                            }
                            exitFullScreenVideo();
                        }

                        @Override
                        public void onJsAlert(String url, String message, android.webkit.JsResult result) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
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
                            builder.setCancelable(false);
                            builder.create();
                            builder.show();
                        }

                        @Override
                        public void onPageFinished(String url) {
                            super.onPageFinished(url);
                            onPageFinishedHandler();
                            WebviewHijackLog.logPageFinish(url);
                        }

                        @Override
                        public void onPageStarted(String url, Bitmap favicon) {
                            super.onPageStarted(url, favicon);
                            WebviewHijackLog.logPageStart(url);
                        }

                        @Override
                        public void onPermissionRequest(android.webkit.PermissionRequest request) {
                            WebViewHelper.handlePermissionRequest(mContext, new SystemPermissionRequest(request));
                        }

                        @Override
                        public void onProgressChanged(int newProgress) {
                            super.onProgressChanged(newProgress);
                            updateProgress(newProgress);
                        }

                        @Override
                        public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError sslError) {
                            WebviewHijackLog.logSslError(getIWebview().getUrl2(), sslError.getPrimaryError());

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
                            builder.create().show();
                        }

                        @Override
                        public void onReceivedTitle(String title) {
                            super.onReceivedTitle(title);
                            onReceivedTitleHandler(title);
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            // The callback is kept so exiting full screen and FullVideoSizeEvent
                            // can use it. showFullScreenVideo then installs the view, hidden until
                            // its size is known.
                            super.onShowCustomView(view, callback);
                            com.miterix.utilslibrary.LogUtils.info("Debug", "onShowCustomView");
                            customViewCallback = callback;
                            showFullScreenVideo(view);
                        }
                    })
                    .setViewClient(new SystemViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                            return loadUrlFromJs(url);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                            // The request-based callback returns false for http links on API 26
                            // and later, letting the platform load them, and returns true for
                            // every other path it completes.
                            return afterShouldOverrideUrlLoading(request);
                        }
                    })
                    .setResourceInterceptor(new SystemResourceInterceptor() {
                        @Override
                        public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, WebResourceRequest request) {
                            return interceptRequest(request);
                        }

                        @Override
                        public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onInterceptUrl(url);
                                }
                            });
                            return null;
                        }
                    }));

            //替换默认download
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse("" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }


        //添加长按点击事件
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!BaseSettingUtils.privacyAgreed) {
                    return true;
                }
                if (WebViewSelector.isX5Enabled(getIWebview())) {
                    WebView.HitTestResult result = getIWebview().getHitTestResult2X5();
                    Logger.info("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        imageLongClickDialog.setShareInfo("0", shareTitle, sourceType);
                        imageLongClickDialog.showImage(result.getExtra());
                    }

                } else {
                    android.webkit.WebView.HitTestResult result = getIWebview().getHitTestResult2();
                    Logger.info("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());
                    if (result.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE || result.getType() == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        imageLongClickDialog.setShareInfo("0", shareTitle, sourceType);
                        imageLongClickDialog.showImage(result.getExtra());
                    }
                }
                return false;
            }
        });


        //首次加载
        loadUrl();
    }

    public final void onReceivedTitleHandler(String title) {
        com.miterix.utilslibrary.LogUtils.debug("onReceivedTitle", "" + title);
        if (isRawContent) {
            //纯文本加载的  不需要设置标题
            return;
        }
        try {
            int i = findTitleEntityIndex("" + getIWebview().getUrl2());
            if (i < 0 || StringUtils.isEmpty(titleEntities.get(i).getJsTitle())) {
                com.miterix.utilslibrary.LogUtils.info("onReceivedTitle", "收到onReceivedTitle i<0 或者jstitle为空=>" + i);
                if (StringUtils.isEmpty(title) || getIWebview().getUrl2().contains(title)) {
                    titleLiveData.setValue("");
                } else {
                    titleLiveData.setValue("" + title);
                }
            } else {
                titleLiveData.setValue("" + titleEntities.get(i).getJsTitle());
                com.miterix.utilslibrary.LogUtils.info("onReceivedTitle", "收到onReceivedTitle i>=0");
            }
        } catch (Exception e) {
        }
    }

    /**
     * web网页加载完成处理
     */
    private void onPageFinishedHandler() {
        // Marks the page finished and injects the bridge script only when the page lacks it. The
        // url is then synced with the view, and any pending page title is filed and shown.
        com.miterix.utilslibrary.LogUtils.debug("onReceivedTitle", "" + getIWebview().getTitle2());
        com.miterix.utilslibrary.LogUtils.info("onPageFinished", "onPageFinished url-->" + getIWebview().getUrl2());
        loading = false;
        pageFinished = true;
        // Debug builds also run the getVConsoleJs script on each page.
        if (AppGlobals.isDebug()) {
            WebJsBridge.evaluateJs(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        // evaluateJavascript returns its result as JSON text, so the probe yields true only when
        // QF is already a function. The X5 path then injects the bridge script and calls QFH5ready
        // if the page defines it.
        if (WebViewSelector.isX5Enabled(getIWebview())) {
            getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new com.tencent.smtt.sdk.ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (!"true".equals(s)) {
                        Logger.info("未注入过js，开始注入，注入完成调用QFH5ready");
                        WebJsBridge.evaluateJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), null, new com.tencent.smtt.sdk.ValueCallback() {
                            @Override
                            public void onReceiveValue(Object s) {
                                WebJsBridge.evaluateJs(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                            }
                        });
                    } else {
                        Logger.info("已经注入过js，无需再注入");
                    }
                }
            });
        } else {
            // The platform path chains its injections. The video script runs first, the bridge
            // script runs in its callback, and QFH5ready is called last, so the page sees the
            // bridge only after both scripts have run.
            getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    if (!"true".equals(s)) {
                        Logger.info("未注入过js，开始注入，注入完成调用QFH5ready");
                        WebJsBridge.evaluateJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidVideoJs(mContext), new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object s) {
                                WebJsBridge.evaluateJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidJs(mContext), new ValueCallback() {
                                    @Override
                                    public void onReceiveValue(Object s) {
                                        WebJsBridge.evaluateJs(getIWebview(), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}");
                                    }
                                }, null);
                            }
                        }, null);
                    } else {
                        Logger.info("已经注入过js，无需再注入");
                    }
                }
            });
        }


        // Redirects may have moved the page, so url follows the view's real address whenever there
        // is one.
        if (!TextUtils.isEmpty(getIWebview().getUrl2())) {
            url = getIWebview().getUrl2();
        }
        if (exitRequested && getIWebview().getUrl2() != null) {
            exitRequested = false;
        }
        com.miterix.utilslibrary.LogUtils.debug("onReceivedTitle2", "jsTitle==>" + jsTitle + "   url==>" + getIWebview().getUrl2());
        // A page title sent before the finish is filed once per URL. It is shown and then cleared
        // so it is not applied to the next page.
        if (StringUtils.isEmpty(jsTitle) || isRawContent) {
            return;
        }
        if (findTitleEntityIndex("" + getIWebview().getUrl2()) < 0) {
            WebviewTitleEntity titleEntity = new WebviewTitleEntity();
            titleEntity.setJsTitle(jsTitle);
            titleEntity.setTitle(jsTitle);
            titleEntity.setUrl("" + getIWebview().getUrl2());
            titleEntities.add(titleEntity);
        }

        titleLiveData.setValue("" + jsTitle);
        jsTitle = "";


    }

    /**
     * Returns the first entry whose URL equals the argument exactly, or -1 when none does or the
     * list is empty.
     */
    public final int findTitleEntityIndex(String url) {
        for (int i = 0; i < titleEntities.size(); i++) {
            if (url.equals(titleEntities.get(i).getUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every access goes through the holder, so a call made after onDestroy nulled it builds a new,
     * unattached view.
     */
    public IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * The engine is chosen when the holder is built: the X5 view when base settings ask for the X5
     * core, otherwise the platform view. A holder whose view is null is replaced as well.
     */
    private WebViewHolder getWebviewStrategy() {
        if (webviewStrategy == null || webviewStrategy.getWebview() == null) {
            IWebview webview = BaseSettingUtils.getInstance().isUseX5Core() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webviewStrategy = new WebViewHolder(webview);
        }
        return webviewStrategy;
    }

    /**
     * The builder's webviewType always receives -1.
     */
    private int getWebviewType() {
        return -1;
    }

    /**
     * 初始化上传框
     */
    public void initFileChooseDialog() {
        // Creates a new PhotoDialog and replaces any earlier one.
        photoDialog = new PhotoDialog(mContext);
    }

    //web加载文件、相机选择
    private boolean showFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        com.miterix.utilslibrary.LogUtils.info("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        setPhotoDialogPermissionScene();
        photoDialog.prepareFileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * Requires photoDialog to exist; both choosers create it first. The permission list is built
     * from the current url and the stored H5 auth scenes.
     */
    public void setPhotoDialogPermissionScene() {
        photoDialog.setH5Auths(WebViewConfirmHolder.instance.buildAuthList(url, h5AuthScenes));
    }

    private boolean showX5FileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> uriValueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        com.miterix.utilslibrary.LogUtils.info("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        setPhotoDialogPermissionScene();
        photoDialog.prepareLegacyFileChooser(uriValueCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * Routes an X5 navigation by scheme. tel: opens the dialer, the app scheme goes to UrlRouter,
     * and http or https updates url and clears share info. Any other scheme goes to the hijack
     * check. For http, API levels below 26 load it through loadUrl and return true; later levels
     * sync cookies and return false so the engine loads it.
     */
    private boolean shouldOverrideX5Url(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        com.miterix.utilslibrary.LogUtils.info("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        // The redirect is logged from the previous address before this.url is overwritten.
        WebviewHijackLog.logRedirect(this.url, url, true);
        // The agent is rebuilt for every destination, because buildUserAgent takes the target URL.
        getIWebview().setUserAgentString(UserAgentUtils.buildUserAgent(url, userAgent));
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            // The http prefix test also matches https, so the second test adds no case.
            this.url = url;
            resetShareInfo();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadUrl();
            }
        } else {
            try {
                if (!StringUtils.isEmpty(url)) {
                    openExternalLink(url);
                }
                return true;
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
     * 加载远程资源拦截（X5）
     *
     * @param request
     * @return
     */
    public final com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5Request(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        // Cookie sync and main-frame logging are posted to the UI thread, because this callback
        // runs on a background thread. The offline manager's answer is returned directly, and a
        // null answer lets the engine use the network.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.miterix.utilslibrary.LogUtils.info("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                String url = "" + request.getUrl().toString();
                if (request.isForMainFrame()) {
                    WebviewHijackLog.logMainFrame(url, request.getMethod());
                }
                SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, url);
            }
        });
        return OfflineH5Manager.INSTANCE.interceptTencentRequest(request);
    }

    /**
     * 加载远程资源拦截（系统webview）
     *
     * @param request
     * @return
     */
    public final WebResourceResponse interceptRequest(WebResourceRequest request) {
        // Platform-engine counterpart of interceptX5Request, returning OfflineH5Manager's response
        // for the request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.miterix.utilslibrary.LogUtils.info("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                String url = "" + request.getUrl().toString();
                if (request.isForMainFrame()) {
                    WebviewHijackLog.logMainFrame(url, request.getMethod());
                }

                SystemCookieUtil.syncBBSCookie(SystemWebviewActivity.this, url);
            }
        });
        return OfflineH5Manager.INSTANCE.interceptRequest(request);
    }

    /**
     * 加载远程资源的监听
     *
     * @param url
     */
    public final void onInterceptUrl(String url) {

    }

    /**
     * Same routing as shouldOverrideX5Url for the platform engine, except that a failure to open
     * the dialer is caught, and the tel: case still returns true.
     */
    private boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        com.miterix.utilslibrary.LogUtils.info("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        WebviewHijackLog.logRedirect(this.url, url, true);
        getIWebview().setUserAgentString(UserAgentUtils.buildUserAgent(url, userAgent));
        if (url.startsWith("tel:")) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            } catch (Exception e) {
            }

            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            this.url = url;
            resetShareInfo();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadUrl();
            }
        } else {
            try {
                if (!StringUtils.isEmpty(url)) {
                    openExternalLink(url);
                }
                return true;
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
     * 从外部打开链接进行劫持处理
     *
     * @param url
     */
    public final void openExternalLink(String url) {
        // Needs the hijack host list from base settings. If the list is missing or empty, the init
        // index is fetched first and the check runs on the refreshed list. A failed or non-success
        // fetch goes straight to the confirmation prompt.
        List<String> hijackHosts = BaseSettingUtils.getInstance().getHijackHosts();
        if (hijackHosts == null || hijackHosts.isEmpty()) {
            ApiRxHelper.wrap(ObservableTransformers.applySchedulers(ApiClient.getInstance().create(InitService.class).getInitIndex())).subscribe(new ApiSubscriber<InitIndexEntity>() {
                @Override
                public void onSuccess(InitIndexEntity initIndexEntity) {
                    try {
                        BaseSettingUtils.getInstance().updateInitIndex(initIndexEntity);
                        checkHijackList(BaseSettingUtils.getInstance().getHijackHosts(), url);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Throwable e, int state) {
                    showHijackDialog(url);
                }

                @Override
                public void onOtherRet(BaseEntity info, int ret) {
                    showHijackDialog(url);
                }
            });
        } else {
            checkHijackList(hijackHosts, url);
        }
    }

    /**
     * 检查劫持列表中是否包含指定 URL。
     *
     * @param hijackHosts 劫持列表
     * @param url         检查的url
     */
    public final void checkHijackList(List<String> hijackHosts, String url) {
        if (hijackHosts != null && !hijackHosts.isEmpty()) {
            for (int i = 0; i < hijackHosts.size(); i++) {
                if (url.contains(hijackHosts.get(i))) { //如果包含其中  直接跳转
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            if (url.startsWith("intent://")) {
                                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            } else {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }

                        }
                    } catch (Exception e) {
                    }

                    return;
                }
            }
            //不存在劫持列表中提示点击行为
            if (PreferenceHelper.getInstance().getBoolean("isShowHijack", true)) {
                // Unmatched links get a prompt unless the user has switched prompts off. An empty
                // or null host list launches nothing and shows no prompt.
                showHijackDialog(url);
            }
        }
    }

    /**
     * 显示劫持行为弹窗
     *
     * @param url
     */
    public final void showHijackDialog(String url) {
        // The preference is checked again here, because the fetch-failure paths call this method
        // directly.
        if (!PreferenceHelper.getInstance().getBoolean("isShowHijack", true)) {
            return;
        }
        if (hijackDialog != null && hijackDialog.isShowing()) {
            hijackDialog.dismiss();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("疑似发现网页被劫持链接");
        alertDialog.setMessage("是否跳转到对应链接地址" + "\n" + url);
        alertDialog.setCancelable(true);
        // The neutral button stores isShowHijack as false, turning the prompt off for later links.
        alertDialog.setNeutralButton("不再提醒", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferenceHelper.getInstance().putBoolean("isShowHijack", false);
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Confirming opens the link with ACTION_VIEW only if some activity resolves it. Errors are
        // ignored.
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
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
        });
        hijackDialog = alertDialog.create();
        hijackDialog.show();
    }

    public String getUrl() {
        return url;
    }

    /**
     * Loads without asking for the loading indicator.
     */
    private void loadUrl() {
        loadUrl(false);
    }

    /**
     * Clears pageFinished, then loads at once for fromMianzeNotice. Otherwise it waits for base
     * settings when the third-app token, the wap token or the cookie allow-domain list is empty.
     * Received settings go through loadWithConfirm; missing ones show error 9999 with a retry that
     * calls loadUrl(false) again.
     */
    public final void loadUrl(boolean showLoading) {
        pageFinished = false;
        if (fromMianzeNotice) {
            loadUrlByType();
        } else {
            if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getThirdAppToken().trim()) || TextUtils.isEmpty(BaseSettingUtils.getInstance().getWapToken().trim())
                    ||
                    SystemCookieUtil.getAllowdomainsIsEmpty()
            ) {
                BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                    @Override
                    public void onBaseSettingReceived(boolean isReceived) {
                        if (isReceived) {
                            try {
                                WebViewConfirmHolder.instance.loadWithConfirm(showLoading, url, () -> {
                                            loadUrlByType();
                                            return Unit.INSTANCE;
                                        },
                                        () -> {
                                            reloadWebview();
                                            return Unit.INSTANCE;
                                        });
                            } catch (Exception e) {
                            }
                        } else {
                            if (mLoadingView != null) {
                                mLoadingView.showLoading();
                                mLoadingView.showError(9999);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadUrl(false);
                                    }
                                });
                            }
                        }
                    }
                });

            } else {
                // With tokens and domains already present, loading goes straight to the
                // confirmation holder: its first action loads url and its second reloads the view.
                WebViewConfirmHolder.instance.loadWithConfirm(false, url, () -> reloadFromLogin(), () -> refreshAfterLogin());
            }
        }
    }

    /**
     * Kotlin-lambda adapter that loads url through loadUrlByType and returns Unit.
     */
    public final Unit reloadFromLogin() {
        loadUrlByType();
        return Unit.INSTANCE;
    }

    /**
     * Kotlin-lambda adapter that reloads the current page and returns Unit.
     */
    public final Unit refreshAfterLogin() {
        reloadWebview();
        return Unit.INSTANCE;
    }

    /**
     * 加载当前url，非网址内容按html数据加载
     */
    private void loadUrlByType() {
        // Clears share info and syncs cookies for url before any load, so the new page starts
        // without the previous page's share data.
        resetShareInfo();
        SystemCookieUtil.syncBBSCookie(mContext, url);
        com.miterix.utilslibrary.LogUtils.info("loadUrl", "url==>" + url);
        if (!Patterns.WEB_URL.matcher(url).find() && !url.startsWith("http") && !url.startsWith("https")
                && !url.startsWith("file") || isRawContent) {
            // Text that neither matches Patterns.WEB_URL nor starts with http or file, and any
            // text when isRawContent is set, is loaded as UTF-8 HTML. The load is delayed 300 ms
            // through web_layout. Every other url goes to loadUrlWithReferer.
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIWebview().loadData(url, "text/html; charset=UTF-8", null);
                }
            }, 300L);
        } else {
            loadUrlWithReferer();
        }
    }

    /**
     * For wxPay, Android releases 4.4.3 and 4.4.4 load a small page whose script redirects to url
     * from HostManager.HOST; other releases send url with HOST as Referer. For scan, url is
     * treated as HTML with HOST as its base. Any other comeType sends the view's current address
     * as Referer.
     */
    private void loadUrlWithReferer() {
        if (comeType.equals("wxPay")) {
            String version = Build.VERSION.RELEASE;
            if ("4.4.3".equals(version) || "4.4.4".equals(version)) {
                getIWebview().loadDataWithBaseURL(HostManager.HOST, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
            } else {
                HashMap<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", HostManager.HOST);
                getIWebview().loadUrl(url, extraHeaders);
            }
        } else if ("scan".equals(comeType)) {
            getIWebview().loadDataWithBaseURL(HostManager.HOST, url, "text/html", "utf-8", null);
        } else {
            HashMap<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", "" + getIWebview().getUrl2());
            getIWebview().loadUrl("" + url, extraHeaders);
        }
    }

    /**
     * Returns the stored scroll offset for url, or 0 when none is stored.
     */
    private int getSavedScrollY() {
        DiscoverViewStateEntity entity = DataStore.findDiscoverViewState(url);
        return entity == null ? 0 : entity.getScrollY();
    }

    /**
     * 保存当前页面的滚动位置
     */
    private void saveScrollState() {
        // Updates the stored row for url, or creates one with the current offset and a third value
        // of 1.
        DiscoverViewStateEntity entity = DataStore.findDiscoverViewState(url);
        if (entity == null) {
            DataStore.saveDiscoverViewState(url, getIWebview().getScrollY2(), 1);
        } else {
            entity.setScrollY(getIWebview().getScrollY2());
            DaoSessionManager.getDiscoverViewStateEntityDao().update(entity);
        }
    }

    /**
     * Cookies are synced before the reload so the page is requested with the current login state.
     */
    private void reloadWebview() {
        SystemCookieUtil.syncBBSCookie(mContext, url);
        getIWebview().reload();
    }

    /**
     * The bar hides at 100 and reappears for any lower value. Errors are ignored.
     */
    private void updateProgress(int newProgress) {
        try {
            if (progressbar != null) {
                progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 高级回复弹框
     */
    private void showForumReplyDialog(String quoteContent, String pageTitlePre, String pageTitleAfter, String pid, String optionsJson, int replyType,
                                      Map<String, String> callbackParams) {
        // Fills the reply config with titles and placeholder, then asks the server whether
        // anonymous replies are open for fid and tid. The result callbacks only set hideUser, and
        // onAfter completes the config and opens the dialog.
        if (replyView == null) {
            replyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        replyConfig.page_title_pre = pageTitlePre;
        replyConfig.page_title_after = pageTitleAfter;
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
            replyConfig.contentPlaceholder = mContext.getResources().getString(R.string.video_comment_hint);
        } else {
            replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getGuideReplyTip();
        }
        ForumService service = ApiClient.getInstance().create(ForumService.class);
        HashMap params = new HashMap<>();
        params.put("fid", fid);
        params.put("tid", tid);
        service.getHasOpenAnonymous(params).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onAfter() {
                // Without options the reply allows emoticons and mentions, and attach is 3. With
                // options, the emoji, at and section keys turn those on or off, and section maps
                // to attach 1 or 0.
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                if (TextUtils.isEmpty(optionsJson)) {
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;
                } else {
                    com.miterix.utilslibrary.LogUtils.debug("===", optionsJson);
                    JSONObject object = JSON.parseObject(optionsJson);
                    if (object.getBoolean("emoji")) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    if (object.getBoolean("at")) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    if (object.getBoolean("section")) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }
                    // A textPlaceholder replaces the dialog titles. For example, 回复楼主 gives a
                    // prefix of 回复 and a suffix of 楼主.
                    String placeholder = object.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(placeholder)) {
                        replyConfig.page_title_pre = "回复";
                        replyConfig.page_title_after = placeholder.replace("回复", "");
                    }
                }
                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                // Fixed upload settings for reply attachments, passed as a JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                replyView.showReplyDialog(supportFragmentManager, replyConfig, getIWebview(), true, replyType,
                        fid, 0, quoteContent, authorId + "", pid, "", callbackParams);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<CheckAnonymous>> call, Throwable e, int state) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> entity, int ret) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                // An open anonymous mode with its select button gives hideUser 2, an open mode
                // without the button gives 1, and a closed mode gives 0. Failed or non-success
                // answers also give 0.
                if (entity.getData().anonymous == 1) {
                    if (entity.getData().select_anonymous_btn == 1) {
                        replyConfig.hideUser = 2;
                    } else {
                        replyConfig.hideUser = 1;
                    }
                } else {
                    replyConfig.hideUser = 0;
                }
                replyConfig.setCheckAnonymous(entity.getData());
            }
        });
    }

    /**
     * Tears down after super.onDestroy. It clears the decor view, leaves the bus and saves the
     * scroll offset while the view still exists. It then destroys the view and nulls the holder.
     * Any failure stops the remaining steps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
            MyApplication.getBus().unregister(this);
            saveScrollState();
            if (rel_root != null && web_layout != null) {
                getIWebview().destroy();
                webviewStrategy = null;
                web_layout.setVisibility(View.GONE);
                web_layout.removeAllViews();
                rel_root.removeView(web_layout);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //选择位置返回
        if (requestCode == 621 && intent != null) {
            // Request code 621 returns a picked place. The place name 显示位置 means nothing was
            // chosen and answers with code 2 and an error. Any other name sends the address and
            // both coordinates with code 1. Nothing is sent when the result carries no callback
            // name.
            String poiName = intent.getExtras().getString("poi_name");
            String latitude = intent.getExtras().getString("latitude", "");
            String lontitude = intent.getExtras().getString("lontitude", "");
            String jsCallbackName = intent.getExtras().getString("jsCallbackName", "");
            if (!TextUtils.isEmpty(jsCallbackName)) {
                if (poiName.equals("显示位置")) {
                    JSON data = JsonUtils.singleJson("error", "未选择位置");
                    WebJsBridge.callJsCallback(getIWebview(), 2, data.toString(), jsCallbackName);
                } else {
                    JSONObject data = new JSONObject();
                    data.put("address", poiName);
                    data.put("latitude", latitude);
                    data.put("lontitude", lontitude);
                    WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), jsCallbackName);
                }
            }
        }
    }

    public void onEvent(SignResultEvent event) {
        // Delivers the ad sign result to the callback saved by InspireVideoEvent and clears
        // hasPreload, so the next ad request starts without a preload.
        if (event != null && webTag.equals(event.tag)) {
            hasPreload = false;
            CloudAdUtils.INSTANCE.sendSignResult(getIWebview(), event.code, event.message, inspireCallbackName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // For wxPay, leaving the screen sets this flag, and the following onResume finishes the
        // page.
        if (comeType.equals("wxPay")) {
            returnedFromWxPay = true;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (comeType.equals("wxPay")) {
            if (returnedFromWxPay) {
                returnedFromWxPay = false;
                finish();
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // A wxPay page posts the string finish on the bus when stopped. Every page flushes cookies
        // here.
        if (comeType.equals("wxPay")) {  // 从微信支付回来关闭页面
            MyApplication.getBus().post("finish");
        }
        SystemCookieUtil.syncCookie();
    }

    /**
     * 保存图片
     */
    public void onEvent(TagUrl event) {
        if (event != null && webTag.equals(event.getTag())) {
            SaveImageUtils.checkPermissionAndSave(event.getUrl(), new SaveImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onError(String errMsg) {
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String prompt) {
                    Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void onEvent(QfH5_RefreshEvent event) {
        com.miterix.utilslibrary.LogUtils.info("onEvent", "收到QfH5_RefreshEvent");
        // A tagged refresh repeats the whole load path, including the token wait.
        if (!webTag.equals(event.getTag())) {
            return;
        }
        loadUrl();

    }

    /**
     * Untagged, so every open instance reloads.
     */
    public void onEvent(EmptyBeanC event) {
        loadUrl();
    }

    /**
     * 刷新按钮显示事件
     *
     * @param showEvent
     */
    public void onEvent(QfH5_ShowEvent showEvent) {
        // A show value of 1 hides the refresh buttons, and any other value shows them. The title
        // is then re-padded for the new set of icons.
        if (!webTag.equals(showEvent.getTag())) {
            return;
        }
        if (showEvent.getShow() == 1) {
            refreshLiveData.setValue(false);
        } else {
            refreshLiveData.setValue(true);
        }


        updateTitlePadding();
    }

    /**
     * 支付结果回调
     *
     * @param event
     */

    public void onEvent(PayResultEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // When the result matches the pending order, code 9000 returns order id, cash, a gold of 0
        // and the description with state 1. Any other code returns its own value as the state with
        // the error text. The pending order is then cleared.
        if (pendingOrderId == event.getOrderId()) {
            if (event.getResultCode() == 9000) {
                JSONObject data = new JSONObject();
                data.put("order_id", event.getOrderId());
                data.put("cash", pendingCash);
                data.put("gold", 0);
                data.put("desc", pendingDesc);
                WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), event.getFunctionName());
            } else {
                JSONObject data = new JSONObject();
                data.put("error", event.getResultText());
                WebJsBridge.callJsCallback(getIWebview(), event.getResultCode(), data.toString(), event.getFunctionName());
            }
            pendingOrderId = 0;
            pendingDesc = "";
            pendingCash = 0;
        } else {
            // For an unmatched order, code 9000 sends just the order id with state 1 after a 200
            // ms delay on locationHandler. Other codes reply at once with the error.
            if (event.getResultCode() == 9000) {
                locationHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject data1 = new JSONObject();
                        data1.put("order_id", event.getOrderId());
                        WebJsBridge.callJsCallback(getIWebview(), 1, data1.toString(), event.getFunctionName());
                    }
                }, 200L);
            } else {
                JSONObject data = new JSONObject();
                data.put("error", event.getResultText());
                WebJsBridge.callJsCallback(getIWebview(), event.getResultCode(), data.toString(), event.getFunctionName());
            }
        }
    }

    /**
     * A cancelled address pick answers the page with state 0 and an id of 0.
     */
    public void onEvent(AddressCancelEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("id", 0);
        WebJsBridge.callJsCallback(getIWebview(), 0, data.toString(), event.getFunctionName());
    }

    public void onEvent(StringTriple event) {
        com.miterix.utilslibrary.LogUtils.info("onCaptureEvent", "收到了onCaptureEvent" + event.getValue());
        // The triple's name is the tag, its label the callback name, and its value the scanned
        // text or the cancel marker. The cancel marker answers with state 2 and an error message.
        if (!webTag.equals(event.getName())) {
            return;
        }
        if (!event.getValue().equals("quadalio##1024")) { //1024表示为取消
            JSONObject data = new JSONObject();
            data.put("content", event.getValue());
            WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), event.getLabel());
        } else {
            JSON data2 = JsonUtils.singleJson("error", "取消了扫一扫");
            WebJsBridge.callJsCallback(getIWebview(), 2, data2.toString(), event.getLabel());

        }
    }

    /**
     * 绑定手机号结果事件
     */

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject data = new JSONObject();
        // On success the page receives uid, user name, avatar, device id and phone with state 1.
        // The page is then reloaded at its current address, so it renders with the new binding.
        if (event.isBindSuccess()) {
            com.miterix.utilslibrary.LogUtils.info("QfH5_JumpBindMobileEvent", "bind success");

            String uid = StringUtil.appendUid(new StringBuilder(), "");
            String userName = "" + UserManager.getInstance().getUserName();
            String face = "" + UserManager.getInstance().getAvatar();
            String deviceId = "" + UrlRouter.getDeviceId();
            String phone = "" + UserManager.getInstance().getPhone();
            data.put("uid", uid);
            data.put("etUserName", userName);
            data.put("face", face);
            data.put("deviceid", deviceId);
            data.put("phone", phone);
            WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), event.getFunctionName());


            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            loadUrl();

        } else {
            data.put("error", "绑定手机失败");
            WebJsBridge.callJsCallback(getIWebview(), 0, data.toString(), event.getFunctionName());
            com.miterix.utilslibrary.LogUtils.info("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * 取消发布帖子时回调
     */

    public void onEvent(QfH5_JumpPostThread_CancelEvent event) {
        try {
            // The thread callback name must be set, but the reply goes to the function name
            // carried by the event, with state 0.
            if (TextUtils.isEmpty(threadFunctionName)) {
                return;
            }
            JSONObject data = new JSONObject();
            data.put("error", "取消发布帖子");
            WebJsBridge.callJsCallback(getIWebview(), 0, data.toString(), event.getFunctionName());
            com.miterix.utilslibrary.LogUtils.info("QfH5_JumpPostThread_CancelEvent", "取消发布帖子");
        } catch (Exception e) {
        }
    }

    /**
     * 打赏回调
     *
     * @param event
     */
    public void onEvent(PayRewardEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // Only event type 3 is handled. Status 1 with sub-status 4 returns the cash as rewardstep
        // at once. Sub-status 3 stores the order so a later PayResultEvent can answer with its
        // details. Status 2 returns the error with state 2.
        if (event.getEventType() == 3) {
            if (event.getStatus() == 1) {
                if (event.getSubStatus() == 4) {
                    JSONObject data = new JSONObject();
                    data.put("rewardstep", event.getCash());
                    WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), event.getCallbackName());
                } else if (event.getSubStatus() == 3) {
                    pendingOrderId = event.getOrderId();
                    pendingCash = event.getCash();
                    pendingDesc = event.getDesc();
                }
            } else if (event.getStatus() == 2) {
                JSONObject data = new JSONObject();
                data.put("error", "" + event.getErrorMsg());
                WebJsBridge.callJsCallback(getIWebview(), 2, data.toString(), event.getCallbackName());
            }
        }
    }

    /**
     * Returns the chosen address id to the page with state 1.
     */
    public void onEvent(QfH5_AddressEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject data = new JSONObject();
        data.put("id", event.getId());
        WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), event.getFunctionName());
    }

    /**
     * Answers the stored side callback with state 1, the event's sid and the current uid.
     */
    public void onEvent(PublishCancelEvent event) {
        if (TextUtils.isEmpty(sideFunctionName)) {
            return;
        }
        String sid = "" + event.getSid();
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject data = new JSONObject();
        data.put("sid", sid);
        data.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), sideFunctionName);
        com.miterix.utilslibrary.LogUtils.info("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * The error text starts with the site's configured name from ConfigHelper.getPaiName.
     */
    public void onEvent(PublishFailedEvent event) {
        if (TextUtils.isEmpty(sideFunctionName)) {
            return;
        }
        JSONObject data = new JSONObject();
        String error = ConfigHelper.getPaiName(mContext) + "发布失败";
        data.put("error", "" + error);
        WebJsBridge.callJsCallback(getIWebview(), 0, data.toJSONString(), sideFunctionName);
        com.miterix.utilslibrary.LogUtils.info("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * Only the latest callback name is kept, so a later PostSideEvent replaces an earlier one.
     */
    public void onEvent(PostSideEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        sideFunctionName = event.getFunctionName();
    }

    /**
     * Stores the page's share settings as the raw values that initWebShareInfoFron prefers. An app
     * link that is empty, null or undefined is replaced by the current page address.
     */
    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        rawShareTitle = "" + event.getTitle();
        shareImageSource = "" + event.getImage();
        rawShareUrl = "" + event.getUrl();
        shareDescriptionRaw = "" + event.getDescription();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        if (TextUtils.isEmpty(event.getShareAppLink()) || event.getShareAppLink().equals("null") || event.getShareAppLink().equals("undefined")) {
            //使用当前网页地址
            shareAppLink = getIWebview().getUrl2();
        } else {
            shareAppLink = event.getShareAppLink();
        }
        shareType = event.getShareType();
        wxParams = event.getWxParams();

        com.miterix.utilslibrary.LogUtils.info("QfH5_SetShareInfoEvent", "shareTitle: " + rawShareTitle + "; content: " + shareDescriptionRaw + "; shareImageUrl: " + shareImageSource + "; shareLink: " + rawShareUrl +
                "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName + "; \ndirect: " + shareAppLink + "; \nshareType: " + shareType + "; \nwxParams: " + wxParams);
    }

    /**
     * 是否显示顶部栏的中的分享按钮
     *
     * @param event
     */

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        //hide_value=1表示隐藏顶部栏的中的分享按钮
        com.miterix.utilslibrary.LogUtils.info("webview", "hideMenuEvent===>>hideMenu_value: " + event.getHideMenu());
        // Only type 1 is handled: a hideMenu of 1 hides the share controls and any other value
        // shows them. The title is then re-padded.
        if (event.getType() == 1) {
            if (event.getHideMenu() == 1) {
                shareLiveData.setValue(false);
            } else {
                shareLiveData.setValue(true);
            }

            updateTitlePadding();
        }
    }

    /**
     * 界面title设置
     *
     * @param event
     */

    public void onEvent(QfH5_SetTitleEvent event) {
        com.miterix.utilslibrary.LogUtils.info("onReceivedTitle", "收到QfH5_SetTitleEvent==》" + event.getTitle());
        if (!event.getTag().equals(webTag)) {
            return;
        }

        try {
            // An uncached URL gets the sent title shown at once and stored as both its page title
            // and display title.
            int index = findTitleEntityIndex("" + getIWebview().getUrl2());
            if (index < 0) {
                com.miterix.utilslibrary.LogUtils.info("onReceivedTitle", "当前url未存储相关数据");
                try {
                    jsTitle = "" + event.getTitle();
                    titleLiveData.setValue("" + jsTitle);
                    WebviewTitleEntity titleEntity = new WebviewTitleEntity();
                    titleEntity.setJsTitle(jsTitle);
                    titleEntity.setTitle(jsTitle);
                    titleEntity.setUrl("" + getIWebview().getUrl2());
                    titleEntities.add(titleEntity);
                    jsTitle = "";
                } catch (Exception e) {
                }
            } else {
                // For a cached URL, a title equal to the stored one leaves jsTitle empty; a new
                // title replaces the stored page title. The bar shows the stored page title, then
                // the stored plain title, then 详情.
                jsTitle = "" + event.getTitle();
                WebviewTitleEntity titleEntity = titleEntities.get(index);
                com.miterix.utilslibrary.LogUtils.info("onReceivedTitle", "当前ur已经存储了相关数据==>url==>" + getIWebview().getUrl2().toString() + "  jstitle==>" + titleEntity.getTitle());
                if (jsTitle.equals("" + titleEntity.getJsTitle())) {
                    jsTitle = "";
                } else {
                    titleEntity.setJsTitle(jsTitle);
                }
                if (!StringUtils.isEmpty(titleEntity.getJsTitle())) {
                    titleLiveData.setValue("" + titleEntity.getJsTitle());
                } else if (!StringUtils.isEmpty(titleEntity.getTitle())) {
                    titleLiveData.setValue("" + titleEntity.getTitle());
                } else {
                    titleLiveData.setValue("详情");
                }
            }
            // Runs the video script again only when the site_id resource equals 1085.
            if (getResources().getInteger(R.integer.site_id) == 1085) {
                WebJsBridge.evaluateJsWithCallback(getIWebview(), AndroidJsUtil.getAndroidVideoJs(mContext), new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                    }
                }, null);

            }
        } catch (Exception e) {

        }

    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());

        initWebShareInfoFron();

        ShareHelper activityUtils = new ShareHelper(mContext, null, "0", shareTitle + "", shareUrl + "", shareContent + "", shareImage + "", 3, shareType, wxParams, shareWord);

        // initWebShareInfoFron has just captured the screen, so this capture runs only if that one
        // returned null.
        if (screenshot == null) {
            screenshot = BitmapUtils.captureView(rel_root);
        }

        activityUtils.shareBitmap = screenshot;


        // Platforms 1 to 5 call the matching ShareHelper method, 6 sends the share through
        // MentionHelper, and any other value does nothing.
        switch (event.getPlatform()) {
            case 1:
                activityUtils.shareToWeChat();
                break;
            case 2:
                activityUtils.shareToWeChatMoments();
                break;
            case 3:
                activityUtils.shareToQq();
                break;
            case 4:
                activityUtils.shareToQzone();
                break;
            case 5:
                activityUtils.shareToWeibo();
                break;
            case 6:
                MentionHelper.sendShare(mContext, new ShareEntity("0", shareTitle + "", shareUrl + "", shareContent + "", shareImage + "", 3, shareType, shareLink));
                break;
            default:
                break;
        }
    }

    /**
     * 打开分享弹框事件（直接打开右上角分享弹框）
     *
     * @param event
     */

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        // Same dialog as clickShare but without waiting for pageFinished, and errors are ignored.
        // Closing it reloads the page.
        if (!event.getTag().equals(webTag)) {
            return;
        }
        try {
            initWebShareInfoFron();

            if (shareDialog != null) {
                ShareEntity shareEntity = new ShareEntity("0", shareTitle, shareUrl, shareContent, shareImage, sourceType, shareType, shareLink, "" + getIWebview().getUrl2(), wxParams, shareWord);
                shareDialog.showShareWithImages(shareEntity, screenshot);
                shareDialog.setCallBack(new ShareActionListener() {
                    @Override
                    public void onShareDismissed() {
                        reloadWebview();
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * 是否显示在浏览器打开
     *
     * @param event
     */

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // A hideOut of 1 removes the open-in-browser entry from the share dialog, and any other
        // value restores it.
        if (event.getHideOut() == 1) {
            com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(true);
            }
        } else {
            com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideOpenInBrowser(false);
            }
        }
    }

    /**
     * 是否显示第三方平台分享
     *
     * @param event
     */

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // A hide of 1 removes the third-party platform row from the share dialog, and any other
        // value restores it.
        if (event.getHide() == 1) {
            com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(true);
            }
        } else {
            com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (shareDialog != null) {
                shareDialog.setHideSharePlat(false);
            }
        }
    }

    /**
     * 登录成功后重新加载页面
     */
    public void onEvent(LoginEvent event) {
        com.miterix.utilslibrary.LogUtils.info("onEvent", "收到LoginEvent");
        // Untagged, so every open page reloads at its current address. pageFinished is passed as
        // showLoading, so a page that had finished asks for the loading indicator.
        if (web_layout != null) {
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            loadUrl(pageFinished);
        }
    }

    /**
     * 退出登录后重新加载页面
     */
    public void onEvent(LoginOutEvent event) {
        // Same reload path as the login handler, for logout.
        com.miterix.utilslibrary.LogUtils.info("onEvent", "收到LoginEvent");
        if (web_layout != null) {
            if (!StringUtils.isEmpty(getIWebview().getUrl2())) {
                url = getIWebview().getUrl2();
            }
            loadUrl(pageFinished);
        }
    }

    /**
     * 登录失败事件的js用做回调
     */

    public void onEvent(WebviewLoginEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        com.miterix.utilslibrary.LogUtils.info("onEvent", "收到WebviewLoginEvent==》" + event.getMessage());
        // Reports failure only while the user is still logged out. The event's message is used as
        // the callback name.
        if (web_layout != null && !UserManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getMessage())) {
            JSON data2 = JsonUtils.singleJson("error", "登录失败");
            WebJsBridge.callJsCallback(getIWebview(), 0, data2.toString(), "" + event.getMessage());
        }
    }

    /**
     * 分享成功事件
     *
     * @param event
     */

    public void onEvent(QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (web_layout != null) {
            // The success reply waits 500 ms and is sent only if the share info came from the new
            // script API.
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject data = new JSONObject();
                        data.put("type", event.getPlatType());
                        if (fromNewJs) {
                            WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), shareFunctionName);
                        }
                    } catch (Exception e) {
                    }
                }
            }, 500);
        }
    }

    /**
     * 分享失败事件
     *
     * @param event
     */

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (web_layout != null) {
            // Failure counterpart, also delayed 500 ms, answering with state 0 and the failure
            // reason.
            web_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    com.miterix.utilslibrary.LogUtils.info("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject data = new JSONObject();
                    data.put("error", "" + event.getFailedReason());
                    if (fromNewJs) {
                        WebJsBridge.callJsCallback(getIWebview(), 0, data.toString(), shareFunctionName);
                    }
                }
            }, 500);
        }
    }

    /**
     * 打开其它应用
     *
     * @param event
     */

    public void onEvent(Webview_StartOtherAppEvent event) {
        try {
            if (!event.getTag().equals(webTag)) {
                return;
            }
            // Launches the app with the event's package name, and ignores any failure.
            ActivityStackUtils.launchApp(mContext, event.getPackageName());
        } catch (Exception e) {

        }
    }

    /**
     * 领取红包
     *
     * @param event
     */

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            // Untagged, so every open page gets the callback. The event's object is converted to
            // JSON, open and err are added, and the result is sent wrapped in a one-element array,
            // with open as the state code.
            JSONArray array = new JSONArray();
            JSONObject data;
            if (event.object != null) {
                data = (JSONObject) JSON.toJSON(event.object);
            } else {
                data = new JSONObject();
            }

            data.put("open", event.open);
            data.put("err", event.err);
            array.add(data);
            WebJsBridge.callJsCallback(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
        }
    }

    /**
     * 发布帖子失败后回调webview的js
     */

    public void onEvent(UploadSucceedEvent event) {
        // Answers the thread callback with state 2.
        if (TextUtils.isEmpty(threadFunctionName)) {
            return;
        }
        JSON data2 = JsonUtils.singleJson("error", "帖子发布失败");
        WebJsBridge.callJsCallback(getIWebview(), 2, data2.toString(), threadFunctionName);
        com.miterix.utilslibrary.LogUtils.info("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * 发布帖子成功后回调webview的js
     */

    public void onEvent(DraftPublishEvent event) {
        // Sends tid, fid, title and uid, each as a string, with state 1.
        if (TextUtils.isEmpty(threadFunctionName)) {
            return;
        }
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getTitle();
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject data = new JSONObject();
        data.put("tid", tid);
        data.put("fid", fid);
        data.put("title", title);
        data.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), threadFunctionName);
        com.miterix.utilslibrary.LogUtils.info("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * Only the latest callback name is kept, and every publish result handler reads it.
     */
    public void onEvent(PostThreadEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        threadFunctionName = event.getFunctionName();
    }

    /**
     * 礼物赠送成功、失败回调webview的js
     */

    public void onEvent(GiftResultEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        JSONObject data = new JSONObject();
        // An isSuccess of 1 returns order id, gift name and count with state 1. Any other value
        // returns an empty object with state 0.
        if (event.getIsSuccess() == 1) {
            data.put("order_id", event.getOrderId());
            data.put("name", event.getDisplayEntity().getGiftName());
            data.put("num", event.getDisplayEntity().getGiftCount());
            WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), event.getJsCallbackName());
            com.miterix.utilslibrary.LogUtils.d("赠送礼物成功");
        } else {
            WebJsBridge.callJsCallback(getIWebview(), 0, data.toString(), event.getJsCallbackName());
            com.miterix.utilslibrary.LogUtils.d("赠送礼物失败");
        }
    }

    /**
     * 关闭当前webview
     */

    public void onEvent(QFH5CloseEvent event) {
        if (!webTag.equals(event.getTag())) {
            return;
        }
        // Closes the page without stepping back and without going through the main screen.
        finish();
    }

    /**
     * 自定义图片上传回调webview的js
     */

    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        com.miterix.utilslibrary.LogUtils.info("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // The event supplies both the state and a JSON list of uploaded addresses, which are
        // passed to the page unchanged.
        WebJsBridge.callJsCallback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());

    }

    /**
     * 设置分享口令
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        com.miterix.utilslibrary.LogUtils.info("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        shareWord = event.getWord();
        shareWordCallbackName = event.getJsCallbackName();
        // A non-empty word is stored for later shares and confirmed with state 1. An empty word
        // answers with state 2 and an error.
        if (!TextUtils.isEmpty(shareWord)) {
            WebJsBridge.callJsCallback(getIWebview(), 1, "", shareWordCallbackName);
        } else {
            JSON data2 = JsonUtils.singleJson("error", "口令不能为空哦");
            WebJsBridge.callJsCallback(getIWebview(), 2, data2.toString(), shareWordCallbackName);
        }
    }

    /**
     * 底部互动栏
     */
    public void onEvent(QFH5_Bottom_ReplyEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        List<EveryButtonData> buttons = event.getButtons();
        // The bottom bar receives the page's button list and the view, so its buttons can call
        // back into the page.
        bottom_replay_component.setData(buttons, getIWebview());
    }

    public void onEvent(QFH5_Reply_ComponentEvent event) {
        if (!event.getTag().equals(webTag)) {
            return;
        }
        // Returns without replying while FaceAuthLimitUtil limits scene 1.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        final ReplyConfig config = event.getReplyConfig();
        config.webViewTag = webTag;
        // Full-screen replies open JsFullCommentActivity, which sends its result to the config's
        // callback. Other replies use the shared JsReplyView on this page.
        if (config.isFull()) {
            JsFullCommentActivity.naveToActivity(this, config, new JsFullCommentActivity.JsCommentResultListener() {
                @Override
                public void onResult(JsReplyData jsReplyData) {
                    WebJsBridge.callJsReply(getIWebview(), 1, jsReplyData, config.callBackName);
                }
            });
        } else {
            if (replyView == null) {
                replyView = new JsReplyView();
            }
            replyView.showReply(getSupportFragmentManager(), config, getIWebview());
        }

    }

    /**
     * Untagged, so every open page is sent the order and package ids with state 1.
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject data = new JSONObject();
        data.put("order_id", event.getOrder_id());
        data.put("package_id", event.getPackage_id());
        WebJsBridge.callJsCallback(getIWebview(), 1, data.toString(), event.getFuncationName());

    }


    /**
     * 绑定第三方平台
     *
     * @param event
     */

    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // ThirdLoginHelper does the login. Failure shows a toast, and success sends the unionid
        // and openid to the page's bind callback.
        ThirdLoginHelper.handleWebLoginEvent(event, new ThirdLoginHelper.LoginCallback() {
            @Override
            public void onFailure(String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSuccess(String loginResult, String unionid, String openid) {
                JSONObject obj = new JSONObject();
                obj.put("unionid", unionid);
                obj.put("openid", openid);
                WebJsBridge.callJsCallback(getIWebview(), 1, obj.toJSONString(), event.getBindThirdPlatformCallbackName());
            }
        });

    }


    /**
     * 高级回复
     *
     * @param event
     */

    public void onEvent(JsPopupEvent event) {
        if (webTag.equals(event.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // Event fields are repacked for the reply dialog: content becomes additionalParams,
            // title becomes requestUrl and url becomes the options JSON. The reply quotes the
            // thread starter with pid 0 and reply type 2.
            HashMap<String, String> callbackData = new HashMap<>();
            callbackData.put("additionalParams", event.getContent());
            callbackData.put("requestUrl", event.getTitle());
            callbackData.put("callbackName", event.getJsCallbackName());
            callbackData.put("jsTag", webTag);
            showForumReplyDialog("", "回复 ", "楼主", "0", event.getUrl(), 2, callbackData);
        }
    }

    /**
     * 高级回复回调
     *
     * @param event
     */

    public void onEvent(CustomForumReplyEvent event) {
        if (webTag.equals(event.getTag())) {
            // Sends the reply's callback params, with the anonymous choice added, to the page
            // through callJsQuoted.
            JSONObject data = JSON.parseObject(event.getCallbackParams());
            data.put("is_anonymous", event.getAnonymous());
            WebJsBridge.callJsQuoted(getIWebview(), data.toString(), event.getCallbackName());

            //通知H5刷新
            try {
                // Posts a refresh tagged with the wap_tag extra, so any instance whose webTag
                // equals it reloads through its QfH5_RefreshEvent handler.
                String wapTag = getIntent().getStringExtra("wap_tag");
                BaseJsEvent baseJsEvent = new QfH5_RefreshEvent();
                baseJsEvent.setTag(wapTag);
                MyApplication.getBus().post(baseJsEvent);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes a full-screen video: it tells the callback, shows the main layout
        // again and empties the video frame. Otherwise it acts like clickBack, and any exception
        // finishes the activity.
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            ll_main.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);

            return;
        }
        exitRequested = true;
        try {
            if (web_layout != null && getIWebview().canGoBack()) {
                getIWebview().goBack();
                closeLiveData.setValue(true);
                updateTitlePadding();
                MyApplication.getBus().post(new CloseRedPacketEvent());
            } else {
                if (goToMain) {
                    finishAndGoToMain();
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            finish();
        }
    }


    /**
     * Replaces the share dialog's items with the page's custom list and gives the dialog the view,
     * so item clicks can reach the page.
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> item_list = event.getList();
        shareDialog.setShareItems(item_list);
        IWebview iWebview = getIWebview();
        shareDialog.setWebView(iWebview);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {

        } else if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
        }
    }


    /**
     * Empties the video frame and restores the saved root padding and insets, then locks portrait
     * and gives the status bar back.
     */
    private void exitFullScreenVideo() {
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        fullVideoView = null;
        //退出全屏后恢复之前样式
        rel_root.setFitsSystemWindows(savedFitsSystemWindows);
        rel_root.setPadding(0, savedPaddingTop, 0, 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Saves the root's insets and top padding before zeroing them, so exitFullScreenVideo can
     * restore them. The video view is installed hidden in the full-screen frame with immersive
     * system UI flags, and the window goes full screen.
     */
    private void showFullScreenVideo(View view) {
        // On models WebViewHelper flags as special, a back icon is shown that exits full screen
        // directly.
        if (WebViewHelper.isSpecialModel()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitFullScreenVideo();
                }
            });
        }
        fullVideoView = view;
        //等收到视频尺寸后再显示
        view.setVisibility(View.GONE);
        savedFitsSystemWindows = rel_root.getFitsSystemWindows();
        savedPaddingTop = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        //视频全屏播放
        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(view);
        frame_full_video.setVisibility(View.VISIBLE);
        //隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * String-based routing for both engines. It matches the request-based routes, but http links
     * always go through loadUrl and its token and confirmation steps. It always returns true, so
     * the engine never loads the link itself.
     */
    public final boolean loadUrlFromJs(String url) {
        WebviewHijackLog.logRedirect(this.url, url, true);
        //tel: 代表拨打电话
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {
            resetShareInfo();
            this.url = url;
            loadUrl();
        } else {
            try {
                if (!StringUtils.isEmpty(url)) {
                    openExternalLink(url);
                }
            } catch (Exception e) {
            }
        }

        return true;
    }

    public void onEvent(FullVideoSizeEvent event) {
        com.miterix.utilslibrary.LogUtils.info("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Shows the hidden video once its size is known, and only for this instance while a custom
        // view is active. A wider-than-tall video such as 1920×1080 turns the screen to landscape;
        // a tall one keeps the current orientation.
        if (customViewCallback != null && webTag.equals(event.getTag())) {
            if (fullVideoView != null) {
                fullVideoView.setVisibility(View.VISIBLE);
            }
            if (event.getWidth() > event.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    public void onEvent(PreloadInspireEvent event) {
        com.miterix.utilslibrary.LogUtils.info("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        // Marks the ad as preloaded and asks CloudAdUtils for a reward ad of the requested type
        // under this tag.
        if (webTag.equals(event.getTag())) {
            hasPreload = true;
            CloudAdUtils.INSTANCE.requestRewardAd(mContext, event.getType(), webTag);
        }
    }

    public void onEvent(InspireVideoEvent event) {
        com.miterix.utilslibrary.LogUtils.info("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());

        // Saves the callback name for SignResultEvent and starts RewardVideoActivity with the sign
        // type, this tag and the preload flag.
        if (webTag.equals(event.getTag())) {
            inspireCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", webTag);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);

        }
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        com.miterix.utilslibrary.LogUtils.info("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调,functionName:" + event.getFunctionName() + " fromTag:" + event.getFromTag() + " mTag" + webTag);
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        // Only the page that opened the new webview, identified by fromTag, is told with state 1.
        if (!webTag.equals(event.getFromTag())) {
            return;
        }
        WebJsBridge.callJsCallback(getIWebview(), 1, "", event.getFunctionName());
    }


    /**
     * The list replaces the stored scenes, and the next file chooser builds its permission list
     * from it.
     */
    public void onEvent(H5AuthSceneEvent event) {
        if (webTag.equals(event.getTag())) {
            h5AuthScenes = event.getList();
        }
    }
}
