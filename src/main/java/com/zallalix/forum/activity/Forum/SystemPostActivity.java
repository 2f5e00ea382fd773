/*
 * Shows a forum thread in a web view. It fetches the thread's HTML and a Params block through
 * ForumService.getWebString, loads the HTML with loadDataWithBaseURL, and fills the native bottom
 * bar (reply, like, collect, share, page counter and red-packet badges) from the Params. One
 * IWebview, created lazily by getWebviewStrategy as an X5 or system view, is set up once in
 * initWebview with the QFNew, QFH5 and QFNewPost JavaScript interfaces; after each page finish,
 * onPageLoaded injects the bridge scripts in sequence. The pagination fields (pageNumber,
 * totalPages, seeMaster, replyOrder, pageLimit, lastReplyId) are shared by the share dialog, the
 * page popup, the jump dialog and the bus handlers, and reloads pass through
 * ensureSettingsThenLoad before reaching requestPostData. Most page-driven bus events carry a tag
 * and are acted on only when it equals baseUrl, the timestamp-plus-tid string that init also hands
 * to the web view as its tag.
 */
package com.zallalix.forum.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.zallalix.forum.js.AndroidJsUtil;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.PostAwardTip;
import com.zallalix.forum.wedgit.PostBottomRedPacket;
import com.zallalix.forum.wedgit.dialog.ForumPagePopup;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.JumpPageDialog;
import com.zallalix.forum.wedgit.dialog.PhotoDialog;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.miterix.utilslibrary.LogUtils;

import app.dialog.PostShareDialog;
import webview.WebViewHolder;

import poster.PosterMaker;
import android.graphics.PixelFormat;
import android.view.WindowManager;
import android.view.Window;
import androidx.core.content.ContextCompat;
import user.UserManager;
import com.zallalix.forum.R;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import app.dialog.ForumShareDialog;
import webview.IWebview;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import com.zallalix.forum.util.ViewCountManager;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.PostData;
import com.miterix.utilslibrary.StringUtils;
import java.util.HashMap;
import app.config2.AppConstants;
import com.zallalix.forum.base.retrofit.HostManager;
import preference.PreferenceHelper;
import ui.like.LikeController;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.activity.LoginActivity;
import com.app.base.util.ThemeUtils;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import welsatix.DevToolTask;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.zallalix.forum.js.WebAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.util.X5WebViewInit;
import com.zallalix.forum.webviewlibrary.SystemPermissionRequest;
import com.zallalix.forum.webviewlibrary.WebViewHelper;
import com.zallalix.forum.webviewlibrary.X5PermissionRequest;
import com.zallalix.forum.weboffonline.OfflineH5Manager;
import com.cyrofen.base.util.FontScaleUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.ResUtils;
import app.config2.AppGlobals;
import logging.Logger;
import web.bridge.WebViewSelector;
import webcore.ScrollChangedListener;
import webview.WebviewBuilder;
import x5client.X5ViewClient;
import x5client.X5FileChooserListener;
import x5client.X5ChromeClient;
import x5client.X5ResourceInterceptor;
import sysclient.SystemViewClient;
import sysclient.SystemFileChooserListener;
import sysclient.SystemChromeClient;
import sysclient.SystemResourceInterceptor;
import com.miterix.utilslibrary.StringUtil;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import app.data.DataStore;
import database.DaoSessionManager;
import app.dialog.ProgressDialogFactory;
import app.prinevo.PrineVoHolder;
import java.net.MalformedURLException;
import java.net.URL;
import android.content.pm.ActivityInfo;
import android.view.ViewTreeObserver;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.prinevo.IPrineVoProvider;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;
import java.util.Map;
import web.bridge.WebJsBridge;
import android.content.res.Configuration;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.cropscreenshare.CropScreenShareDialog;
import com.zallalix.forum.wedgit.postview.NewSharePosterView;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import posterlistener.PosterCallback;
import app.entity.StringTriple;
import webevent.WebviewLoginEvent;
import screenshot.ScreenshotHelper;
import config.ShareConfig;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import article.ArticleEvent;
import ad.AdRewardEvent;
import app.model2.TagUrl;
import android.graphics.BitmapFactory;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.activity.Forum.JsonUtils;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.event.forum.ForumReplySuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_AddressEvent;
import com.cyrofen.base.entity.event.webview.QfH5_HideMenuEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetSharableEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetTitleEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.util.MentionHelper;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;
import com.miterix.utilslibrary.ThreadUtils;
import com.miterix.utilslibrary.MainHandler;
import appevent.RefreshPostEvent;
import appevent.RewardJumpEvent;
import app.util.AssetUtils;
import imaging.BitmapEncoder;
import jsevent.ClosePageEvent;
import app.entity.FollowUserEvent;
import jsevent.OpenChatEvent;
import jsevent.PageChangeEvent;
import jsevent.ReplyFloorEvent;
import jsevent.RewardListEvent;
import jsevent.ShowReplyViewEvent;
import jsevent.ToggleLikeEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alibaba.fastjson.JSONArray;
import com.zallalix.forum.activity.advertisement.RewardVideoActivity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.event.forum.CustomForumReplyEvent;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.my.JsOpenRedPacketEvent;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.JsAddRedPacketEvent;
import com.cyrofen.base.entity.event.pai.RedPacketReceiveEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.event.webview.FullVideoSizeEvent;
import com.cyrofen.base.entity.event.webview.InspireVideoEvent;
import com.cyrofen.base.entity.event.webview.JsUploadEvent;
import com.cyrofen.base.entity.event.webview.PostSideEvent;
import com.cyrofen.base.entity.event.webview.PostThreadEvent;
import com.cyrofen.base.entity.event.webview.PreloadInspireEvent;
import com.cyrofen.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.cyrofen.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.cyrofen.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.cyrofen.base.entity.event.webview.UpdateInsipreTask;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import java.util.List;
import app.entity.JsEventTriple;
import app.entity.RedPacketTarget;
import event.DraftPublishEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;
import publish.UploadSucceedEvent;
import forum.model.JsPopupEvent;
import reward.RewardEvent;
import task.TaskProgressEvent;
import app.redpacket.RedPacketTaskManager;
import app.dialog.OpenRedPacketDialog;
import task.TaskRefreshEvent;

/**
 * mContext and mLoadingView are inherited rather than declared here, and init(Bundle) overrides a
 * BaseActivity method and holds all of this screen's setup. The public static one-line methods
 * scattered through the class take the activity as an argument and read or write one field or call
 * one private method; the anonymous classes below use them instead of touching the members
 * directly.
 */
public class SystemPostActivity extends BaseActivity {
    public static final int MODE_NORMAL = 1;
    public static final int MODE_VIDEO = 2;
    public static final int SHARE_TYPE_LINK = 1;
    public static final int SHARE_TYPE_IMAGE = 2;
    public static final int SHARE_TYPE_VIDEO = 3;
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * These flags are static, so every instance in the process shares them. Once any thread screen
     * has flashed the praise tip (hasShowPraise) or the share-packet tip (hasShowShareIcon), later
     * screens skip that tip, because nothing shown here resets the flags.
     */
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    /**
     * Set from Params.getFid on each successful load and 0 until then. The like, reply, share and
     * floor-reply paths treat 0 as "still loading" and show a toast instead of acting, so it
     * doubles as the loaded marker for user actions.
     */
    public int forumId;
    public WebViewHolder webViewHolder;
    public String title;
    public ViewStub viewStub;
    public String editUrl;
    public WebView systemWebView;
    public String shareUrl;
    public String shareTitle;
    public int titleBarHeight;
    public boolean isPaused;
    public String shareContent;
    public PostShareDialog postShareDialog;
    public PhoneBindNavigator phoneBindNavigator;
    public ShareEntity shareEntity;
    public JumpPageDialog jumpPageDialog;
    public ProgressDialog progressDialog;
    public String shareImage;
    public PosterMaker posterMaker;
    public ForumPagePopup pagePopup;
    public ImageView ivBack;
    public FrameLayout webContainer;
    /**
     * Created in initWebview and registered as the QFNewPost JavaScript interface. requestPostData
     * pushes the forum id, author id, anonymous flag and tid into it after every successful load,
     * so the page's calls see the current post.
     */
    public WapAppInterface wapInterface;
    @BindView(com.zallalix.forum.R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    /**
     * Dimming overlay for the page popup. onBeforeShow makes it visible and fades it in, and
     * onDismiss fades it out and hides it again.
     */
    @BindView(com.zallalix.forum.R.id.cover)
    View cover;
    public ImageLongClickDialog imageLongClickDialog;
    public String url;
    public String webTitle;
    public String replyText;
    @BindView(com.zallalix.forum.R.id.fl_all)
    FrameLayout fl_all;
    /**
     * frameFullVideoContent receives the web view's custom (full-screen video) view.
     * frame_full_video is the container whose visibility is swapped with fl_all when video enters
     * or leaves full screen.
     */
    @BindView(com.zallalix.forum.R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(com.zallalix.forum.R.id.frame_full_video)
    FrameLayout frame_full_video;
    /**
     * The custom view handed over by the system chrome client in enterFullscreenVideo. It is kept
     * so that FullVideoSizeEvent can make it visible once the page reports the video size, and
     * exitFullScreen clears it.
     */
    public View fullscreenView;
    public int zanStatus;
    public int zanNum;
    public int shareNum;
    @BindView(com.zallalix.forum.R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(com.zallalix.forum.R.id.imv_collect)
    ImageView imvCollect;
    @BindView(com.zallalix.forum.R.id.imv_comment)
    ImageView imvComment;
    @BindView(com.zallalix.forum.R.id.imv_like)
    ImageView imvLike;
    @BindView(com.zallalix.forum.R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(com.zallalix.forum.R.id.imv_share_new)
    ImageView imvShareNew;
    /**
     * Back arrow over full-screen video. It is shown and wired only when
     * WebViewHelper.isSpecialModel returns true in enterFullscreenVideo.
     */
    @BindView(com.zallalix.forum.R.id.imv_video_back)
    ImageView imvVideoBack;
    public int replyType;
    public float scale;
    public PhotoDialog photoDialog;
    public JsReplyView replyView;
    public String authorName;
    @BindView(com.zallalix.forum.R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(com.zallalix.forum.R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(com.zallalix.forum.R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(com.zallalix.forum.R.id.ll_novideo)
    LinearLayout ll_novideo;
    public int screenWidth;
    public String imageUrl;
    public int screenHeight;
    public int position;
    public String postUrl;
    @BindView(com.zallalix.forum.R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(com.zallalix.forum.R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(com.zallalix.forum.R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(com.zallalix.forum.R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(com.zallalix.forum.R.id.post_share)
    RelativeLayout post_share;
    @BindView(com.zallalix.forum.R.id.post_share_num)
    TextView post_share_num;
    @BindView(com.zallalix.forum.R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(com.zallalix.forum.R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(com.zallalix.forum.R.id.progressbar)
    ProgressBar progressbar;
    public int floor;
    public boolean isRefreshing;
    public int webScrollY;
    public long startTime;
    @BindView(com.zallalix.forum.R.id.rel_root)
    LinearLayout rel_root;
    @BindView(com.zallalix.forum.R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(com.zallalix.forum.R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int contentHeight;
    /**
     * Callback from the system web view's onShowCustomView. exitFullScreen and onBackPressed call
     * onCustomViewHidden on it, and FullVideoSizeEvent acts only while it is non-null.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(com.zallalix.forum.R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(com.zallalix.forum.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String replyId;
    /**
     * Callback from the X5 chrome client's onShowCustomView, kept apart from the system one
     * because the two libraries use different types. onHideCustomView on the X5 client consumes
     * and clears it.
     */
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(com.zallalix.forum.R.id.tool_bar)
    Toolbar toolbar;
    @BindView(com.zallalix.forum.R.id.tv_page)
    TextView tvPage;
    @BindView(com.zallalix.forum.R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(com.zallalix.forum.R.id.tv_reply_num)
    TextView tv_reply_num;
    public String replyName;
    public String replyContent;
    public ReplyConfig replyConfig;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String redPacketUrl;
    public String replyUid;
    public String replyAvatar;
    public int collectStatus;
    public String userAgent;
    public WxParams wxParams;
    public String postId = null;
    public String authorId = "0";
    public boolean isCollected = false;
    public int likeCount = 0;
    public int replyCount = 0;
    public boolean needRefresh = false;
    public boolean canShare = true;
    public String jsCallback = "";
    public String jsParams = "";
    public boolean isFullScreen = false;
    public boolean isVideoPlaying = false;
    public boolean needShowReply = false;
    public boolean isFirstResume = true;
    /**
     * This flag has two roles. The toolbar double tap is ignored while it is true, and
     * ForumReplySuccessEvent uses replyPid as the reply target only while it is true.
     * onPageLoaded, onReplyClick and ShowReplyViewEvent set it false, and ReplyFloorEvent sets it
     * true together with replyPid.
     */
    public boolean isFirstLoad = true;
    /**
     * Set true by onPageLoaded. startScreenShotListen and stopScreenShotListen also read and write
     * it as their own started marker.
     */
    public boolean isWebLoaded = false;
    /**
     * Reply order sent with every getWebString request. The share dialog's order callback and
     * JsEventTriple change it, resetPagination returns it to 0, and showShareDialog passes whether
     * it is 0 into LocalShareEntity.
     */
    public int replyOrder = 0;
    public int pageMode = 2;
    /**
     * Copied from Params.getIs_hot_pings on each load. The static setters let other classes change
     * it.
     */
    public int hotPings = 1;
    /**
     * Page total used by the page label, the page popup and the jump-dialog range check. It comes
     * from Params.getTotalpages and is recomputed with getPageCount after a reply is posted.
     */
    public int totalPages = 1;
    public int lastPosition = 0;
    public boolean hideProgress = false;
    /**
     * Created during construction with that thread's looper, which for an activity is the main
     * thread. It runs the 5-second tip hides, and onDestroy removes all of its pending callbacks.
     */
    public Handler handler = new Handler();
    public long enterTime = 0L;
    public long leaveTime = 0L;
    public int retryCount = 0;
    public boolean isRedPacketShown = false;
    public boolean isLiked = false;
    public boolean isPosterShowing = false;
    public boolean isReplyShowing = false;
    public long lastRefreshTime = 0L;
    public boolean isDestroyedPage = false;
    public boolean isShareShowing = false;
    public boolean canGoBack = true;
    public boolean isAdShowing = false;
    public boolean useSystemWebView = false;

    public static JsReplyView replyViewOf(SystemPostActivity activity) {
        return activity.replyView;
    }

    public static void setAuthorIdOf(SystemPostActivity activity, String value) {
        activity.authorId = value;
    }

    public static LoadingView loadingViewOf(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static JumpPageDialog jumpPageDialogOf(SystemPostActivity activity) {
        return activity.jumpToPageDialog;
    }

    public static void setNeedRefreshOf(SystemPostActivity activity, boolean value) {
        activity.needRefresh = value;
    }

    public static Handler handlerOf(SystemPostActivity activity) {
        return activity.handler;
    }

    public static void setZhuanFaEntityOf(SystemPostActivity activity, PaiPublishZhuanFaEntity zhuanFaEntity) {
        activity.zhuanFaEntity = zhuanFaEntity;
    }

    private void onPageLoaded() {
        if (app.config2.AppGlobals.isDebug()) {
            web.bridge.WebJsBridge.evaluateJs(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        app.prinevo.PrineVoHolder.getProviderOrDefault()
                .newsInfoVisitV2("" + String.valueOf(user.UserManager.getInstance().getUid()),
                postId + "",
                postUrl + "", "", "0", "" + UrlRouter.getChannelName(), 0, "4", "", "", "");
        try {
            // Inject the client scripts one after another when the page has no QF bridge of its own
            if (web.bridge.WebViewSelector.isX5Enabled(getIWebview())) {
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            logging.Logger.log("");
                            web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.contextOf(SystemPostActivity.this)),
                                    null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.contextOf(SystemPostActivity.this)),
                                            null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.contextOf(SystemPostActivity.this)),
                                                    null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                                            "",
                                                            null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.this.needShowReply) {
                                                                SystemPostActivity activity = SystemPostActivity.this;
                                                                activity.needShowReply = false;
                                                                web.bridge.WebJsBridge.evaluateJs(SystemPostActivity.getWebviewOf(activity),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'",
                        new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            logging.Logger.log("");
                            web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.contextOf(SystemPostActivity.this)),
                                    new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.contextOf(SystemPostActivity.this)),
                                            new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.contextOf(SystemPostActivity.this)),
                                                    new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    web.bridge.WebJsBridge.evaluateJsWithCallback(SystemPostActivity.getWebviewOf(SystemPostActivity.this),
                                                            "",
                                                            new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.this.needShowReply) {
                                                                SystemPostActivity activity = SystemPostActivity.this;
                                                                activity.needShowReply = false;
                                                                web.bridge.WebJsBridge.evaluateJs(SystemPostActivity.getWebviewOf(activity),
                                                                        "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            swipeRefreshLayout.setRefreshing(false);
            isWebLoaded = true;
            icon_share.setEnabled(true);
            if (isFirstLoad) {
                isFirstLoad = false;
            }
            RedPacketTaskManager.getInstance().setTaskId(postId);
            RedPacketTaskManager.getInstance().bindProgress(circle_task_progress, postId);
            RedPacketTaskManager.getInstance().loadPreview(true);
        } catch (Exception e) {}
    }

    public static WapAppInterface wapInterfaceOf(SystemPostActivity activity) {
        return activity.wapInterface;
    }

    public static void setLeaveTimeOf(SystemPostActivity activity, long value) {
        activity.leaveTime = value;
    }

    private void updateProgress(int progress) {
        try {
            if (!hideProgress) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                if (progress == 100) {
                    this.progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {}
    }

    public static int likeCountOf(SystemPostActivity activity) {
        return activity.likeCount;
    }

    public static void setReplyTextOf(SystemPostActivity activity, String value) {
        activity.replyText = value;
    }

    public static int replyCountOf(SystemPostActivity activity) {
        return activity.replyCount;
    }

    public static void setReplyContentOf(SystemPostActivity activity, String value) {
        activity.replyContent = value;
    }

    public static ForumPagePopup pagePopupOf(SystemPostActivity activity) {
        return activity.pageSelectPopup;
    }

    public static void setReplyUidOf(SystemPostActivity activity, String value) {
        activity.replyUid = value;
    }

    public static Context contextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    private boolean shouldOverrideUrl(WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String requestUrl = "" + request.getUrl().toString();
        if (requestUrl.startsWith("")) {
            Uri uri = Uri.parse(requestUrl);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        if (requestUrl.startsWith(getString(com.zallalix.forum.R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, requestUrl, false);
            return true;
        }
        if (!requestUrl.startsWith("http") && !requestUrl.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(requestUrl)) {
                    Uri uri = Uri.parse(requestUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {}
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ensureSettingsThenLoad();
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static ImageLongClickDialog imageLongClickDialogOf(SystemPostActivity activity) {
        return activity.webImageDialog;
    }

    public static void setReplyNameOf(SystemPostActivity activity, String value) {
        activity.replyName = value;
    }

    public static void setReplyIdOf(SystemPostActivity activity, String replyId) {
        activity.replyId = replyId;
    }

    public static String authorIdOf(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setPageModeOf(SystemPostActivity activity, int value) {
        activity.pageMode = value;
    }

    public static PaiPublishZhuanFaEntity zhuanFaEntityOf(SystemPostActivity activity) {
        return activity.zhuanFaEntity;
    }

    public static void setCustomViewCallbackOf(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static long leaveTimeOf(SystemPostActivity activity) {
        return activity.leaveTime;
    }

    public static void setHotPingsOf(SystemPostActivity activity, int value) {
        activity.hotPings = value;
    }

    public static String redPacketUrlOf(SystemPostActivity activity) {
        return activity.redPacketUrl;
    }

    public static void setPostUrlOf(SystemPostActivity activity, String value) {
        activity.postUrl = value;
    }

    public static String replyTextOf(SystemPostActivity activity) {
        return activity.replyText;
    }

    public static void setPostIdOf(SystemPostActivity activity, String value) {
        activity.postId = value;
    }

    public static int forumIdOf(SystemPostActivity activity) {
        return activity.forumId;
    }

    public static void setTotalPagesOf(SystemPostActivity activity, int value) {
        activity.totalPages = value;
    }

    private int getDefaultIndex() {
        return -1;
    }

    /**
     * Direct-open link from Params.getDirect, or from QfH5_SetShareInfoEvent when the page sets
     * share info. Every ShareEntity built here passes it along.
     */
    public String shareAppLink = "";
    public String shareText;
    public ForumShareDialog shareDialog;
    public String forumName;
    public ImageView imageView;
    public WapAppInterface wapAppInterface;
    public ForumPagePopup forumPagePopup;
    public String pageUrl;
    public String pageLink;
    public int hidePoster;
    public String forumName2;
    /**
     * Besides going into the share entities, this field keeps the reward order id from a type-3
     * RewardEvent, and PayResultEvent compares the paid order against it.
     */
    public int likeTotal;
    /**
     * Despite the name, this holds the post's anonymous flag from Params.getIs_anonymous. It is
     * passed to wapInterface and the share entities, and both the add-share-packet item and the
     * share red dot require it to be 0.
     */
    public int commentCount;
    /**
     * Author uid from Params.getTouid. It serves as the reply target in onReplyClick, the follow
     * target, the gift receiver and the "own post" check for the red dot.
     */
    public int userId;
    public String content;
    /**
     * Like state from Params.getIsping, where 1 means liked and 0 means not liked. toggleLike
     * flips it only after the server confirms the change.
     */
    public int likeStatus;
    /**
     * The delete entry in the share dialog appears only when this is exactly 1, as set from
     * Params.getIs_can_del.
     */
    public int canDelete;
    /**
     * Share image URL. It is set only by QfH5_SetShareInfoEvent and goes into every ShareEntity
     * and ShareHelper built here.
     */
    public String jsShareImage;
    public String shareDescription;
    public String shareImageUrl;
    public String threadTitle = null;
    public String orderParam = "0";
    /**
     * When true, initShareDialog builds the reduced dialog through buildWithSpecialPost with every
     * post action turned off.
     */
    public boolean isSpecialPost = false;
    public int loadedPages = 0;
    public String content2 = "";
    public String postShareTitle = "";
    public boolean isExit = false;
    /**
     * Decides where back goes. When true, onBackPressed calls finishAndGoToMain instead of finish;
     * init sets it from the launch intent.
     */
    public boolean isFavorite = false;
    /**
     * Toggled only by the debug menu entry added in initView. While true, the share dialog's
     * onShare loads the fixed thread address instead of sharePosterUrl.
     */
    public boolean collectInProgress = false;
    /**
     * Filter flag sent as the request's isSeeMaster. It is 0 by default, the dialog toggle
     * switches it between 0 and 1, and resetPagination returns it to 0.
     */
    public int seeMaster = 0;
    /**
     * Page size parameter sent with every request. It is reset to 2 by resetPagination and by
     * choosing reply order 1, and JsEventTriple can set any value.
     */
    public int pageLimit = 2;
    /**
     * 分享类型
     */
    public int shareType = 1;
    /**
     * 当前一共有多页
     */
    public long lastClickTime = 0L;
    public int pendingPage = 0;
    public boolean isDirty = false;
    /**
     * Mirrors Params.getPackage_open == 1 and is one of the conditions for offering "add share red
     * packet" in the share dialog.
     */
    public boolean canCollect = false;

    public static String getShareText(SystemPostActivity activity) {
        return activity.shareText;
    }

    public static void setHotPings(SystemPostActivity activity, int hotPings) {
        activity.hotPings = hotPings;
    }

    public static LoadingView getLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareImageUrl(SystemPostActivity activity) {
        return activity.shareImageUrl;
    }

    public static void setFullScreen(SystemPostActivity activity, boolean fullScreen) {
        activity.isFullScreen = fullScreen;
    }

    public static String getShareTitle(SystemPostActivity activity) {
        return activity.shareTitle;
    }

    public static void setWxParams(SystemPostActivity activity, WxParams wxParams) {
        activity.wxParams = wxParams;
    }

    public static LoadingView getPageLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getJsShareImage(SystemPostActivity activity) {
        return activity.jsShareImage;
    }

    public static void setX5CustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.x5CustomViewCallback = callback;
    }

    public static LoadingView getContentLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getShareType(SystemPostActivity activity) {
        return activity.shareType;
    }

    /**
     * Despite the name, this runs onPageLoaded, that is, the visit report, the script injection
     * and the red-packet setup.
     */
    public static void invokeRefreshViews(SystemPostActivity activity) {
        activity.onPageLoaded();
    }

    public static Context getContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getContent(SystemPostActivity activity) {
        return activity.content;
    }

    /**
     * Forwards a load progress value (0 to 100) to updateProgress.
     */
    public static void invokeApplyState(SystemPostActivity activity, int state) {
        activity.updateProgress(state);
    }

    public static LoadingView getStatusLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getThreadTitle(SystemPostActivity activity) {
        return activity.threadTitle;
    }

    public static boolean showFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.openFileChooser(callback, params);
    }

    public static LoadingView getLoadingLayout(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getTotalPages(SystemPostActivity activity) {
        return activity.totalPages;
    }

    public static boolean showX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.openFileChooserX5(callback, params);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Builds shareDialog from the flags requestPostData has just set, so it reflects the latest
     * Params only if it runs after a load. requestPostData rebuilds it on every successful load,
     * and showShareDialog builds it only when none exists yet.
     */
    private void initShareDialog() {
        ForumShareDialog.Builder mBuilder = new ForumShareDialog.Builder(mContext, 0);
        // Any non-zero admin flag in the settings enables the manage entry.
        mBuilder.hasManage = BaseSettingUtils.getInstance().getIsAdmin() != 0;
        // Delete is offered only when canDelete is exactly 1.
        mBuilder.hasDelete = canDelete == 1;
        // Edit is offered only when editUrl is non-empty.
        mBuilder.hasEdit = !TextUtils.isEmpty(editUrl);
        if (!isSpecialPost) {
            // All of these conditions must hold: no packet yet (loadedPages keeps the package id
            // and must be 0 or less), the viewer is the author, payment is on, packages are open
            // (canCollect) and the post is not anonymous. For example, package id 0 with the
            // author viewing gives true, while any package id above 0 gives false and offers the
            // packet record entry instead.
            mBuilder.hasAddSharePacket = loadedPages <= 0 && UserManager.getInstance().getUid() == userId
                    && BaseSettingUtils.getInstance().getOpenPay() == 1 && canCollect && commentCount == 0;
            mBuilder.hasPacketRecord = loadedPages > 0;
            // The poster entry is offered only when Params.getIs_hide_poster returned 0.
            mBuilder.hasMakePoster = hidePoster == 0;
            shareDialog = mBuilder.build();
        } else {
            // special posts get a share dialog without any of the post actions
            mBuilder.hasAddSharePacket = false;
            mBuilder.hasPacketRecord = false;
            mBuilder.hasMakePoster = false;
            mBuilder.hasReport = false;
            mBuilder.hasRemoveFan = false;
            mBuilder.hasOrder = false;
            mBuilder.hasCopy = false;
            mBuilder.hasViewMaster = false;
            mBuilder.hasJumpPage = false;
            mBuilder.hasCollect = false;
            mBuilder.hasRefresh = false;
            shareDialog = mBuilder.buildWithSpecialPost(true);
        }
        // The dialog receives the live web view, so its actions act on the page currently shown.
        IWebview iWebview = getIWebview();
        shareDialog.setWebView(iWebview);
        shareDialog.setCallBack(new ShareActionListener() {
            @Override
            public void onCollectChanged(int data) {
                // The dialog reports the new collect state. A value of 1 gets the theme-tinted
                // selected icon and any other value gets the grey unselected icon, which is the
                // same rule requestPostData applies after a load.
                SystemPostActivity.this.favorStatus = data;
                SystemPostActivity activity = SystemPostActivity.this;
                if (activity.favorStatus == 1) {
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextOf(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.contextOf(SystemPostActivity.this))));
                } else {
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextOf(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.contextOf(SystemPostActivity.this),
                            R.color.color_666666)));
                }
            }

            @Override
            public void onFinish() {
                SystemPostActivity.this.finish();
            }

            @Override
            public void onJumpPage() {
                // The page input is cleared before each show, so an earlier entry does not carry
                // over into the next jump.
                SystemPostActivity.jumpPageDialogOf(SystemPostActivity.this).getPageInput().setText(null);
                // The header shows the current and total page, e.g. pageNumber 3 and totalPages 7
                // give "当前3/7页".
                String headerStr = "当前" + SystemPostActivity.this.pageNumber + "/" + SystemPostActivity.this.totalPages + "页";
                SystemPostActivity.this.jumpToPageDialog.getCurrentPageText().setText(headerStr);
                SystemPostActivity.this.jumpToPageDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.this.jumpToPageDialog.show();
            }

            @Override
            public void onOrderChanged(int count) {
                // When the new replyOrder value is 1, pageLimit is reset to 2. Any other value
                // keeps the present limit.
                SystemPostActivity.this.replyOrder = count;
                SystemPostActivity activity = SystemPostActivity.this;
                if (activity.replyOrder == 1) {
                    activity.pageLimit = 2;
                }
                activity.pageNumber = 1;
                // The reload runs with the new order at page 1. The scroll position is not saved
                // here, unlike in onRefresh.
                activity.ensureSettingsThenLoad();
            }

            @Override
            public void onRefresh() {
                // The page goes back to 1 and the scroll position is saved before the reload, so
                // the refreshed page can return to where the reader was.
                SystemPostActivity.this.pageNumber = 1;
                SystemPostActivity.this.saveScrollState();
                SystemPostActivity.this.ensureSettingsThenLoad();
            }

            @Override
            public void onViewMasterToggled() {
                // View master switches seeMaster (the request's isSeeMaster) between 0 and 1. The
                // reload then works the same way as onRefresh.
                if (SystemPostActivity.this.seeMaster == 0) {
                    SystemPostActivity.this.seeMaster = 1;
                } else {
                    SystemPostActivity.this.seeMaster = 0;
                }
                SystemPostActivity.this.pageNumber = 1;
                SystemPostActivity.this.saveScrollState();
                SystemPostActivity.this.ensureSettingsThenLoad();
            }

            @Override
            public void onShare() {
                // Logs the tap time under cost_time_load. The matching cost_time_pic_merg log in
                // generatePoster marks the end of poster building.
                LogUtils.e("cost_time_load", "" + System.currentTimeMillis());
                // A collect task always shares a fixed thread address instead of this post's
                // poster page (share_poster_url, kept in sharePosterUrl).
                if (SystemPostActivity.this.collectInProgress) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(activity.sharePosterUrl);
                }
            }

            @Override
            public void onFilterChanged(int count) {
                // Unlike onViewMasterToggled, this takes seeMaster straight from the dialog and
                // does not save the scroll position before reloading.
                SystemPostActivity.this.seeMaster = count;
                SystemPostActivity activity = SystemPostActivity.this;
                activity.pageNumber = 1;
                activity.ensureSettingsThenLoad();
            }
        });
    }

    public static int getHotPings(SystemPostActivity activity) {
        return activity.hotPings;
    }

    /**
     * Forwards the system client's request to the request overload of
     * afterShouldOverrideUrlLoading.
     */
    public static boolean handleUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * 系统贴Activity
     */
    public LikeController likeHelper;
    public String authorNick;
    public ForumPagePopup pageSelectPopup;
    public String webPageUrl;
    public String sharePosterUrl;
    public int hidePosterContent;
    public float density;
    public int favorStatus;
    public String shareLink;
    public String shareImg;
    public PaiPublishZhuanFaEntity repostEntity;//转发的数据
    public String fromUrl;
    public int totalReplies;
    public String loadMore = "0";
    public boolean interactionsEnabled = false;
    public int pageCount = 0;
    public String default_tip = "";
    public String emptyTip = "";
    public boolean hasData = false;
    public boolean isFirst = true;
    public boolean canBack = true;
    public int onlyAuthor = 0;
    public int orderType = 2;
    public int findPid = 0;
    public int targetPosition = 0;
    public boolean isShared = false;

    /**
     * Fetches one page of the thread: the rendered HTML and its Params. The request reads postId,
     * pageNumber, seeMaster, replyOrder, pageLimit, the admin-derived mode, lastReplyId and
     * targetPosition from the fields, so callers set those first and then go through
     * ensureSettingsThenLoad. The loading view is shown only on the first call, and failures leave
     * a failed state whose click calls this method again.
     */
    private void requestPostData() {
        try {
            // isFirst turns false after the first request, so later reloads (refresh, page change,
            // reorder) keep the content on screen instead of covering it with the loading view.
            if (isFirst) {
                LoadingView mLoadingView = this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirst = false;
            }
            // Any non-zero admin flag from settings is sent as 1 (isAdmin), so the request only
            // ever carries 0 or 1.
            int contentMode = BaseSettingUtils.getInstance().getIsAdmin() != 0 ? 1 : 0;
            HashMap<String, String> map = new HashMap<>();
            // The screen width goes in the "screen-width" entry of the map passed with the
            // request.
            map.put("screen-width", "" + AppConstants.screenWidth);
            ApiClient.getInstance().create(ForumService.class).getWebString(map, postId, pageNumber, seeMaster, replyOrder, pageLimit, contentMode, lastReplyId, targetPosition)
                    .enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {}

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable e, int code) {
                    // Transport failures and non-success replies end the same way: the loading
                    // view shows the failed state with the returned code, and a tap repeats the
                    // request with the current fields without checking base settings again.
                    if (SystemPostActivity.getLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).showFailed(code);
                        SystemPostActivity.getLoadingView(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.this.requestPostData();
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int code) {
                    if (SystemPostActivity.getLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).showFailed(code);
                        SystemPostActivity.getLoadingView(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.this.requestPostData();
                            }
                        });
                    }
                }

                @Override
                public void onSuc(BaseEntity<PostData> entity) {
                    if (SystemPostActivity.getLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).dismissLoadingView();
                    }
                    // An empty HTML body leaves the web view and the bar untouched; only the count
                    // badges are repositioned at the end.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // onDestroy nulls webContainer, so a reply that arrives after the screen
                        // is torn down returns here without loading anything.
                        if (webContainer == null) {
                            return;
                        }
                        // Relative links in the HTML resolve against the image-referer setting
                        // when one is configured. Otherwise they resolve against HostManager.HOST
                        // followed by "v5_0/".
                        String refer = BaseSettingUtils.getInstance().getImgReferer();
                        if (TextUtils.isEmpty(refer)) {
                            SystemPostActivity.getWebviewOf(SystemPostActivity.this).loadDataWithBaseURL("" + HostManager.HOST + "v5_0/", "" + entity.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebviewOf(SystemPostActivity.this).loadDataWithBaseURL(refer, "" + entity.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = entity.getData().getParams();
                        repostEntity = params.getRetweet();
                        if (params.getIs_delete() == 1) {//是否被删除
                            // A deleted post hides share, collect and the whole bottom bar. None
                            // of the fields below are updated for it, so they keep the values from
                            // the previous load.
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            postId = "" + params.getTid();//帖子id
                            forumId = params.getFid();//模块id
                            commentCount = params.getIs_anonymous();//是否匿名
                            wapInterface.setFid(forumId);
                            userId = params.getTouid();//用户id
                            wapInterface.setAuthorId(userId);
                            wapInterface.setAnonymous(commentCount);
                            wapInterface.setTid(params.getTid());
                            threadTitle = params.getThreadTitle();//帖子标题

                            likeStatus = params.getIsping();//是否被赞
                            // The like button's style follows the server state before any tap;
                            // toggleLike later sets it from the flipped value.
                            likeHelper.setLikeType(likeStatus);//设置赞样式

                            // favorStatus holds the favourite flag from getIsfavor; 1 selects the
                            // tinted collected icon below, and any other value selects the grey
                            // one.
                            favorStatus = params.getIsfavor();
                            shareLink = params.getSharelink();//分享地址

                            shareImg = params.getShareimg();//分享封面
                            postShareTitle = params.getShareTitle();//分享标题
                            shareText = params.getSharecontent();//分享内容
                            wxParams = params.getWxMiniProgram();//分享小程序参数
                            // fromUrl keeps the reply count as text. ForumReplySuccessEvent adds 1
                            // to it and feeds it to getPageCount to recompute the page total.
                            fromUrl = "" + params.getReplies();
                            totalReplies = params.getTotalReplies();//回复数量
                            totalPages = params.getTotalpages();//总页数
                            canDelete = params.getIs_can_del();//是否可删除
                            // loadedPages keeps the package id and pageCount the package status.
                            // Both are read under these names later: the share-dialog flags use
                            // loadedPages, and the badge block below uses pageCount.
                            loadedPages = params.getPackage_id();//红包id
                            pageCount = params.getPackage_status();//红包被领取状态 0-无红包，1-没领取 2-领完了
                            shareAppLink = params.getDirect();
                            editUrl = params.getAllow_edit_url();
                            authorNick = params.getAuthor();//作者
                            sharePosterUrl = params.getShare_poster_url();//分享海报地址
                            hotPings = params.getIs_hot_pings();
                            hidePoster = params.getIs_hide_poster();//是否隐藏海报
                            hidePosterContent = params.getIs_hide_poster_content();//是否隐藏海报内容
                            // The share icon shows for a post under review (ifcheck 1) or one with
                            // an edit URL in editUrl; the same rule is applied again to
                            // post_share after the deleted-post check.
                            if (params.getIfcheck() == 1) {//是否审核状态
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(editUrl)) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }

                            // Adds this thread to the local read history unless the user has
                            // turned history off (see saveReadHistory).
                            saveReadHistory(params);

                            // A zero reply count makes the badge INVISIBLE, so it keeps its space.
                            // A non-zero count is formatted, for example 12345 becomes "1.2w", and
                            // the badge is repositioned after layout.
                            if (totalReplies == 0) {//回复数量 是否显示
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatCount(String.valueOf(totalReplies)));//回复数量 赋值
                                positionCountViews();
                            }
                            // A zero like count hides the badge with GONE. toggleLike later reads
                            // the count back from this label's text.
                            if (params.getPingnum() == 0) {//点赞数量 是否显示
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount("" + params.getPingnum()));//点赞数 赋值
                                positionCountViews();
                            }

                            LogUtils.e("Client_get_paramsEvent", "totalPages==>" + totalPages);
                            // Only the values 1 and 0 change the icon; any other likeStatus leaves
                            // it as it is.
                            if (likeStatus == 1) {//是否被赞过
                                imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextOf(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.contextOf(SystemPostActivity.this))));//点赞按钮更换图标
                            } else if (likeStatus == 0) {
                                imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }

                            // The arguments are (total, current), so current page 2 of 5 shows
                            // "2/5".
                            setPageText(totalPages, pageNumber);//页码
                            if (favorStatus == 1) {//收藏图标变换
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextOf(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.contextOf(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextOf(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.contextOf(SystemPostActivity.this), R.color.color_666666)));
                            }

                            PreferenceHelper.getInstance().putInt("author_id", userId);//作者id
                            // The dot on the share icon needs a logged-in author viewing their own
                            // non-anonymous post with payment enabled. It also appears only until
                            // the icon is first tapped, which stores
                            // forum_has_show_share_red_point as true.
                            if (UserManager.getInstance().isLogin() && userId == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getOpenPay() == 1 && !PreferenceHelper.getInstance().getBoolean("forum_has_show_share_red_point", false) && commentCount == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }

                            // Badges by package status. Status 0 (no packet) shows the share-help
                            // count only when it is non-zero. Status 2 shows the count if
                            // non-zero, else the empty-packet icon. Status 1 shows the count if
                            // non-zero, else the full-packet icon. Only status 1 can flash
                            // share_tip, for 5 seconds, once per process and only outside review.
                            if (pageCount == 0) {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(formatCount(params.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            } else if (pageCount == 2) {
                                share_tip.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    imvRedPacket.setVisibility(View.GONE);
                                    post_share_num.setText(formatCount(params.getShare_help_num()));
                                } else {
                                    imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                    imvRedPacket.setVisibility(View.VISIBLE);
                                    post_share_num.setVisibility(View.GONE);
                                }
                            } else if (pageCount == 1) {
                                if (!hasShowShareIcon && BaseSettingUtils.getInstance().getInReview() == 0) {
                                    share_tip.setVisibility(View.VISIBLE);
                                    share_tip.setText("分享领红包");

                                    // The hide is posted on handler, which onDestroy clears, so a
                                    // screen closed within the 5 seconds does not touch the tip
                                    // afterwards.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            share_tip.setVisibility(View.GONE);
                                        }
                                    }, 5000);
                                    hasShowShareIcon = true;
                                } else {
                                    share_tip.setVisibility(View.GONE);
                                }

                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    imvRedPacket.setVisibility(View.GONE);
                                    post_share_num.setText(formatCount(params.getShare_help_num()));
                                } else {
                                    imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                    imvRedPacket.setVisibility(View.VISIBLE);
                                    post_share_num.setVisibility(View.GONE);
                                }
                            }

                            // canCollect follows Params.getPackage_open exactly: 1 gives true and
                            // any other value gives false.
                            if (params.getPackage_open() == 1) {
                                canCollect = true;
                            } else {
                                canCollect = false;
                            }

                            // interactionsEnabled requires a post that is not under review and has
                            // an edit URL. showShareDialog uses it to choose the
                            // showShareWithImages overload that takes two extra true flags.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(editUrl)) {
                                interactionsEnabled = true;
                            } else {
                                interactionsEnabled = false;
                            }

                            // The dialog is rebuilt here so its manage, delete, edit, packet and
                            // poster entries match the Params just received.
                            SystemPostActivity.this.initShareDialog();

                            // Outside review, the floating packet frame and reply-task info are
                            // applied. The praise tip shows only when task_reply_info has
                            // ping_open 1, share_tip is not already visible and the tip has not
                            // been shown in this process, so the two tips never stack.
                            if (BaseSettingUtils.getInstance().getInReview() == 0) {//是否处于审查状态
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());//红包悬浮
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyInfo(params.getTask_reply_info());
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }

                                }
                            }

                            try {
                                // A postId that is not numeric makes Integer.valueOf throw. The
                                // catch then skips view counting and the rest of the load
                                // continues.
                                ViewCountManager.getInstance().start(1, Integer.valueOf(postId), forumId);
                            } catch (Exception e) {
                            }

                            // allow_like and allow_reply must each be exactly 1 to show their
                            // buttons. A banned reply disables the write box and shows the
                            // server's ban text.
                            if (params.getAllow_like() == 1) {//点赞按钮是否显示
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }

                            if (params.getAllow_reply() == 1) {//回复按钮是否显示
                                post_comment.setVisibility(View.VISIBLE);
                                // The placeholder is the guide tip from settings when one is set,
                                // otherwise the fixed default text.
                                if (StringUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(BaseSettingUtils.getInstance().getGuideReplyTip());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyBanTip());
                                llWriteComment.setEnabled(false);
                            }
                        }

                        // This check sits outside the deleted-post branch, so it runs for every
                        // non-empty response; for a deleted post, editUrl is whatever the previous
                        // load left.
                        if (params.getIfcheck() == 1) {//是否审核状态
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(editUrl)) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }

                    LogUtils.e("onResponse", "" + entity.getData().getData());
                    // Every response ends with a reposition pass, so the badges follow any change
                    // in their text width.
                    positionCountViews();
                }
            });
        } catch (Exception e) {}
    }





    /**
     * Despite the name, this holds the WebViewHolder that wraps the page's IWebview.
     * getWebviewStrategy fills it on first use, and onDestroy nulls it after destroying the view.
     */
    public WebViewHolder fullScreenVideoHelper;
    /**
     * Reply cursor sent with every request. It comes from the launch intent (the reply_id extra or
     * the replyid query parameter) and is reset to "0" when a page is picked from the popup.
     * post_comment's click also checks it against "0".
     */
    public String lastReplyId = "0";
    public JumpPageDialog jumpToPageDialog;
    public View customView;
    public int scrollOffset;
    public int viewportHeight;
    public PhotoDialog fileChooseDialog;
    /**
     * Chooses how toggleLike reports back to the page: true calls the callback name passed in,
     * false calls client_ping_thread. ToggleLikeEvent and a toolbar double tap set it true, and a
     * single toolbar tap sets it false.
     */
    public boolean useLikeCallback;
    public String replyDraft = "";
    public boolean showBottomBar = true;
    public boolean loadingMore = false;
    /**
     * Current 1-based page. It is sent with each request and shown as the left side of the page
     * label.
     */
    public int pageNumber = 1;
    public boolean pageLoaded = false;
    /**
     * lastToolbarClickTime is the time of the previous single toolbar tap, or 0 right after a
     * double tap. lastLoadTime is simply the time of the current tap.
     */
    public long lastToolbarClickTime = 0L;
    public long lastLoadTime = 0L;
    public int replyPosition = 0;
    public boolean hasLoadedOnce = false;

    public static boolean hasLoadedOnce(SystemPostActivity activity) {
        return activity.hasLoadedOnce;
    }

    public static boolean callShouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideUrl(request);
    }

    public static Context contextForShow(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, String url) {
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public static Context contextForDropUp(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static IX5WebChromeClient.CustomViewCallback getX5CustomViewCallback(SystemPostActivity activity) {
        return activity.x5CustomViewCallback;
    }

    public static void callEnsureSettingsThenLoad(SystemPostActivity activity) {
        activity.ensureSettingsThenLoad();
    }

    public static Context contextForDialog(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Handles the system client's request overload and returns true when the activity takes the
     * URL itself. The checks run in order: tel: opens the dialer, the app's own scheme goes to
     * UrlRouter, and other non-http schemes go to any activity that resolves a VIEW intent.
     */
    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
        LogUtils.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // links with the app's own scheme are routed inside the app
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
            return true;
        }
        // startsWith("http") already matches https URLs, so this branch covers only schemes other
        // than the two web ones.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception ignored) {
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ensureSettingsThenLoad();
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static void setEditUrl(SystemPostActivity activity, String value) {
        activity.editUrl = value;
    }

    public static void callShowProgress(SystemPostActivity activity, String message) {
        activity.showProgress(message);
    }

    public static Context contextForShare(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Restores the defaults for a fresh view: seeMaster 0, pageLimit 2, order 0, page 1 and a
     * single total page. lastReplyId is left as it is, so a cursor from the launch intent
     * survives.
     */
    private void resetPagination() {
        seeMaster = 0;
        pageLimit = 2;
        replyOrder = 0;
        pageNumber = 1;
        totalPages = 1;
    }

    public static void setAuthorNick(SystemPostActivity activity, String value) {
        activity.authorNick = value;
    }

    /**
     * Calls onClick, which reacts only to the rl_finish id and treats it as back.
     */
    public static void callHandleClickedView(SystemPostActivity activity, View view) {
        activity.onClick(view);
    }

    public static Context contextForPoster(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * authorId is kept as text, so an int such as 42 is stored as "42".
     */
    public static void setAuthorId(SystemPostActivity activity, int value) {
        activity.authorId = String.valueOf(value);
    }

    /**
     * Returns only the host part of the URL, or an empty string when java.net.URL rejects it.
     */
    public static String callProcessUrl(SystemPostActivity activity, String url) {
        return activity.extractHost(url);
    }

    public static Context contextForCollect(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLikeTotal(SystemPostActivity activity, int value) {
        activity.likeTotal = value;
    }

    public static IWebview getWebviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    /**
     * Returns mContext, like each of the contextFor… helpers; they differ only in name.
     */
    public static Context contextForReply(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setReplyPosition(SystemPostActivity activity, int value) {
        activity.replyPosition = value;
    }

    public static String callGetPageUrl(SystemPostActivity activity) {
        return activity.pageUrl;
    }

    public static Context contextForToast(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPageLoaded(SystemPostActivity activity, boolean value) {
        activity.pageLoaded = value;
    }

    public static void callOnReplyClick(SystemPostActivity activity) {
        activity.onReplyClick();
    }

    public static Context contextForAnimator(SystemPostActivity activity) {
        return activity.mContext;
    }

    /** No web view type is given to the builder (as on the other web screens). */
    private int getDefaultVersion() {
        return -1;
    }

    /**
     * Every web view access goes through the holder, so the first call creates the view and later
     * calls return the same one. After onDestroy clears the holder, a call would build a fresh
     * view.
     */
    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * The engine is chosen on first use from isUseX5Core; changing the setting later does not swap
     * an existing view. Both CustomWebviewX5 and CustomWebview are used as IWebview.
     */
    private WebViewHolder getWebviewStrategy() {
        WebViewHolder holder = fullScreenVideoHelper;
        if (holder == null || holder.getWebview() == null) {
            // X5 or system webview, depending on the base settings
            IWebview webview = BaseSettingUtils.getInstance().isUseX5Core() ? new CustomWebviewX5(this) : new CustomWebview(this);
            fullScreenVideoHelper = new WebViewHolder(webview);
        }
        return fullScreenVideoHelper;
    }

    public static void setShareAppLink(SystemPostActivity activity, String value) {
        activity.shareAppLink = value;
    }

    public static void callHideKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context contextForDrawable(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * With no focused view, the token of the jump dialog's page input is used instead. This needs
     * jumpToPageDialog, which initView creates before any listener can call this.
     */
    private void hideKeyboard() {//关闭键盘事件
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        // isActive only means the input method is in use. With no focused view, the jump dialog's
        // page input supplies the window token instead.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), inputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(jumpToPageDialog.getPageInput().getWindowToken(), inputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void setForumId(SystemPostActivity activity, int value) {
        activity.forumId = value;
    }

    public static void callRefreshPage(SystemPostActivity activity) {
        activity.ensureSettingsThenLoad();
    }

    public static Context contextForTint(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Created lazily by openFileChooser and openFileChooserX5, so the PhotoDialog exists only
     * after the page first asks for a file.
     */
    private void initFileChooseDialog() {
        fileChooseDialog = new PhotoDialog(mContext);
    }

    /**
     * Wires the reply box, the like button and the jump dialog's buttons. initView calls it after
     * creating jumpToPageDialog, because the dialog's buttons are bound here.
     */
    private void initListener() {
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClick();
            }
        });


        // The LikeController is created here, and requestPostData and toggleLike call setLikeType
        // on it. initView runs in init before the web view (and therefore the first load) is set
        // up, so the controller exists when load results arrive.
        likeHelper = new LikeController();
        likeHelper.attachTo(rl_forum_detail_like, new LikeController.ClickListener2() {
            @Override
            public void onClick() {
                // Any tap on like first clears isFullScreen, the flag the scroll listener sets
                // when the page is at the top.
                setFullScreen(SystemPostActivity.this, false);
                if (!UserManager.getInstance().isLogin()) {
                    {
                        // Logged-out taps open the login screen, with a one-second guard against
                        // repeated taps.
                        if (isFastDoubleClick()) return;
                        Intent intent = new Intent(SystemPostActivity.contextOf(SystemPostActivity.this), LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (forumId == 0) {
                        Toast.makeText(SystemPostActivity.contextForToast(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //已登录继续操作
                    if (likeStatus == 0) {//0未点赞,1点赞
                        likeHelper.setLikeType(2);
                    }else {
                        likeHelper.setLikeType(3);
                    }
                    // The server call starts only when the press animation ends. The icon is
                    // switched first, and if the server refuses, toggleLike's onOtherRet puts it
                    // back from the unchanged likeStatus.
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(contextForAnimator(SystemPostActivity.this), R.animator.btn_like_click);
                    set.setTarget(imageView);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                            super.onAnimationStart(animation);

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            try {
                                if (SystemPostActivity.this.likeStatus == 0) {
                                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(contextForDrawable(SystemPostActivity.this), R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(contextForTint(SystemPostActivity.this))));
                                } else {
                                    // imvLike and imageView are the same view, since both come
                                    // from R.id.imv_like.
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                toggleLike(null);
                            } catch (Exception ignored) {

                            }
                        }
                    });
                }
            }
        });
        jumpToPageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input must be a whole number from 1 to totalPages. Text that does not parse
                // leaves page at 0 and fails the range check, so "abc" and "0" both get the "enter
                // a valid page" toast, while "3" with 7 pages loads page 3.
                String text = SystemPostActivity.jumpPageDialogOf(SystemPostActivity.this).getPageInput().getText().toString();
                if (StringUtils.isEmpty(text.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int page = 0;
                try {
                    page = Integer.valueOf(text);
                } catch (NumberFormatException ignored) {

                }
                if (page < 1 || page > totalPages) {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    return;
                }

                pageNumber = page;
                // The keyboard is hidden before dismissing, while the dialog's input can still
                // supply a window token.
                callHideKeyboard(SystemPostActivity.this);
                jumpToPageDialog.dismiss();
                ensureSettingsThenLoad();
            }
        });
        jumpToPageDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                jumpToPageDialog.dismiss();
            }
        });

    }

    /**
     * Creates the popup and dialogs the listeners need, then wires every listener and sizes the
     * bottom buttons. init calls it only when a tid is present and before the web view is built.
     */
    private void initView() {
       setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The same view as the bound imvLike field; the like code uses both names interchangeably.
        imageView = (ImageView) findViewById(R.id.imv_like);
        pageSelectPopup = new ForumPagePopup(mContext);
        jumpToPageDialog = new JumpPageDialog(mContext);

        // In dark mode the comment icon is tinted white.
        if (ThemeUtils.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // 设置刷新动画颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Pull-to-refresh saves the scroll offset before reloading page 1, so the stored position
        // reflects where the reader was.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                saveScrollState();
                pageNumber = 1;
                ensureSettingsThenLoad();
            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the total and current page and is anchored below the toolbar.
                SystemPostActivity.pagePopupOf(SystemPostActivity.this).showAt(totalPages, pageNumber, toolbar);

            }
        });

        // Picking a page from the popup sets the page to load and clears lastReplyId to "0" before
        // reloading, so the reply cursor does not carry over from the previous page.
        pageSelectPopup.setListener(new ForumPagePopup.PageSelectListener() {
            @Override
            public void onPageSelected(int pageNumber) {
                SystemPostActivity.this.pageNumber = pageNumber;
                lastReplyId = "0";

                ensureSettingsThenLoad();
            }

            @Override
            public void onDismiss() {
                cover.startAnimation(pageSelectPopup.createFadeOut(SystemPostActivity.contextOf(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.contextOf(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onBeforeShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(pageSelectPopup.createFadeIn(contextForShow(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(contextForDropUp(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // collectThread gets the tid parsed from postId and the target state: 0 (remove) when
        // favorStatus is 1, otherwise 1 (add). showProgress opens the dialog that collectThread's
        // onAfter dismisses.
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemPostActivity.this.favorStatus == 1) {
                    showProgress("正在取消收藏...");
                    collectThread(Integer.parseInt(postId), 0);
                } else {
                    showProgress("正在收藏...");
                    collectThread(Integer.parseInt(postId), 1);
                }
            }
        });
        // Registers this instance's onEvent handlers with the app bus, and onDestroy unregisters
        // them. Screens launched without a tid never reach this line, so they receive no events.
        MyApplication.getBus().register(this);

        // The first tap also stores forum_has_show_share_red_point, which keeps the share dot
        // hidden on every later load.
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                PreferenceHelper.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
        bindClickListeners();
        initListener();
        // a double tap on the toolbar scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only after the first page load has cleared isFirstLoad. Two taps
                // within 200 ms scroll to the top and reset the timer: taps at 1000 and 1150 ms
                // scroll, while taps at 1000 and 1300 ms only restart the timing from 1300.
                if (!SystemPostActivity.this.isFirstLoad) {
                    if (lastToolbarClickTime > 0) {
                        lastLoadTime = System.currentTimeMillis();
                        if (lastLoadTime - lastToolbarClickTime < 200) {
                            SystemPostActivity.this.getWebviewOf(SystemPostActivity.this).getIView().scrollTo(0, 0);
                            lastToolbarClickTime = 0;
                            useLikeCallback = true;
                        } else {
                            lastToolbarClickTime = System.currentTimeMillis();
                            useLikeCallback = false;
                        }
                    } else {
                        lastToolbarClickTime = System.currentTimeMillis();
                        useLikeCallback = false;
                    }
                }
            }
        });

        // Debug menu entry that flips collectInProgress, which switches onShare between the fixed
        // address and the normal poster address; the returned label names the new mode.
        addDebugFunction(new DevToolTask("海报固定地址") {
            @Override
            public String call() throws Exception {
                collectInProgress = !collectInProgress;
                return collectInProgress ? "固定地址" : "正常地址";
            }
        });
        // Runs once the bottom buttons exist, so their layout params can be set before the first
        // layout.
        adjustButtonWidths();


    }

    public FrameLayout webviewContainer;



    public String tid;


    public int collectState;
    public String collectFlag = "0";
    public boolean isLoaded = false;


    public boolean firstLoad = true;

    public String currentUrl = "";

    public String extraInfo = "";


    public View headerView;


    public boolean showShare = true;

    public int loadCount = 0;
    public String pendingUrl;

    /**
     * Attaches the web view to webContainer, syncs cookies for the site domain and builds the user
     * agent as the engine's default plus AppConstants.userAgent. It then registers the same
     * interfaces and callbacks on whichever engine is active and starts the first load. The
     * base-settings observer registered in init calls it.
     */
    private void initWebview() {
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        getIWebview().setAcceptThirdPartyCookies(true);
        // The leading dot in the domain lets the synced cookies cover subdomains of site_domain as
        // well.
        SystemCookieUtil.syncBBSCookie(this, "." + ResUtils.getString(R.string.site_domain));
        String UA = getIWebview().getUserAgentString() + "; " + AppConstants.userAgent;
        // wapInterface must exist before the builder, because it is registered below as QFNewPost;
        // requestPostData later updates it.
        wapInterface = new WapAppInterface(this, getIWebview(), url);

        if (WebViewSelector.isX5Enabled(getIWebview())) {
            WebViewUtils.initX5WebView(getIWebview().getX5WebView());
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                // These video options are passed through invokeMiscMethod only when the X5
                // extension is available; without it, the defaults stay.
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            IWebview webview = getIWebview();
            WebviewBuilder builder = new WebviewBuilder();
            builder.debugMode = AppGlobals.isDebug();
            builder.userAgent = UA;
            builder.fontScale = FontScaleUtils.getFontScale();
            builder.webTag = url;
            builder.webviewType = getDefaultVersion();
            builder.javaScriptEnabled = true;
            builder.domStorageEnabled = true;
            builder.x5Enabled = X5WebViewInit.isEnabled();

            // QFNew and QFH5 each get their own WebAppInterface built from the same arguments,
            // with a 50 dp value converted to pixels.
            webview.setWebviewBuilderWithBuild(
                    builder.addJsInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFNew")
                            .addJsInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFH5")
                            .addJsInterface(wapInterface, "QFNewPost")
                            .setScrollListener(new ScrollChangedListener() {
                                @Override
                                public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                                    // At the top of the page (offset 0 or 1 px) isFullScreen is
                                    // set true, and any lower offset sets it false. Each scroll
                                    // also lets RedPacketTaskManager start its progress circle if
                                    // it needs to.
                                    if (top <= 1) {
                                        SystemPostActivity.setFullScreen(SystemPostActivity.this, true);
                                    } else {
                                        SystemPostActivity.setFullScreen(SystemPostActivity.this, false);
                                    }
                                    RedPacketTaskManager.getInstance().startCircleIfNeeded();
                                }
                            })
                            .setX5FileChooser(new X5FileChooserListener() {
                                @Override
                                public boolean onShowFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri[]> uploadFile2,
                                                    com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams2) {
                                    return SystemPostActivity.showX5FileChooser(SystemPostActivity.this, uploadFile2, fileChooserParams2);
                                }
                            })
                            .setX5ViewClient(new X5ViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                                    return SystemPostActivity.this.afterShouldOverrideUrlLoading(url);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
                                    return SystemPostActivity.this.shouldOverrideUrl(request);
                                }
                            })
                            .setX5ChromeClient(new X5ChromeClient() {
                                // X5 full-screen video swaps fl_all for frame_full_video directly,
                                // without the padding and system-UI changes that
                                // enterFullscreenVideo applies for the system view.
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
                                        SystemPostActivity.this.x5CustomViewCallback.onCustomViewHidden();
                                        SystemPostActivity.this.x5CustomViewCallback = null;
                                    }
                                    fl_all.setVisibility(View.VISIBLE);
                                    frameFullVideoContent.removeAllViews();
                                    frame_full_video.setVisibility(View.GONE);
                                }

                                // Page alerts become a dialog that cannot be cancelled; both
                                // buttons settle the JsResult, so the page's script resumes either
                                // way.
                                @Override
                                public void onJsAlert(String url, String message, final com.tencent.smtt.export.external.interfaces.JsResult result) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.contextOf(SystemPostActivity.this))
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

                                // The share icon is disabled while a page loads, and onPageLoaded
                                // enables it again.
                                @Override
                                public void onPageStarted(String url, Bitmap favicon) {
                                    super.onPageStarted(url, favicon);
                                    try {
                                        SystemPostActivity.setPageLoaded(SystemPostActivity.this, false);
                                        if (null != icon_share)
                                            icon_share.setEnabled(false);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onPageFinished(String url) {
                                    super.onPageFinished(url);
                                    SystemPostActivity.this.onPageLoaded();
                                }

                                // Both buttons call cancel on the handler, so the load is not
                                // continued from either choice; the dialog only reports the
                                // certificate failure.
                                @Override
                                public void onReceivedSslError(com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
                                    AlertDialog.Builder sslBuilder = new AlertDialog.Builder(SystemPostActivity.contextOf(SystemPostActivity.this));
                                    sslBuilder.setMessage("SSL证书验证失败");
                                    sslBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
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
                                    SystemPostActivity.this.updateProgress(newProgress);
                                }

                                @Override
                                public void onReceivedTitle(String title) {
                                    super.onReceivedTitle(title);
                                }

                                @Override
                                public void onPermissionRequest(PermissionRequest request) {
                                    WebViewHelper.handlePermissionRequest(SystemPostActivity.contextOf(SystemPostActivity.this), new X5PermissionRequest(request));
                                }
                            })
                            .setX5Interceptor(new X5ResourceInterceptor() {
                                // Interception runs off the main thread, so the cookie sync for
                                // each requested URL is posted to the UI thread. The response
                                // returned is whatever OfflineH5Manager gives for the request.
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

                                // The string overload returns null, which lets the web view fetch
                                // the resource normally.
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
            // Downloads go to an external app through a VIEW intent when one resolves; otherwise
            // the download is dropped.
            getIWebview().getX5WebView().setDownloadListener(new com.tencent.smtt.sdk.DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Logger.debug("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    String downloadUrl = "" + url;
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        } else {
            // The system-view branch mirrors the X5 one, except that the request overload of the
            // view client goes to afterShouldOverrideUrlLoading(request), and custom views go
            // through enterFullscreenVideo and exitFullScreen.
            WebViewUtils.initWebView(getIWebview().getWebView());
            IWebview webview = getIWebview();
            WebviewBuilder builder = new WebviewBuilder();
            builder.debugMode = AppGlobals.isDebug();
            builder.userAgent = UA;
            builder.fontScale = FontScaleUtils.getFontScale();
            builder.webTag = url;
            builder.webviewType = getDefaultVersion();
            builder.javaScriptEnabled = true;
            builder.domStorageEnabled = true;
            builder.x5Enabled = X5WebViewInit.isEnabled();

            webview.setWebviewBuilderWithBuild(
                    builder.addJsInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFNew")
                            .addJsInterface(new WebAppInterface(this, getIWebview(), false, title, 0, DensityUtils.dp2px(mContext, 50.0f)), "QFH5")
                            .addJsInterface(wapInterface, "QFNewPost")
                            .setScrollListener(new ScrollChangedListener() {
                                @Override
                                public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                                    if (top <= 1) {
                                        SystemPostActivity.setFullScreen(SystemPostActivity.this, true);
                                    } else {
                                        SystemPostActivity.setFullScreen(SystemPostActivity.this, false);
                                    }
                                    RedPacketTaskManager.getInstance().startCircleIfNeeded();
                                }
                            })
                            .setFileChooser(new SystemFileChooserListener() {
                                @Override
                                public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> uploadFile2,
                                                    android.webkit.WebChromeClient.FileChooserParams fileChooserParams2) {
                                    return SystemPostActivity.showFileChooser(SystemPostActivity.this, uploadFile2, fileChooserParams2);
                                }
                            })
                            .setViewClient(new SystemViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    return SystemPostActivity.this.afterShouldOverrideUrlLoading(url);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                                    return SystemPostActivity.this.afterShouldOverrideUrlLoading(request);
                                }
                            })
                            .setChromeClient(new SystemChromeClient() {
                                @Override
                                public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
                                    super.onShowCustomView(view, callback);
                                    LogUtils.e("Debug", "onShowCustomView");
                                    SystemPostActivity.setCustomViewCallbackOf(SystemPostActivity.this, callback);
                                    SystemPostActivity.this.enterFullscreenVideo(view);
                                }

                                @Override
                                public void onHideCustomView() {
                                    super.onHideCustomView();
                                    LogUtils.e("Debug", "onHideCustomView");
                                    SystemPostActivity.this.exitFullScreen();
                                }

                                @Override
                                public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.contextOf(SystemPostActivity.this))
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
                                public void onPageStarted(String url, Bitmap favicon) {
                                    super.onPageStarted(url, favicon);
                                    try {
                                        SystemPostActivity.setPageLoaded(SystemPostActivity.this, false);
                                        if (null != icon_share)
                                            icon_share.setEnabled(false);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onPageFinished(String url) {
                                    super.onPageFinished(url);
                                    SystemPostActivity.this.onPageLoaded();
                                }

                                @Override
                                public void onReceivedSslError(android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                                    AlertDialog.Builder sslBuilder = new AlertDialog.Builder(SystemPostActivity.contextOf(SystemPostActivity.this));
                                    sslBuilder.setMessage("SSL证书验证失败");
                                    sslBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            handler.cancel();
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
                                    SystemPostActivity.this.updateProgress(newProgress);
                                }

                                @Override
                                public void onPermissionRequest(android.webkit.PermissionRequest request) {
                                    WebViewHelper.handlePermissionRequest(SystemPostActivity.contextOf(SystemPostActivity.this), new SystemPermissionRequest(request));
                                }
                            })
                            .setResourceInterceptor(new SystemResourceInterceptor() {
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
                    Logger.debug("download url--->" + url + " userAgent--->" + userAgent + " contentDisposition-->" + contentDisposition
                            + " mimetype-->" + mimetype + " contentLength-->" + contentLength);
                    String downloadUrl = "" + url;
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        // A long press on an image, plain or inside a link, opens webImageDialog with the thread
        // title and getDisplayName for sharing. Returning false keeps the engine's own long-press
        // handling.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (WebViewSelector.isX5Enabled(getWebviewOf(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult2X5 = getWebviewOf(SystemPostActivity.this).getHitTestResult2X5();
                    Logger.debug("长按事件触发,type=====>" + hitTestResult2X5.getType() + "extra=====>" + hitTestResult2X5.getExtra());
                    if (hitTestResult2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult2X5.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        webImageDialog.setShareInfo("" + title, "" + getDisplayName(), 0);
                        webImageDialog.showImage(hitTestResult2X5.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult2 = getWebviewOf(SystemPostActivity.this).getHitTestResult2();
                    Logger.debug("长按事件触发,type=====>" + hitTestResult2.getType() + "extra=====>" + hitTestResult2.getExtra());
                    if (hitTestResult2.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            hitTestResult2.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        webImageDialog.setShareInfo("" + title, "" + getDisplayName(), 0);
                        webImageDialog.showImage(hitTestResult2.getExtra());
                    }
                }

                return false;
            }
        });
        // The drawing cache is read by showShareDialog and QfH5_OpenShareEvent as the page
        // snapshot for sharing.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        // First load, through the settings gate like every later reload.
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


    public JsReplyView jsReplyView;

    public IX5WebChromeClient.CustomViewCallback customViewCallback2;





    public ImageLongClickDialog webImageDialog;


    /**
     * Set by LoginEvent and consumed by the next onResume, which resumes PlayMedia3Util and clears
     * the flag.
     */
    public boolean fullscreen;

    public boolean hasMoreData = false;
    public boolean canLoadMore = true;
    public boolean replySent = false;
    public boolean scrollRestored = false;
    public boolean destroyed = false;
    public int totalPage = 0;
    public int scrollTop = 0;
    public int lastReplyFloor;

    /**
     * Root-layout state saved by enterFullscreenVideo and restored by exitFullScreen.
     */
    public boolean savedFitsSystemWindows;
    public int savedPaddingTop;


    /**
     * Moves the system web view's custom view into frame_full_video and hides fl_all. The view
     * stays GONE until FullVideoSizeEvent reports its size, which lets that handler choose the
     * orientation before the video appears.
     */
    public final void enterFullscreenVideo(View view) {
        // Only on models where isSpecialModel is true does a separate back arrow appear, and it
        // leaves full screen when tapped.
        if (WebViewHelper.isSpecialModel()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitFullScreen();
                }
            });
        }


        fullscreenView = view;
        view.setVisibility(View.GONE);

        // 保存根布局原始状态
        savedFitsSystemWindows = rel_root.getFitsSystemWindows();
        // The top padding is stored in savedPaddingTop. This value must be read before the padding is
        // zeroed below, or it is lost.
        savedPaddingTop = rel_root.getPaddingTop();

        // The root stops fitting system windows and loses its padding, so the video can cover the
        // status bar area; exitFullScreen restores both.
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);



        // The flags hide the status and navigation bars and lay the view out as if they were
        // absent.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        frameFullVideoContent.removeAllViews();

        frameFullVideoContent.addView(view);

        frame_full_video.setVisibility(View.VISIBLE);

        fl_all.setVisibility(View.GONE);

        // The window flags repeat the full-screen request at window level; exitFullScreen swaps
        // them back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Always returns true, which tells the web view the chooser is handled; PhotoDialog then
     * receives the callback and must deliver a result to it.
     */
    public final boolean openFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>","执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.prepareFileChooser(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    /**
     * X5 variant that passes the X5 callback types to PhotoDialog's legacy entry point.
     */
    public final boolean openFileChooserX5(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>","执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.prepareLegacyFileChooser(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    /** 按每页 10 条计算页数，至少 1 页 */
    public final int getPageCount(int count) {
        if (count == 0) {
            return 1;
        }
        return count / 10 + (count % 10 <= 0 ? 0 : 1);
    }

    public final void jumpToReward() {
        // Calls the page's client_reward_jump function directly through loadUrl.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
 

    /**
     * Example for the formula: a 1080 px wide screen at density 3 (43 dp = 129 px) gives (1080 −
     * 129) × 0.41551247 / 3 ≈ 131.7, so reply, like and share are each set to 131 px wide.
     */
    public final void adjustButtonWidths() {

        // 取 (屏幕宽度 - 43dp) 的 41.55%，再平均分成三份
         float itemWidth = (DensityUtils.getScreenWidth(this)-DensityUtils.dp2px(mContext,43)) * 0.41551247f / 3;

        // 设置每个按钮的宽度
        ViewGroup.LayoutParams paramsReply = post_comment.getLayoutParams();
        paramsReply.width = (int) itemWidth;
        post_comment.setLayoutParams(paramsReply);
        ViewGroup.LayoutParams paramsLike = rl_forum_detail_like.getLayoutParams();
        paramsLike.width = (int) itemWidth;
        rl_forum_detail_like.setLayoutParams(paramsLike);
        ViewGroup.LayoutParams paramsShare = post_share.getLayoutParams();
        paramsShare.width = (int) itemWidth;
        post_share.setLayoutParams(paramsShare);
    }
    /**
     * Gate for reloads. If the third-app token or the wap token is empty, or SystemCookieUtil
     * reports no allowed domains, it waits for base settings through an observer and loads only on
     * a successful delivery. A failed delivery shows failed code 9999, whose tap runs this gate
     * again. Otherwise it loads at once.
     */
    public final void ensureSettingsThenLoad() {
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getThirdAppToken())
                || TextUtils.isEmpty(BaseSettingUtils.getInstance().getWapToken())
                || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean b) {
                    if (b) {
                        try {
                            requestPostData();
                        } catch (Exception ignored) {
                        }
                    } else if (getLoadingView(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).hideLoading();
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).showFailed(9999);
                        SystemPostActivity.getLoadingView(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ensureSettingsThenLoad();
                            }
                        });
                    }
                }
            });
        } else {
            requestPostData();
        }
    }

    /**
     * Keeps the dialog in progressDialog so collectThread and the follow handler can dismiss it
     * later; each call replaces the reference with a new dialog.
     */
    public final void showProgress(String message) {
        if (ProgressDialogFactory.needsCompatDialog()) {
            progressDialog = ProgressDialog.show(mContext, null, message);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    /**
     * Counts of 10000 and above become tens of thousands with one decimal and a "w" suffix: 12345
     * → "1.2w", 10000 → "1.0w". Smaller counts print as they are, and text that does not parse is
     * returned unchanged. String.format uses the default locale, so the decimal mark follows it.
     */
    public final String formatCount(String num) {
        try {
            int count = Integer.parseInt(num);
            if (count >= 10000)
                return String.format("%.1f", count / 10000f) + "w";
            return count + "";
        } catch (Exception e) {
            return num;
        }
    }

    public final String extractHost(String url) {
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    /**
     * Reads the scroll offset stored for this tid by saveScrollState, or 0 when none is stored.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity savedState =  DataStore.findForumViewStateByTid(Integer.parseInt(postId));
        return savedState == null ? 0 : savedState.getScrollY();
    }
    /**
     * Reply title suffix for the author: with a nick such as "abc" it reads 楼主(abc), and without
     * one it is just 楼主.
     */
    public final String getAuthorLabel() {
        return !TextUtils.isEmpty(authorNick) ? "楼主(" + authorNick + ")" : "楼主";
    }

    /**
     * The share title set by the page or the server wins; the thread title is the fallback.
     */
    public final String getDisplayName() {
        return TextUtils.isEmpty(postShareTitle) ? threadTitle : postShareTitle;
    }

    /**
     * Checks run in order: double-tap guard, login, loaded (forumId), phone binding, then the
     * face-auth limit. Only if all pass does the reply view open to the author, with reply number
     * "0", the author's uid and floor 1.
     */
    public final void onReplyClick() {
        if (isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            isFirstLoad = false;
            if(!BindPhoneUtils.checkBindPhone(mContext, 3)){
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            showReplyView("0", "回复 ", getAuthorLabel(), userId + "", null, 1, null);

        } else {
            startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
        }
    }

    /** 绑定点击监听器 */
    public final void bindClickListeners() {

        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retweet share goes straight to PostShareDialog when the setting is 1;
                // otherwise the full share dialog opens.
                if(BaseSettingUtils.getInstance().getEnableRetweetShare() == 1){
                   shareToPlatform();
                }else{
                    showShareDialog();
                }

            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When tid is empty or lastReplyId is "0", the page scrolls to its replies through
                // client_view_reply. Otherwise a new screen for this post is opened with toComment
                // set.
                if(TextUtils.isEmpty(getTid(SystemPostActivity.this)) || lastReplyId.equals("0")) {
                    if (webContainer != null) {
                        isDirty = true;
                        hasMoreData = true;
                        getWebviewOf(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }else{
                    if (webContainer != null){
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", postId + "");
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }


            }
        });
    }

    /**
     * Inserts or updates the scroll offset for this tid: a new row when none exists, otherwise an
     * update of the found entity. It reads the live web view, so callers save before reloading or
     * destroying it.
     */
    public final void saveScrollState() {
        ForumViewStateEntity savedState =  DataStore.findForumViewStateByTid(Integer.parseInt(postId));
        if (savedState == null) {
            DataStore.saveForumViewState(Integer.parseInt(postId),getIWebview().getScrollY2(), 1);
        } else {
            savedState.setScrollY(getIWebview().getScrollY2());
            // 更新数据
            DaoSessionManager.getSession().update(savedState);
        }

    }


    /**
     * Toggles the collect state of thread id. favorStatus holds that state locally: 0 means not
     * collected and 1 means collected. It is flipped only after the server reports success.
     */
    public final void collectThread(final int id, int type) {
        // Type 1 asks the server to add the thread and type 0 to remove it; callers choose the
        // type from favorStatus.
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(id, type)
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> baseEntity, int i) {

                    }

                    @Override
                    public void onAfter() {
                        // The progress dialog closes in onAfter, so it goes away whatever the
                        // outcome, unless the activity is already finishing.
                        if (!isFinishing() && progressDialog != null)
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<CollectResponse> baseEntity) {
                        // The icon, the toast and the media-provider report all follow the state
                        // that favorStatus held before this flip.
                        if (favorStatus == 0) {
                            favorStatus = 1;
                            imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                            // When collected: the theme-tinted icon, a CollectToastUtil toast
                            // built from the server's favourite data, and a collect report with
                            // true. Removal mirrors it with the grey icon, a plain toast and
                            // false.
                            CollectToastUtil.INSTANCE.show(baseEntity.getData().getFavorite(), id, 2);
                            PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(StringUtil.appendUid(new StringBuilder(), ""), id + "", threadTitle, "4", true);
                        } else {
                            favorStatus = 0;
                            imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666))
                            );
                            Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(StringUtil.appendUid(new StringBuilder(), ""), id + "", threadTitle, "4", false);
                        }
                    }
                });
    }
    public int pageNum;
    public boolean isFullscreenPending;


    /**
     * 帖子详情，由wap页展示
     */

    public boolean followRequesting = false;
    public String emptyHint = "";













    //点赞或取消点赞，成功后通知网页
    public final void toggleLike(final String jsCallback) {
        if (followRequesting) {
            return;
        }
        int type;
        if (likeStatus == 1) {
            type = 0;
        } else {
            type = 1;
        }
        followRequesting = true;
        final int likeType = type;
        ApiClient.getInstance().create(ForumService.class)
                .requestPingForum(type, userId + "", postId + "", threadTitle, 3)
                .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                String s1 = StringUtil.appendUid(new StringBuilder(), "");
                String s2 = "" + UserManager.getInstance().getUserName();
                String s3 = "" + UserManager.getInstance().getAvatar();
                PaiPostLikeEvent event = new PaiPostLikeEvent();
                event.setFid(postId);
                // likeStatus is read before the flip below, so true here means the post has just
                // been liked.
                event.setLike(likeStatus == 0);
                MyApplication.getBus().post(event);
                if (likeStatus == 0) {
                    // The count is read back from the badge text. Liking adds 1, with an empty
                    // label counting as 0; unliking subtracts 1 and hides the label at 0 or below.
                    // Example: 9 shown and a like gives 10.
                    int count = (StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0
                            : Integer.parseInt(post_zan_num.getText().toString())) + 1;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(formatCount(String.valueOf(count)));
                } else {
                    int count = Integer.parseInt(post_zan_num.getText().toString()) - 1;
                    if (count <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(formatCount(String.valueOf(count)));
                    }
                }
                positionCountViews();
                // The useLikeCallback branch calls the page's own callback; the other path calls the
                // fixed client_ping_thread function.
                if (useLikeCallback) {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextOf(SystemPostActivity.this),
                            R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.contextOf(SystemPostActivity.this))));
                    WebJsBridge.evaluateJs(getWebviewOf(SystemPostActivity.this),
                            "" + jsCallback + "(" + s1 + "," + toJsString(s2) + "," + toJsString(s3) + ");");
                } else {
                    getWebviewOf(SystemPostActivity.this)
                            .loadUrl("javascript:client_ping_thread(" + s1 + "," + toJsString(s2) + "," + toJsString(s3) + ")");
                }
                // The local state flips only after the server has confirmed the change; failures
                // leave likeStatus as it was.
                if (likeStatus == 0) {
                    likeStatus = 1;
                } else {
                    likeStatus = 0;
                }
                likeHelper.setLikeType(likeStatus);
                // likeType was fixed when the request was sent: 1 logs action 1 (like), and any
                // other value logs action 2.
                if (likeType == 1) {
                    IPrineVoProvider provider = PrineVoHolder.getProviderOrDefault();
                    provider.thumbsUpLogV2(s1, postId, threadTitle, 1, "4");
                } else {
                    IPrineVoProvider provider = PrineVoHolder.getProviderOrDefault();
                    provider.thumbsUpLogV2(s1, postId, threadTitle, 2, "4");
                }
                // Only a like whose reply carries task_info refreshes the reply-task packet and
                // may open the red-packet dialog.
                if (likeType == 1 && entity.getData() != null && entity.getData().task_info != null) {
                    postBottomRedPacket.getReplyPackageTaskInfo();
                    OpenRedPacketDialog.showIfTaskFinished(entity.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable e, int code) {
                // On failure the button style returns to the unchanged likeStatus and the guard is
                // released so the user can try again.
                SystemPostActivity.this.likeHelper.setLikeType(likeStatus);
                followRequesting = false;
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int ret) {
                // The server refused, so the icon switched during the animation is put back to
                // match likeStatus.
                SystemPostActivity.this.likeHelper.setLikeType(likeStatus);
                if (likeStatus == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.contextOf(SystemPostActivity.this),
                            R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.contextOf(SystemPostActivity.this))));
                }
            }

            @Override
            public void onAfter() {
                followRequesting = false;
            }
        });
    }

    private static String toJsString(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('"').toString();
    }

    public final void handleBitmap(Bitmap bitmap) {
    }

    /**
     * Each badge waits for its next layout pass, and the listener removes itself after one run.
     * The badge is then placed at its icon's right edge minus width/2.2 and raised by a quarter of
     * its height, using integer division. Example: icon right edge 200 px, badge 44 px wide and 30
     * px tall gives x = 180 and a 7 px lift.
     */
    public final void positionCountViews() {

        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2F);
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);

            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2F);
                Logger.d("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);

            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2F);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });
    }


    /**
     * type is the page total and num the current page, so the label reads num/type.
     */
    public final void setPageText(final int type, final int num) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(num + "/" + type);
        tvPage.setVisibility(View.VISIBLE);
    }




    public final void setRefreshEnabled(boolean b) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(b);
        }
    }

    /**
     * First asks the server whether anonymous replies are open for this fid and tid. hideUser
     * becomes 2 when anonymous is on and select_anonymous_btn is 1, 1 when anonymous is on
     * otherwise, and 0 when it is off or the check fails. onAfter then fills the rest of
     * replyConfig and opens the dialog.
     */
    public final void showReplyView(final String replyNum, final String pageTitlePre, final String pageTitleAfter, final String replyId, final String s, final int floor, final Map<String, String> map) {
        if (replyView == null) {
            replyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("fid", forumId);
        params.put("tid", postId);
        ApiClient.getInstance().create(ForumService.class).getHasOpenAnonymous(params).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                if (entity.getData().anonymous == 1) {
                    if (entity.getData().select_anonymous_btn == 1) {
                        SystemPostActivity.this.replyConfig.hideUser = 2;
                    } else {
                        SystemPostActivity.this.replyConfig.hideUser = 1;
                    }
                } else {
                    SystemPostActivity.this.replyConfig.hideUser = 0;
                }
                SystemPostActivity.this.replyConfig.setCheckAnonymous(entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable e, int code) {
                SystemPostActivity.this.replyConfig.hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> o, int ret) {
                SystemPostActivity.this.replyConfig.hideUser = 0;
            }

            @Override
            public void onAfter() {
                SystemPostActivity.this.replyConfig.page_title_pre = pageTitlePre;
                replyConfig.page_title_after = pageTitleAfter;
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
                    replyConfig.contentPlaceholder = SystemPostActivity.contextOf(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getGuideReplyTip();
                }
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                // With no options string, the editor gets emoticons, @ mentions and attach mode 3.
                // Otherwise the JSON's emoji, at and section booleans set each option to 1 or 0,
                // and a textPlaceholder changes the title to 回复给 plus the placeholder with 回复
                // removed.
                if (TextUtils.isEmpty(s)) {

                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;

                } else {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getBoolean("emoji")) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    if (jsonObject.getBoolean("at")) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    if (jsonObject.getBoolean("section")) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }
                    String textPlaceHolder = jsonObject.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceHolder)) {
                        replyConfig.page_title_pre = "回复给";
                        replyConfig.page_title_after = textPlaceHolder.replace("回复", "");
                    }
                }
                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                // Upload options go to the editor as a JSON string: picture format 0, max size
                // 1280, compression 80, up to 9 uploads, upload type 0 and a camera entry.
                replyConfig.attach_options = "{\"picFormat\":" + 0 + "," +
                        "\"picMaxSize\":1280," +
                        "\"compressOption\":80," +
                        "\"uploadNum\":9," +
                        "\"uploadType\":0," +
                        "\"showCamera\":true}";
                replyConfig.position = 1;
                //唤起回复键盘
                if (!getSupportFragmentManager().isDestroyed()) {
                    replyView.showReplyDialog(getSupportFragmentManager(), replyConfig, getWebviewOf(SystemPostActivity.this), true, floor, forumId, Integer.parseInt(postId), replyNum, String.valueOf(userId), replyId, threadTitle, map, true, repostEntity);
                }

            }
        });

    }

    public final void saveReadHistory(Params params) {
        // The MMKV flag not_save_read_history lets the user turn history off; when it is true,
        // nothing is stored.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(params.getTid());
        viewHistoryItemEntity.setContent(params.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(params.getReplies());
        viewHistoryItemEntity.setType(1);
        // The entry is stored with type 1 and a like count of -1; the reply count comes from
        // Params.getReplies.
        viewHistoryItemEntity.setNum_like(-1);
        DaoSessionManager.getInstance().addViewHistory(viewHistoryItemEntity);

    }

    /**
     * Reverses enterFullscreenVideo. It hands the view back through the callback, restores the
     * root's fitsSystemWindows and top padding, and swaps the window flags back. Portrait is
     * forced because FullVideoSizeEvent may have switched to landscape.
     */
    public final void exitFullScreen() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        fullscreenView = null;
        rel_root.setFitsSystemWindows(savedFitsSystemWindows);
        // Restores the top padding saved in savedPaddingTop.
        rel_root.setPadding(0, savedPaddingTop, 0, 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }



    public WebView webView;



    public String adUrl;

    public boolean firstResume = true;
    public String baseUrl;
    public ScreenshotHelper screenshotHelper;
    public boolean adShown = false;
    public int sharePosterType;
    public String defaultText = "";

    /**
     * Reads the tid and reply cursor either from a VIEW intent's URI (the tid and replyid query
     * parameters) or from extras (tid, reply_id, target_page, point, toComment and isGoToMain).
     * isFavorite, set along the way, later decides whether back goes to the main screen.
     */
    @Override
    public void init(Bundle savedInstanceState) { // 初始化视图
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        webImageDialog = new ImageLongClickDialog(mContext);

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) { // 通过scheme启动
            Uri uri = getIntent().getData();
            if (null != uri) {
                try {
                    if (isTaskRoot()) {//当前activity为该task启动的第一个activity时始终跳转到mainActivity
                        isFavorite = true;
                    } else if (ActivityStackUtils.needStartMainActivity()) {
                        isFavorite = true;
                    } else {
                        isFavorite = false;
                    }
                    // Query parameters that are missing are turned into text by the "" +
                    // concatenation before being stored.
                    postId = "" + uri.getQueryParameter("tid");
                    lastReplyId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    postId = "";
                }
            }
        } else {
            try {
                postId = "" + getIntent().getExtras().getString("tid", "");
                lastReplyId = "" + getIntent().getExtras().getString("reply_id", "0");
                pageNumber = getIntent().getExtras().getInt("target_page", 1);
                lastPosition = getIntent().getExtras().getInt("point", 0);
                isDirty = getIntent().getExtras().getBoolean("toComment", false);
                LogUtils.e("reply_id", lastReplyId + "");
                LogUtils.e("reply_id", "reply_id==>" + lastReplyId);
                isFavorite = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
            }
        }

        webContainer = findViewById(R.id.web_layout);
        if (!StringUtils.isEmpty(postId)) { // 检查帖子ID是否有效
            // The tag is the current time in milliseconds followed by the tid, so two screens for
            // the same post still differ. For example, time 5000 and tid "123" give "5000123".
            baseUrl = System.currentTimeMillis() + postId;
            url = baseUrl; // the web view's tag, which the page's events (reward, reward list, refresh) carry back
            initView();
            LoadingView loadingView = this.mLoadingView;
            if (loadingView != null) {
                loadingView.showLoading(true);
            }

            // The web view is built, and the first load started, only when base settings are
            // delivered to this observer.
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isUpdated) {
                    initWebviewOf(SystemPostActivity.this);
                }
            });
        }

        if (StringUtils.isNumeric(postId)) { // a link or intent without a tid has none to record
            int tidNew = Integer.parseInt(postId);
            DataStore.recordNewRead("" + tidNew);// 记录页面访问
        }
    }

    /**
     * Every call records its time, so the gap is measured from the previous call whether or not
     * that call passed. Calls at 0, 800 and 1900 ms after the first block the second (800 ≤ 1000)
     * and allow the third (1100 > 1000).
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeDifference = time - lastClickTime;
        lastClickTime = time;
        // 如果点击时间差小于等于1000毫秒，认为是快速点击
        return timeDifference <= 1000;
    }

    /**
     * Blocked until the first load sets forumId. PostShareDialog is created once and reused, and
     * receives a fresh ShareEntity together with the repost data from Params.getRetweet.
     */
    public final void shareToPlatform() {
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (postShareDialog == null) {
                postShareDialog = new PostShareDialog(mContext,1);
            }
            shareEntity = new ShareEntity("" + postId, "" + threadTitle, "" + shareLink, "" + shareText, "" + jsShareImage, 0,
                    likeTotal, commentCount, shareType, "" + shareAppLink, ShareConfig.getUrl(ShareConfig.SHARE_KEY) + postId, forumName, wxParams);
            postShareDialog.show(shareEntity, repostEntity);
        } catch (Exception e) {
        }
    }

    /**
     * PosterMaker is built once from the given web view with up to 10 pages; later calls reuse it
     * and start again. When ready it hides pbPoster, hands the bitmap to handleBitmap and scrolls
     * the web view back to the top.
     */
    public final void generatePoster(WebView webView) {
        if (this.posterMaker == null) {
            PosterMaker.Builder builder = new PosterMaker.Builder(this);
            builder.webView = webView;
            builder.includeAll = true;
            builder.maxPages = 10;
            builder.callback = (PosterCallback) (new PosterCallback() {
                public void onStart() {
                }

                public void onPosterReady(Bitmap bitmap, boolean isLong) {
                    pbPoster.setVisibility(View.GONE);
                    handleBitmap(bitmap);
                    LogUtils.e("cost_time_pic_merg", System.currentTimeMillis() + "");
                    webView.scrollTo(0, 0);
                }

                public void onFail(int code, String message) {
                    pbPoster.setVisibility(View.GONE);
                }
            });
            this.posterMaker = new PosterMaker(builder);
        }

        this.posterMaker.start();
    }


    /**
     * 开启截图监听
     */
    public final void startScreenShotListen() {
        this.screenshotHelper = ScreenshotHelper.getInstance(mContext);
        // Starts only when isWebLoaded is false, and then sets it true. A screenshot then opens
        // CropScreenShareDialog on the top activity with the current share data, or shows a wait
        // toast while forumId is still 0.
        if (!isWebLoaded && screenshotHelper != null) {
            this.screenshotHelper.setListener(new ScreenshotHelper.ScreenshotListener() {
                public void onShot(String fileName) {
                    if (SystemPostActivity.this.forumId == 0) {
                        Toast.makeText(SystemPostActivity.contextOf(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                    } else {
                        ShareEntity shareEntity = new ShareEntity("" + postId, "" + getDisplayName(), "" + shareLink, "" + shareText, "" + jsShareImage, 0,
                                likeTotal, commentCount, shareType, "" + shareAppLink, ShareConfig.getUrl(ShareConfig.SHARE_KEY) + postId, forumName, wxParams);
                        CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();
                        cropScreenShareDialog.showFor((BaseActivity) ActivityStackUtils.getTopActivity(), fileName, shareEntity);
                    }
                }
            });
            this.screenshotHelper.startListen();
            this.isWebLoaded = true;
        }
    }


    public void loadShareWeb(String url) {
        NewSharePosterView view=new NewSharePosterView();
        // A sharePosterType of 1 is passed as the poster view's boolean flag; the shareEntity
        // built by the last share action goes with it.
        view.initFromWebUrl(url, shareEntity, sharePosterType == 1);
        view.showPoster(this);
    }

    /**
     * 系统帖子上报内容详情埋点
     */
    public final void reportContentDetail() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        entity.setUM_Key_Content_id(postId); // id
        UserManager userInfo = UserManager.getInstance();// 判断是否登录
        if (userInfo.isLogin()) {
            entity.setUM_Key_User_ID(userInfo.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("帖子");// 内容类型
        entity.setUM_Key_Content_forum(String.valueOf(forumId));// 所属版块
        // Both durations come from startTime, which init sets: the first in milliseconds and the
        // second in whole seconds, so 65400 ms becomes 65.
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime); // 停留时间
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);// 停留时间
        AdStatisticsUtils.trackContentDetail(mContext, entity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle args;
        // Request 564 with RESULT_OK opens the gift dialog with the author as both receiver and
        // target. Request 621 returns a picked place to the page callback named in jsCallbackName:
        // a poi_name of 显示位置 reports status 2 with an error, and any other name reports status 1
        // with address, latitude and lontitude.
        if (requestCode != 564) {
            if (requestCode == 621 && data != null) {
                args = data.getExtras();
                String name = args.getString("poi_name");
                String latitude = args.getString("latitude", "");
                String longtitude = args.getString("lontitude",  "");
                String callBackName = args.getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(callBackName)) {
                    if (name.equals("显示位置")) {
                        JSON json = JsonUtils.singleJson("error", "未选择位置");
                        WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), callBackName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("address", name);
                        jsonObject.put("latitude", latitude);
                        jsonObject.put("lontitude", longtitude);
                        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), callBackName);
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            GiftDialog giftDialog = new GiftDialog();
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(1);
            giftSourceEntity.setToUid(this.userId);
            giftSourceEntity.setTargetId(this.userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
        }



    }

    public void onBackPressed() {
        // Back first leaves video full screen if it is showing. Otherwise it finishes, going to
        // the main screen when isFavorite is set.
        if (this.frame_full_video != null && this.frame_full_video.getVisibility() == View.VISIBLE) {
            if (this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            this.frame_full_video.removeAllViews();
            this.frame_full_video.setVisibility(View.GONE);
        } else if (this.isFavorite) {
            this.finishAndGoToMain();
        } else {
            this.finish();
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            this.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Tear-down runs in order: leave report, scroll save, bus unregister, view removal, web view
     * destroy, handler clear, content report, player release, view-count stop. saveScrollState
     * comes before the web view is destroyed because it reads its scroll offset. Everything shares
     * one try, so a failure skips the remaining steps, but super.onDestroy always runs.
     */
    public void onDestroy() {
        try {
            int duration = (int)((System.currentTimeMillis() - startTime) / 1000L);
            // Leave report: status "1", the seconds since init and the current time in seconds.
            PrineVoHolder.getProviderOrDefault().newsInfoVisitV2(String.valueOf(UserManager.getInstance().getUid()), postId, threadTitle, "", "1", "" + UrlRouter.getChannelName(), duration, "4", "" + System.currentTimeMillis() / 1000L, "", "");
            this.saveScrollState();
            MyApplication.getBus().unregister(this);
            ViewGroup decorView = (ViewGroup)this.getWindow().getDecorView();
            decorView.removeAllViews();

            if (this.rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                this.getIWebview().destroy();
                fullScreenVideoHelper = null;
                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                this.rel_root.removeView(webContainer);
                webContainer = null;
            }

            // Removes any pending tip hides so they do not touch views of a finished screen.
            this.handler.removeCallbacksAndMessages((Object)null);
            reportContentDetail();
            PlayMedia3Util.getInstance().release();
            PlayMedia3Util.getInstance().setReleaseListener(null);
            ViewCountManager.getInstance().stop();
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Deprecated
    public void onEvent(ArticleEvent event) {
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // The first resume is skipped because the load itself fetches task info. Later resumes,
        // for example after returning from another screen, refresh the reply-task packet.
        if (this.firstResume) {
            this.firstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        // Set by LoginEvent, so after a login the media player resumes once and the flag clears.
        if (this.fullscreen) {
            PlayMedia3Util.getInstance().resume();
            this.fullscreen = false;
        }
    }

    public void onStop() {
        super.onStop();
    }

    public void setAppTheme() {
        // Window setup: translucent pixel format, no title bar and hardware acceleration.
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void showShareDialog() {
        // Blocked until the first load sets forumId. The ShareEntity is rebuilt from the current
        // fields on every call, so share info changed by the page is picked up.
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (this.shareDialog == null) {
                this.initShareDialog();
            }

            this.shareEntity = new ShareEntity("" + postId, "" + getDisplayName(), "" + shareLink, "" + shareText, "" + jsShareImage, 0,
                    likeTotal, commentCount, shareType, "" + shareAppLink, ShareConfig.getUrl(ShareConfig.SHARE_KEY) + postId, forumName, wxParams);
            // LocalShareEntity carries the dialog's state: the collect state, the author uid,
            // whether seeMaster is 1 and whether replyOrder is 0.
            LocalShareEntity localShareEntity = new LocalShareEntity("" + postId, "" + shareLink, 0, forumId, likeTotal, commentCount, "" + editUrl, favorStatus, userId, seeMaster == 1, replyOrder == 0, null);
            localShareEntity.settTitle(this.getDisplayName());
            if (this.interactionsEnabled) {
                // The page snapshot from the drawing cache goes along with both overloads;
                // interactionsEnabled chooses which one is used.
                this.shareDialog.showShareWithImages(true, true, this.shareEntity, localShareEntity, this.getIWebview().getIView().getDrawingCache());
            } else {
                this.shareDialog.showShareWithImages(this.shareEntity, localShareEntity, this.getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
        }

    }

    public void stopScreenShotListen() {
        if (this.isWebLoaded && this.screenshotHelper != null) {
            this.screenshotHelper.stopListen();
            this.isWebLoaded = false;
        }
    }

    public void onEvent(AdRewardEvent event) {
        // Only for this screen's tag. It clears adShown and sends the ad's code and sign to the
        // page callback that InspireVideoEvent stored in adUrl.
        if (event != null && baseUrl.equals(event.tag)) {
            adShown = false;
            CloudAdUtils.INSTANCE.sendSignResult(this.getIWebview(), event.code, event.sign, adUrl);
        }
    }

    public void onEvent(TagUrl event) {
        if (event != null && this.baseUrl.equals(event.getTag())) {
            // Saves the image named in the event after the permission check, with a toast for
            // success or the error message.
            SaveImageUtils.checkPermissionAndSave(event.getUrl(), new SaveImageUtils.SaveImageListenerCallBack() {
                public void onError(String msg) {
                    Toast.makeText(SystemPostActivity.contextOf(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
                }

                public void onSuccess(String savePath) {
                    Toast.makeText(SystemPostActivity.contextOf(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        // After a login, the thread is reloaded from page 1 with default filters and the scroll
        // offset saved, so the page shows the logged-in view.
        if (this.webContainer != null) {
            this.resetPagination();
            this.saveScrollState();
            this.ensureSettingsThenLoad();
        }

        this.fullscreen = true;
    }

    /**
     * Used by both engines' string overload. It always returns true: tel: opens the dialer, the
     * app scheme goes to UrlRouter, other schemes go to a resolving app, and http(s) opens in
     * SystemWebviewActivity instead of this web view.
     */
    private boolean afterShouldOverrideUrlLoading(String url) { // URL跳转处理：电话、应用内链接、其他scheme和网页链接
        LogUtils.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openLinkWithLogin(mContext, url, false);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }

        return true;
    }

    public void onEvent(WebviewLoginEvent event) {
        if (event.getTag().equals(this.baseUrl)) {
            LogUtils.e("onEvent", "收到WebviewLoginEvent");
            // Only when the user is still logged out and the page supplied a callback does the
            // callback get status 0 with a login-failed error.
            if (this.webContainer != null && !UserManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
                JSON json = JsonUtils.singleJson("error", "登录失败");
                String script = "javascript:" + event.getCallbackName() + "(0," + json.toString() + ");";
                this.getIWebview().loadUrl(script);
            }

        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (this.baseUrl.equals(event.getTag())) {
            JSONObject jsonObject = new JSONObject();
            // On a successful binding, the page receives uid, name, avatar, device id and phone,
            // and the thread reloads; a failure sends status 0 with an error.
            if (event.isBindSuccess()) {
                LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
                String uid = StringUtil.appendUid(new StringBuilder(), "");
                String userName = "" + UserManager.getInstance().getUserName();
                String face = "" + UserManager.getInstance().getAvatar();
                String deviceId = "" + UrlRouter.getDeviceId();
                String phone = "" + UserManager.getInstance().getPhone();
                jsonObject.put("uid", uid);
                jsonObject.put("etUserName", userName);
                jsonObject.put("face", face);
                jsonObject.put("deviceid", deviceId);
                jsonObject.put("phone", phone);
                WebJsBridge.callJsCallback(this.getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                this.ensureSettingsThenLoad();
            } else {
                jsonObject.put("error", "绑定手机失败");
                WebJsBridge.callJsCallback(this.getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
                LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
            }

        }
    }

    public void onEvent(StringTriple event) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getValue());
        if (this.baseUrl.equals(event.getName())) {
            // The content goes back with status 1 unless the value equals the fixed marker
            // compared here, in which case status 2 with a cancelled error is sent.
            if (!event.getValue().equals("quadalio##1024")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content", event.getValue());
                WebJsBridge.callJsCallback(this.getIWebview(), 1, jsonObject.toString(), event.getLabel());
            } else {
                JSON json = JsonUtils.singleJson("error", "取消了扫一扫");
                WebJsBridge.callJsCallback(this.getIWebview(), 2, json.toString(), event.getLabel());
            }

        }
    }


    public int thrITemCount;
    public String replyPid = "";
    public boolean fromNewJs = false;
    public String shareFunctionName;
    public boolean loadFinished = false;

    /**
     * Same checks as onReplyClick apart from the double-tap guard, with isFirstLoad cleared before
     * the loaded check.
     */
    public void onEvent(ShowReplyViewEvent showReplyViewEvent) {
        if (!showReplyViewEvent.getTag().equals(baseUrl))
            return;

        if (UserManager.getInstance().isLogin()) {
            isFirstLoad = false;
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!BindPhoneUtils.checkBindPhone(mContext, 3))
                return;
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1))
                return;
            showReplyView("0", "回复 ", getAuthorLabel(), userId + "", null, 1, null);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void onEvent(QfH5_AddressEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());
        // Echoes the event's id back to the page callback with status 1.
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());

    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;
    }

    public void onEvent(ToggleLikeEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        // The page asked for the like, so the result goes back to its own callback name instead of
        // client_ping_thread.
        useLikeCallback = true;

        toggleLike("" + event.getJsCallbackName());
    }

    public void onEvent(RewardJumpEvent event) {
        // Not filtered by tag, so every open screen of this class calls client_reward_jump on its
        // page.
        jumpToReward();
    }

    public void onEvent(FollowUserEvent followEvent) {
        if (!followEvent.getTag().equals(baseUrl))
            return;

        // The request flag is the opposite of the page's status: status 1 sends 0 (unfollow),
        // anything else sends 1 (follow).
        final int followFlag;
        if (followEvent.getFollowStatus() == 1) {
            followFlag = 0;
        } else {
            followFlag = 1;
        }

        // Shares followRequesting with toggleLike, so a follow is ignored while either request is
        // running.
        if (followRequesting) {
            return;
        }
        try {
            followRequesting = true;
            if (followFlag == 1) {
                showProgress("正在关注用户...");
            } else if (followFlag == 0) {
                showProgress("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception ignored) {

        }
        ApiClient.getInstance().create(UserService.class).followUser(userId + "", followFlag).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {
                try {
                    // The guard is released and the dialog closed on the UI thread, whichever way
                    // the request ended.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            followRequesting = false;
                            if (!isFinishing()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 reports back; the page callback receives the flag that was sent, 1 or
                // 0.
                if (data.getRet() == 0) {
                    WebJsBridge.evaluateJs(getWebviewOf(SystemPostActivity.this), followEvent.getCallbackName() + "(" + followFlag + ");");
                    if (followFlag == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        FollowHelper.INSTANCE.onUserAction(SystemPostActivity.contextOf(SystemPostActivity.this), 2);//关注用户
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
            }
        });
    }

    public void onEvent(ForumReplySuccessEvent forumReplySuccessEvent) {
        try {
            // Filtered by postId rather than baseUrl, so every open screen showing this tid
            // handles the reply.
            if (!forumReplySuccessEvent.getTag().equals(postId)) {
                return;
            }
            FollowHelper.INSTANCE.onUserAction(mContext, 4);//回复帖子

            // isFirstLoad is true only after ReplyFloorEvent, and then the reply is shown under
            // replyPid; otherwise "0" places it at the thread level.
            String replyId = isFirstLoad ? replyPid : "0";
            pageUrl = forumReplySuccessEvent.getReplyContent() + "";
            // The content sits inside single quotes in the script below, so single quotes in it
            // are escaped first.
            pageUrl = pageUrl.replace("'", "\\'");
            //表情
            Pattern patternFace = Pattern.compile("\\[s:[0-9]+\\]");
            Matcher m = patternFace.matcher(pageUrl);
            while (m.find()) {
                String group = m.group();
                for (ExpressionClassification expression : ExpressionDataManager.getInstance().getCategories()) {
                    for (EveryExpression emoticon : expression.allExpression) {
                        if (emoticon.getName().equals(group)) {
                            String localSmilePath = emoticon.getLocalSmilePath();
                            Bitmap bitmap;
                            if (localSmilePath.startsWith(ExpressionDataManager.offlineDir)) {
                                bitmap = BitmapFactory.decodeFile(localSmilePath);
                            } else {
                                bitmap = AssetUtils.loadBitmapFromAssets(mContext, localSmilePath);
                            }
                            String bitmap2Bse64 = BitmapEncoder.encodeBase64(bitmap);
                            String newImgUrl = "<img src='data:image/png;base64," + bitmap2Bse64 + "' width='24' height='24' />";
                            pageUrl = pageUrl.replace(group, newImgUrl).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }

            // The remaining arguments go through jsString, which produces JSON string literals,
            // while the content uses the single-quoted form prepared above.
            final String url = "javascript:client_comment_user(" + jsString(replyId) + ","
                    + jsString(UserManager.getInstance().getUid()) + "," + jsString(UserManager.getInstance().getUserName()) + ",'" + pageUrl
                    + "'," + jsString(forumReplySuccessEvent.getReply_username())
                    + "," + jsString(forumReplySuccessEvent.getReply_avatar())
                    + "," + jsString(forumReplySuccessEvent.getPid())
                    + ")";
            LogUtils.e("ForumReplySuccessEvent", "url: " + url);
            // evaluateJavascript就是执行js代码

            if (WebViewSelector.isX5Enabled(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtils.e("onReceiveValue", "s==>" + s);
                    }
                });
            }

            totalReplies++;
            tv_reply_num.setText(formatCount(String.valueOf(totalReplies)));
            tv_reply_num.setVisibility(View.VISIBLE);
            positionCountViews();

            // The text reply count goes up by one and the page total is recomputed, for example 10
            // replies become 11, which gives 2 pages.
            fromUrl = Integer.parseInt(fromUrl) + 1 + "";
            int allPage = getPageCount(Integer.parseInt(fromUrl));
            totalPages = allPage;
            setPageText(allPage, pageNumber);
            // Task info from the reply is applied after one second on the main handler, which
            // onDestroy does not clear.
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (forumReplySuccessEvent.getTask_reply_info() != null) {
                        postBottomRedPacket.setTaskReplyInfo(forumReplySuccessEvent.getTask_reply_info());

                        postBottomRedPacket.showTaskReplyInfo(forumReplySuccessEvent.getTask_reply_info());
                    }
                }
            }, 1000L);
        } catch (Exception ignored) {

        }
    }

    /**
     * Wraps any value as a JSON string literal; a null value becomes the text "null" inside
     * quotes.
     */
    private static String jsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    public void onEvent(OpenChatEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            // postId, the target uid and the pid are all converted to integers for the chat call.
            ChatUtil.openChat(mContext, Integer.valueOf(postId), Integer.valueOf(event.getTargetUid()), Integer.valueOf(event.getPid()));
        }
    }

    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(baseUrl))
                return;

            // The page is taken from the event only while pageNumber is at most totalPages; the
            // label is rewritten either way.
            if (pageNumber <= totalPages) {
                pageNumber = event.getPage();
            }
            if (tvPage != null) {
                tvPage.setText(pageNumber + "/" + totalPages);
            }
        } catch (Exception ignored) {

        }
    }

    public void onEvent(ReplyFloorEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BindPhoneUtils.checkBindPhone(mContext, 3))
            return;
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1))
            return;
        String author = event.getUsername();
        // A user tag containing 楼主 adds (楼主) after the name in the reply title.
        if (!TextUtils.isEmpty(event.getUserTag()) && event.getUserTag().contains("楼主")) {
            author = event.getUsername() + "(楼主)";
        }
        showReplyView(event.getPid(), "回复", author, event.getUid(), null, 1, null);
        // Marks a floor reply, so ForumReplySuccessEvent later shows the new reply under replyPid.
        isFirstLoad = true;
        replyPid = event.getPid();
    }

    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.d("zhaomin", "postActivity rewardlist");
        event.getUrl();
        event.getField();
        String type_header = event.getTypeHeader();

        Intent intent = new Intent(SystemPostActivity.this, RankListActivity.class);
        // The tid goes to the ranking screen as an int, or 0 when postId is empty; type is 1 and
        // type_header comes from the event.
        intent.putExtra("tid", !StringUtils.isEmpty(postId) ? Integer.valueOf(postId) : 0);
        intent.putExtra("type", 1);
        intent.putExtra("type_header", type_header);
        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        // Page-requested refresh: defaults restored, then reloaded through the settings gate.
        resetPagination();
        ensureSettingsThenLoad();
    }

    public void onEvent(RefreshPostEvent event) {
        // Not filtered by tag, so every open screen of this class resets and reloads.
        resetPagination();
        ensureSettingsThenLoad();
    }

    public void onEvent(QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());

        ShareHelper shareHelper = new ShareHelper(mContext, getSupportFragmentManager(),
                postId + "", getDisplayName() + "", shareLink + "", shareText + "", jsShareImage + "", 0, shareType, wxParams, forumName);
        // The current page snapshot goes along as the share bitmap.
        shareHelper.shareBitmap = getIWebview().getIView().getDrawingCache();
        // Platform codes 1 to 5 call the matching ShareHelper method, and 6 shares through
        // MentionHelper with a new ShareEntity. Any other code reports an error to the page, but
        // only if a share callback name has been stored.
        switch (event.getPlatform()) {
            case 1:
                shareHelper.shareToWeChat();
                break;
            case 2:
                shareHelper.shareToWeChatMoments();
                break;
            case 3:
                shareHelper.shareToQq();
                break;
            case 4:
                shareHelper.shareToQzone();
                break;
            case 5:
                shareHelper.shareToWeibo();
                break;
            case 6:
                shareEntity = new ShareEntity(postId + "", getDisplayName() + "", shareLink + "", shareText + "", jsShareImage + "", 0, shareType, shareAppLink);
                MentionHelper.share(mContext, shareEntity);
                break;
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSON jsonObject = JsonUtils.singleJson("error", "分享平台错误，platforum:0不存在");
                    WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toString(), shareFunctionName);
                }
                break;
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        // These fields override what the server sent, and every later ShareEntity and ShareHelper
        // uses them.
        postShareTitle = event.getTitle() + "";
        shareLink = event.getUrl() + "";
        jsShareImage = event.getImage() + "";
        shareText = event.getDescription() + "";
        shareType = event.getShareType();
        shareAppLink = event.getShareAppLink();
        fromNewJs = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtils.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + postShareTitle + "; shareLink : " + shareLink + ": sahreimg: " + jsShareImage + "; sharecontent: " + shareText + "; fromNewJs: " + fromNewJs + "; shareFunctionName: " + shareFunctionName);
    }

    public void onEvent(QfH5_ShareSuccessEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        // Needs a share callback name from QfH5_SetShareInfoEvent. The reply is posted to
        // webContainer with a 500 ms delay and skipped once webContainer is gone.
        if (null != webContainer) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtils.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());

                        JSONObject object = new JSONObject();
                        object.put("type", event.getPlatType());

                        if (SystemPostActivity.this.isVideoPlaying) {
                            WebJsBridge.callJsCallback(getWebviewOf(SystemPostActivity.this), 1, object.toString(), shareFunctionName);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (null != webContainer) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject object = new JSONObject();
                    object.put("error", event.getFailedReason() + "");
                    if (SystemPostActivity.this.isVideoPlaying) {
                        WebJsBridge.callJsCallback(getWebviewOf(SystemPostActivity.this), 0, object.toString(), shareFunctionName);
                    }
                }
            }, 500);
        }
    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        // Only type 2 affects the native menu: hideMenu 1 hides share and collect, and any other
        // value shows both.
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        if (event.getHide() == 1) {
            LogUtils.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            // Acts only on a dialog that already exists; shareDialog is null before the first
            // successful load.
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
        if (!event.getTag().equals(baseUrl))
            return;

        LogUtils.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // Acts only on an existing dialog, like the sharable flag above.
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

    public void onEvent(ClosePageEvent event) {
        if (!event.getTag().equals(baseUrl))
            return;

        // Type 1 opens the main tab screen before finishing; any other type just finishes.
        if (event.getType() == 1) {
            Intent home = new Intent(this, MainTabActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        }
        finish();
    }








    public void onEvent(RewardEvent event) {
        //加一个判断，避免所有webview都广播回调
        String Tag = event.getTag();
        if (!Tag.equals(baseUrl)) {
            return;
        }
        // Status 1 with result 1: reward type 4 reports gold with zero order id and cash, while
        // type 3 stores the order id in likeTotal, the amount in density and the text in
        // forumName2 for PayResultEvent. Result 2 reports the error with status 2.
        if (event.getStatus() == 1) {
            if (event.getResult() == 1) {
                if (event.getRewardType() == 4) {
                    try {
                        String content = "";
                        // 内容为空时再取一次
                        String text = event.getReward().getContent();
                        if (!StringUtils.isEmpty(text)
                                || !StringUtils.isEmpty(text = event.getReward().getContent())) {
                            content = text;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("order_id", 0);
                        jsonObject.put("cash", 0);
                        jsonObject.put("gold", event.getAmount());
                        jsonObject.put("desc", content);
                        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                    } catch (Exception e) {
                    }
                } else if (event.getRewardType() == 3) {
                    likeTotal = event.getOrderId();
                    density = event.getAmount();
                    forumName2 = event.getText();
                }
            } else if (event.getResult() == 2) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "" + event.getError());
                WebJsBridge.callJsCallback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
            }
        }
    }

    public void onEvent(JsOpenRedPacketEvent event) {
        try {
            // The page receives a one-element array holding the event's object, or an empty
            // object, plus open and err; open also serves as the callback status.
            JSONArray array = new JSONArray();
            JSONObject result;
            if (event.object != null) {
                result = (JSONObject) JSON.toJSON(event.object);
            } else {
                result = new JSONObject();
            }
            result.put("open", event.open);
            result.put("err", event.err);
            array.add(result);
            WebJsBridge.callJsCallback(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
        }
    }

    public void onEvent(TaskProgressEvent event) {
        // Rebinds the circular task progress view for this post on every progress event, without a
        // tag check.
        RedPacketTaskManager.getInstance().bindProgress(circle_task_progress, postId);
    }

    public void onEvent(final PayResultEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        //打赏成功
        if (event.getResultCode() == 9000 && likeTotal == event.getOrderId()) {
            final String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + ","
                    + JSON.toJSONString(String.valueOf(UserManager.getInstance().getUserName()))
                    + "," + JSON.toJSONString(String.valueOf(UserManager.getInstance().getAvatar())) + ",2," + density + ","
                    + JSON.toJSONString(String.valueOf(forumName2)) + ")";
            if (webContainer != null) {
                getIWebview().loadUrl(url);
            }
        } else if (event.getResultCode() == 9000) {//支付成功
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("order_id", event.getOrderId());
                    WebJsBridge.callJsCallback(getWebviewOf(SystemPostActivity.this), 1, jsonObject.toString(), event.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", event.getResultText());
            WebJsBridge.callJsCallback(getIWebview(), event.getResultCode(), jsonObject.toString(), event.getFunctionName());
        }
    }

    /**
     * 更改点击次数
     *
     * @param event
     */
    public void onEvent(JsEventTriple event) {
        if (event.getTag().equals(baseUrl)) {
            // The three values replace seeMaster, pageLimit and replyOrder without reloading; the
            // next reload uses them.
            seeMaster = event.getFirst();
            pageLimit = event.getSecond();
            replyOrder = event.getThird();
        } else {
            return;
        }
    }

    /**
     * web弹出分享弹窗
     *
     * @param qfH5_openShareDialog
     */
    public void onEvent(QfH5_OpenShareDialogEvent qfH5_openShareDialog) {
        if (qfH5_openShareDialog.getTag().equals(baseUrl)) {
            try {
                showShareDialog();
            } catch (Exception e) {
            }
        } else {
            return;
        }
    }

    /**
     * 本地圈发布成功回调
     *
     * @param publishCancelEvent
     */
    public void onEvent(PublishCancelEvent publishCancelEvent) {
        // Reports to the callback name that PostSideEvent stored in pageLink; nothing is sent
        // until one has been stored.
        if (TextUtils.isEmpty(pageLink)) {
            return;
        }
        String sid = publishCancelEvent.getSid() + "";
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", sid);
        jsonObject.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), pageLink);
        LogUtils.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    /**
     * 本地圈发布失败回调
     *
     * @param publishFailedEvent
     */
    public void onEvent(PublishFailedEvent publishFailedEvent) {
        if (TextUtils.isEmpty(pageLink)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        String error = ConfigHelper.getPaiName(mContext) + "发布失败";
        jsonObject.put("error", error + "");
        WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toJSONString(), pageLink);
        LogUtils.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    /**
     * 新的回调信息
     *
     * @param event
     */
    public void onEvent(PostSideEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        // Stores the page's callback name, which the two publish handlers above read.
        pageLink = event.getFunctionName();
    }

    /**
     * 帖子上传失败
     *
     * @param event
     */
    public void onEvent(UploadSucceedEvent event) {
        // Uses the callback name that PostThreadEvent stored in content, and reports status 2 with
        // an error message.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        JSON json = JsonUtils.singleJson("error", "帖子发布失败");
        WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), content);
        LogUtils.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    /**
     * 帖子发布成功之后 调用js 给回调
     */
    public void onEvent(DraftPublishEvent draftPublishEvent) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // On a published draft, the stored callback receives tid, fid, title and the current uid
        // with status 1.
        String tid = draftPublishEvent.getTid() + "";
        String fid = draftPublishEvent.getFid() + "";
        String title = draftPublishEvent.getTitle() + "";
        String uid = StringUtil.appendUid(new StringBuilder(), "");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tid", tid);
        jsonObject.put("fid", fid);
        jsonObject.put("title", title);
        jsonObject.put("uid", uid);
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), content);
        LogUtils.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    /**
     * 跳转新Webview 的回调通知
     *
     * @param event
     */
    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtils.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        if (TextUtils.isEmpty(event.getFunctionName() + "")) {
            return;
        }
        // Compared against the event's from-tag, so only the screen that opened the new web view
        // receives the callback.
        if (!baseUrl.equals(event.getFromTag())) {
            return;
        }
        WebJsBridge.callJsCallback(getIWebview(), 1, "", event.getFunctionName());
    }

    /**
     * 接收发帖回调名
     *
     * @param event
     */
    public void onEvent(PostThreadEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        // The field named content keeps the page's publish callback name, which the upload and
        // draft handlers read.
        content = event.getFunctionName();
    }

    /**
     * 礼物赠送结果
     *
     * @param event
     */
    public void onEvent(GiftResultEvent event) {
        if (!baseUrl.equals(event.getTag())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // A successful gift reports order id, gift name and count with status 1; otherwise an
        // empty object goes back with status 0.
        if (event.getIsSuccess() == 1) {
            jsonObject.put("order_id", event.getOrderId());
            jsonObject.put("name", event.getDisplayEntity().getGiftName());
            jsonObject.put("num", event.getDisplayEntity().getGiftCount());
            WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.d("赠送礼物成功");
        } else {
            WebJsBridge.callJsCallback(getIWebview(), 0, jsonObject.toString(), event.getJsCallbackName());
            LogUtils.d("赠送礼物失败");
        }
    }

    /**
     * 是否发送成功
     *
     * @param redPacketTarget
     */
    public void onEvent(RedPacketTarget redPacketTarget) {
        if (redPacketTarget.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // The target's id comes from getCount; a match with this tid reloads the thread, for
            // example to show a new packet.
            if (postId.equals(Integer.toString(redPacketTarget.getCount()))) {
                ensureSettingsThenLoad();
            }
        }
    }

    /**
     * 领取红包成功
     *
     * @param redPacketReceiveEvent
     */
    public void onEvent(RedPacketReceiveEvent redPacketReceiveEvent) {
        if (redPacketReceiveEvent.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
            // A packet received on this post reloads the thread, so the badge and status can
            // change.
            if (postId.equals(Integer.toString(redPacketReceiveEvent.getId()))) {
                ensureSettingsThenLoad();
            }
        }
    }

    /**
     * js图片选择回调js
     *
     * @param event
     */
    public void onEvent(JsUploadEvent event) {
        String Tag = event.getTag();
        if (!Tag.equals(baseUrl)) {
            return;
        } else {
            LogUtils.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
            // Passes the upload state as the status and the URL JSON as the data to the page
            // callback.
            WebJsBridge.callJsCallback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
        }
    }

    /**
     * 接收分享口令
     *
     * @param event
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(baseUrl)) {
            return;
        } else {
            LogUtils.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord()
                    + "\nJsCallbackName==>" + event.getJsCallbackName());
            // The word goes into shareUrl and the callback name into forumName, so later
            // ShareEntity and ShareHelper calls pass that name along as the forum name. An empty
            // word reports status 2 with an error.
            shareUrl = event.getWord();
            forumName = event.getJsCallbackName();
            if (!TextUtils.isEmpty(shareUrl)) {
                WebJsBridge.callJsCallback(getIWebview(), 1, "", forumName);
            } else {
                JSON json = JsonUtils.singleJson("error", "口令不能为空哦");
                WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), forumName);
            }
        }
    }

    /**
     * 增加红包后回调js
     *
     * @param event
     */
    public void onEvent(JsAddRedPacketEvent event) {
        JSONObject jsonObject = new JSONObject();
        // Not filtered by tag; the order and package ids go back to the named callback with status
        // 1.
        jsonObject.put("order_id", event.getOrder_id());
        jsonObject.put("package_id", event.getPackage_id());
        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), event.getFuncationName());
    }

    /**
     * js触发回复弹窗
     *
     * @param event
     */
    public void onEvent(JsPopupEvent event) {
        if (baseUrl.equals(event.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // The reply view opens with floor 2, the event's url as the options string and a
            // params map carrying the extra data, request URL, callback name and this screen's
            // tag.
            HashMap<String, String> params = new HashMap<>();
            params.put("additionalParams", event.getContent());
            params.put("requestUrl", event.getTitle());
            params.put("callbackName", event.getJsCallbackName());
            params.put("jsTag", baseUrl);
            showReplyView("", "回复 ", getAuthorLabel(), "0", event.getUrl(), 2, params);
        }
    }

    /**
     * web自定义回复列表
     *
     * @param event
     */
    public void onEvent(CustomForumReplyEvent event) {
        if (baseUrl.equals(event.getTag())) {
            // The badge count rises by one, and the page callback receives its own params with
            // is_anonymous added.
            totalReplies++;
            tv_reply_num.setText(formatCount(String.valueOf(totalReplies)));
            JSONObject params = JSON.parseObject(event.getCallbackParams());
            params.put("is_anonymous", event.getAnonymous());
            WebJsBridge.callJsQuoted(getIWebview(), params.toString(), event.getCallbackName());
        }
    }

    /**
     * js通知更新侧标
     */
    public void onEvent(UpdateInsipreTask updateInsipreTask) {
        if (baseUrl.equals(updateInsipreTask.getTag())) {
            // Refreshes the reply-task packet when this screen's page asks for it.
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * 自定义分享事件
     *
     * @param cusShareEvent
     */
    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> list = cusShareEvent.getList();
        // Replaces the dialog's share items with the page's list and attaches the current web view
        // again.
        shareDialog.setShareItems(list);
        shareDialog.setWebView(getIWebview());
    }

    //h5控制全屏
    public void onEvent(FullVideoSizeEvent fullVideoSizeEvent) {
        LogUtils.e("Debug", "收到FullVideoSizeEvent==》width==>" + fullVideoSizeEvent.getWidth() + " height==>" + fullVideoSizeEvent.getHeight());
        // Acts only while a system custom-view callback is active. It makes the hidden video view
        // visible and switches to landscape when the video is wider than tall, so 1920×1080
        // rotates while 720×1280 stays portrait.
        if (customViewCallback != null && baseUrl.equals(fullVideoSizeEvent.getTag())) {
            View systemuiView = fullscreenView;
            if (systemuiView != null) {
                systemuiView.setVisibility(View.VISIBLE);
            }
            if (fullVideoSizeEvent.getWidth() > fullVideoSizeEvent.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * 预加载广告事件
     *
     * @param preloadInspireEvent
     */
    public void onEvent(PreloadInspireEvent preloadInspireEvent) {
        LogUtils.e("webview", "PreloadInspireEvent==》" + preloadInspireEvent.getType() + preloadInspireEvent.getJsCallbackName());
        if (baseUrl.equals(preloadInspireEvent.getTag())) {
            // adShown marks a preloaded ad, and InspireVideoEvent passes it on as has_preload.
            adShown = true;
            CloudAdUtils.INSTANCE.requestRewardAd(mContext, preloadInspireEvent.getType(), baseUrl);
        }
    }

    /**
     * 广告事件
     *
     * @param inspireVideoEvent
     */
    public void onEvent(InspireVideoEvent inspireVideoEvent) {
        LogUtils.e("webview", "收到InspireVideoEvent==》" + inspireVideoEvent.getType() + inspireVideoEvent.getJsCallbackName());
        if (baseUrl.equals(inspireVideoEvent.getTag())) {
            // adUrl keeps the page's callback name, which AdRewardEvent later uses to report the
            // result.
            adUrl = inspireVideoEvent.getJsCallbackName();
            //压后台 跳广告页 播放广告
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", inspireVideoEvent.getType());
            intent.putExtra("wap_tag", baseUrl);
            intent.putExtra("has_preload", adShown);
            mContext.startActivity(intent);
        }
    }

    public void onEvent(TaskRefreshEvent event) {
        if (event != null) {
            String tag = event.getTag();
            // Reloads the task preview without the flag that onPageLoaded passes.
            if (baseUrl.equals(tag)) {
                RedPacketTaskManager.getInstance().loadPreview(false);
            }
        }
    }

}
