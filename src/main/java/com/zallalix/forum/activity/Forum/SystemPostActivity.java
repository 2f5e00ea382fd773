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

public class SystemPostActivity extends BaseActivity {
    public static final int MODE_NORMAL = 1;
    public static final int MODE_VIDEO = 2;
    public static final int SHARE_TYPE_LINK = 1;
    public static final int SHARE_TYPE_IMAGE = 2;
    public static final int SHARE_TYPE_VIDEO = 3;
    public static final int REQUEST_CODE_PHOTO = 520;
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    public int forumId;
    public WebViewHolder webViewHolder;
    public String title;
    public ViewStub viewStub;
    public String coverUrl;
    public ui.like.PostPresenter postPresenter;
    public WebView systemWebView;
    public String shareUrl;
    public r6.PostHelper postHelper;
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
    public WapAppInterface wapInterface;
    @BindView(com.zallalix.forum.R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(com.zallalix.forum.R.id.cover)
    View cover;
    public ImageLongClickDialog imageLongClickDialog;
    public String url;
    public String webTitle;
    public String replyText;
    @BindView(com.zallalix.forum.R.id.fl_all)
    FrameLayout fl_all;
    @BindView(com.zallalix.forum.R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(com.zallalix.forum.R.id.frame_full_video)
    FrameLayout frame_full_video;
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
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(com.zallalix.forum.R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(com.zallalix.forum.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String replyId;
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
    public boolean isFirstLoad = true;
    public boolean isWebLoaded = false;
    public int firstPage = 0;
    public int pageMode = 2;
    public int currentPage = 0;
    public int pageIndex = 1;
    public int totalPages = 1;
    public int lastPosition = 0;
    public boolean hideProgress = false;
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

    public static Context jsContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static JumpPageDialog jumpPageDialogOf(SystemPostActivity activity) {
        return activity.jumpPageDialog;
    }

    public static void setNeedRefreshOf(SystemPostActivity activity, boolean value) {
        activity.needRefresh = value;
    }

    public static LoadingView loadingViewOf2(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context videoJsContextOf2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Handler handlerOf(SystemPostActivity activity) {
        return activity.handler;
    }

    public static void setZhuanFaEntityOf(SystemPostActivity activity, PaiPublishZhuanFaEntity zhuanFaEntity) {
        activity.zhuanFaEntity = zhuanFaEntity;
    }

    public static LoadingView loadingViewOf3(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    private void onPageLoaded() {
        if (app.config2.AppGlobals.isDebug()) {
            web.bridge.JsInjector.evaluate(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }
        app.prinevo.RetrofitClient.getApi()
                .newsInfoVisitV2("" + String.valueOf(user.UserManager.getInstance().getUid()),
                postId + "",
                postUrl + "", "", "0", "" + UrlRouter.getVisitSource(), 0, "4", "", "", "");
        try {
            // Inject the client scripts one after another when the page has no QF bridge of its own
            if (web.bridge.WebViewUtils.isX5(getIWebview())) {
                getIWebview().getX5WebView()
                        .evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        if (!"true".equals(result)) {
                            logging.Logger.log("");
                            web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.videoJsContextOf(SystemPostActivity.this)),
                                    null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.wapJsContextOf(SystemPostActivity.this)),
                                            null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.jsContextOf(SystemPostActivity.this)),
                                                    null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                            "",
                                                            null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.isReplyPendingOf(SystemPostActivity.this)) {
                                                                SystemPostActivity activity = SystemPostActivity.this;
                                                                activity.needShowReply = false;
                                                                web.bridge.JsInjector.evaluate(SystemPostActivity.webviewOf(activity),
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
                            web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                    AndroidJsUtil.getAndroidVideoJs(SystemPostActivity.videoJsContextOf2(SystemPostActivity.this)),
                                    new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object value) {
                                    web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                            AndroidJsUtil.getAndroidWapJs(SystemPostActivity.wapJsContextOf2(SystemPostActivity.this)),
                                            new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object value) {
                                            web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                    AndroidJsUtil.getAndroidJs(SystemPostActivity.jsContextOf2(SystemPostActivity.this)),
                                                    new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object value) {
                                                    web.bridge.JsInjector.evaluateWithCallback(SystemPostActivity.webviewOf(SystemPostActivity.this),
                                                            "",
                                                            new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object value) {
                                                            if (SystemPostActivity.isReplyPendingOf(SystemPostActivity.this)) {
                                                                SystemPostActivity activity = SystemPostActivity.this;
                                                                activity.needShowReply = false;
                                                                web.bridge.JsInjector.evaluate(SystemPostActivity.webviewOf(activity),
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
            g7.TaskManager.getInstance().setPostId(postId);
            g7.TaskManager.getInstance().bindProgress(circle_task_progress);
            g7.TaskManager.getInstance().setPageLoaded(true);
        } catch (Exception e) {}
    }

    public static WapAppInterface wapInterfaceOf(SystemPostActivity activity) {
        return activity.wapInterface;
    }

    public static void setLeaveTimeOf(SystemPostActivity activity, long value) {
        activity.leaveTime = value;
    }

    public static LoadingView loadingViewOf4(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    private void updateProgress(int progress) {
        try {
            if (!hideProgress) {
                ProgressBar progressbar = this.progressbar;
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                if (progress == 100) {
                    this.progressbar.setVisibility(8);
                    linBottom.setVisibility(0);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    this.progressbar.setVisibility(0);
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

    public static LoadingView loadingViewOf5(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int replyCountOf(SystemPostActivity activity) {
        return activity.replyCount;
    }

    public static void setReplyContentOf(SystemPostActivity activity, String value) {
        activity.replyContent = value;
    }

    public static LoadingView loadingViewOf6(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static ForumPagePopup pagePopupOf(SystemPostActivity activity) {
        return activity.pagePopup;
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
            UrlRouter.route(mContext, requestUrl, false);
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
        } else if (Build.VERSION.SDK_INT < 26) {
            handleHttpUrl();
        }
        return Build.VERSION.SDK_INT < 26;
    }

    public static ImageLongClickDialog imageLongClickDialogOf(SystemPostActivity activity) {
        return activity.imageLongClickDialog;
    }

    public static void setReplyNameOf(SystemPostActivity activity, String value) {
        activity.replyName = value;
    }

    public static Context contextOf2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int currentPageOf(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static void setReplyIdOf(SystemPostActivity activity, String replyId) {
        activity.replyId = replyId;
    }

    public static Context contextOf3(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String authorIdOf(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setPageModeOf(SystemPostActivity activity, int value) {
        activity.pageMode = value;
    }

    public static Context contextOf4(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static PaiPublishZhuanFaEntity zhuanFaEntityOf(SystemPostActivity activity) {
        return activity.zhuanFaEntity;
    }

    public static void setCustomViewCallbackOf(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static Context contextOf5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long leaveTimeOf(SystemPostActivity activity) {
        return activity.leaveTime;
    }

    public static void setPageIndexOf(SystemPostActivity activity, int value) {
        activity.pageIndex = value;
    }

    public static Context contextOf6(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String redPacketUrlOf(SystemPostActivity activity) {
        return activity.redPacketUrl;
    }

    public static void setPostUrlOf(SystemPostActivity activity, String value) {
        activity.postUrl = value;
    }

    public static Context contextOf7(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String replyTextOf(SystemPostActivity activity) {
        return activity.replyText;
    }

    public static void setPostIdOf(SystemPostActivity activity, String value) {
        activity.postId = value;
    }

    public static LoadingView loadingViewOf7(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int forumIdOf(SystemPostActivity activity) {
        return activity.forumId;
    }

    public static void setTotalPagesOf(SystemPostActivity activity, int value) {
        activity.totalPages = value;
    }

    public static LoadingView loadingViewOf8(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    private int getDefaultIndex() {
        return -1;
    }
}
