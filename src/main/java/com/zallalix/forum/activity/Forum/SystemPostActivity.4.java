package com.zallalix.forum.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.dialog.ForumPagePopup;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.JumpPageDialog;
import com.zallalix.forum.wedgit.dialog.PhotoDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.ThemeUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.qfwebview.customx5.CustomWebviewX5;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import debug.DebugFunction;
import ui.like.LikeController;
import preference.PreferenceHelper;
import user.UserManager;
import webview.IWebview;
import webview.WebViewHolder;

public class SystemPostActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.cover)
    View cover;

    public FrameLayout webContainer;

    public WebViewHolder fullScreenVideoHelper;
    public String postId = null;
    public int pageLoadCount;
    public int authorId;
    public String postTitle;
    public String coverUrl;
    public String authorNick;
    public String lastReplyId = "0";
    public int likeStatus;
    public int likeTotal;
    public int commentTotal;
    public LikeController likeHelper;
    public JumpPageDialog loadingDialog;
    public ForumPagePopup shareDialog2;
    public ImageView imageView;
    public WapAppInterface wapAppInterface;
    public ImageLongClickDialog imageLongClickDialog;
    public String shareUrl;
    public String shareTitle;
    public View customView;
    public int scrollOffset;
    public int contentHeight;
    public int viewportHeight;
    public PhotoDialog fileChooseDialog;
    public String forumName;
    public int forumId;
    public boolean isFullScreen2;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public String shareImage;
    public String shareContent;
    public String postUrl;
    public int userId;
    public WxParams wxParams;
    public int retryCount = 0;
    public String replyDraft = "";
    public boolean showBottomBar = true;
    public boolean loadingMore = false;
    public int clickCount = 0;
    public int pageLimit = 2;
    public int firstPage = 0;
    public int currentPage2 = 1;
    public int totalPages = 1;
    public boolean pageLoaded = false;
    public long lastClickTime2 = 0L;
    public long lastLoadTime = 0L;
    public int replyPosition = 0;
    public boolean collectInProgress = false;
    public boolean hasLoadedOnce = false;

    /**
     * Static accessors and call-throughs let the nested listener and client classes reach the
     * activity's fields and methods by passing the activity in explicitly.
     */
    public static boolean hasLoadedOnce(SystemPostActivity activity) {
        return activity.hasLoadedOnce;
    }

    public static boolean callShouldOverrideRequest(SystemPostActivity activity, WebResourceRequest request) {
        return activity.shouldOverrideRequest(request);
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

    public static IX5WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity activity) {
        return activity.customViewCallback;
    }

    public static void callEnsureSettingsThenLoad(SystemPostActivity activity) {
        activity.ensureSettingsThenLoad();
    }

    public static Context contextForDialog(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Handles a URL the web view is about to open. Phone links go to the dialer, links with the
     * app's own scheme go to the in-app router, and other non-web schemes go to any activity that
     * can view them. Returning true means the web view does not load the URL itself.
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
            UrlRouter.openUrl(mContext, url, false);
            return true;
        }
        // Any non-http scheme ends up here, including one no installed activity resolves. If
        // nothing resolves, or parsing throws, it falls through to the version-based return below
        // rather than being consumed.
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
        } else if (Build.VERSION.SDK_INT < 26) {
            ensureSettingsThenLoad();
        }
        return Build.VERSION.SDK_INT < 26;
    }

    public static void setCoverUrl(SystemPostActivity activity, String value) {
        activity.coverUrl = value;
    }

    public static void callShowProgress(SystemPostActivity activity, String message) {
        activity.showProgress(message);
    }

    public static Context contextForShare(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Restores the pagination state to its starting values: first page 1, one page in total, and
     * the page limit at 2.
     */
    private void resetPagination() {
        clickCount = 0;
        pageLimit = 2;
        firstPage = 0;
        currentPage2 = 1;
        totalPages = 1;
    }

    public static void setAuthorNick(SystemPostActivity activity, String value) {
        activity.authorNick = value;
    }

    public static void callHandleClickedView(SystemPostActivity activity, View view) {
        activity.handleClickedView(view);
    }

    public static Context contextForPoster(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setAuthorId(SystemPostActivity activity, int value) {
        activity.authorId = value;
    }

    public static String callProcessUrl(SystemPostActivity activity, String url) {
        return activity.processUrl(url);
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

    public static Context contextForReply(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setReplyPosition(SystemPostActivity activity, int value) {
        activity.replyPosition = value;
    }

    public static String callGetPageUrl(SystemPostActivity activity) {
        return activity.getPageUrl();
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

    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * Creates the holder lazily. It is rebuilt whenever the holder or its web view is null, so
     * callers always get a non-null holder. The web view type is chosen once, when the holder is
     * built.
     */
    private WebViewHolder getWebviewStrategy() {
        WebViewHolder holder = fullScreenVideoHelper;
        if (holder == null || holder.getWebview() == null) {
            // X5 or system webview, depending on the base settings
            IWebview webview = BaseSettingUtils.getInstance().isX5Enabled() ? new CustomWebviewX5(this) : new CustomWebview(this);
            fullScreenVideoHelper = new WebViewHolder(webview);
        }
        return fullScreenVideoHelper;
    }

    public static void setPostTitle(SystemPostActivity activity, String value) {
        activity.postTitle = value;
    }

    public static void callHideKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context contextForDrawable(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * With no focused view, the token of the jump dialog's page input is used instead. This needs
     * loadingDialog, which initView creates before any listener can call this.
     */
    private void hideKeyboard() {//关闭键盘事件
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), inputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(loadingDialog.getPageInput().getWindowToken(), inputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void setForumId(SystemPostActivity activity, int value) {
        activity.forumId = value;
    }

    public static void callRefreshPage(SystemPostActivity activity) {
        activity.refreshPage();
    }

    public static Context contextForTint(SystemPostActivity activity) {
        return activity.mContext;
    }

    private void initFileChooseDialog() {
        fileChooseDialog = new PhotoDialog(mContext);
    }

    private void initListener() {
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClick();
            }
        });


        likeHelper = new LikeController();
        likeHelper.attachTo(rl_forum_detail_like, new LikeController.ClickListener2() {
            @Override
            public void onClick() {
                // Every like tap first leaves full-screen mode, whether or not the user is logged
                // in.
                setFullScreen(SystemPostActivity.this, false);
                if (!UserManager.getInstance().isLogin()) {
                    {
                        // Guarded against fast double taps so the login screen is not opened
                        // twice.
                        if (isFastDoubleClick()) return;
                        Intent intent = new Intent(contextForComment(SystemPostActivity.this), LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // A forumId of 0 means the post details have not arrived yet. Liking is
                    // refused with a wait message until they have.
                    if (forumId == 0) {
                        Toast.makeText(SystemPostActivity.contextForToast(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //已登录继续操作
                    if (likeStatus == 0) {//0未点赞,1点赞
                        likeHelper.likeType = 2;
                    }else {
                        likeHelper.likeType = 3;
                    }
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(contextForAnimator(SystemPostActivity.this), R.animator.btn_like_click);
                    set.setTarget(imageView);
                    set.start();
                    // The listener is added after start(). The end callback still fires, because
                    // the set runs asynchronously.
                    set.addListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                            super.onAnimationStart(animation);

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // Icon update and toggle run only after the animation ends. Any
                            // exception there is swallowed, so a failed update leaves the icon
                            // unchanged.
                            try {
                                if (getPageNum2(SystemPostActivity.this) == 0) {
                                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(contextForDrawable(SystemPostActivity.this), R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(contextForTint(SystemPostActivity.this))));
                                } else {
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
        // Jump-to-page confirm. A blank entry is rejected with its own message. Non-numeric text
        // leaves page at 0, so the range check below rejects it along with out-of-range numbers.
        loadingDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getDialog(SystemPostActivity.this).getPageInput().getText().toString();
                if (StringUtils.isEmpty(text.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int page = 0;
                try {
                    page = Integer.valueOf(text);
                } catch (NumberFormatException ignored) {

                }
                // Valid pages are 1 through totalPages inclusive. For example, with totalPages 5,
                // an entry of "7" or "0" shows the error and the dialog stays open.
                if (page < 1 || page > totalPages) {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The new page is stored before the keyboard is hidden and the dialog dismissed.
                // ensureSettingsThenLoad runs last, so it loads with the updated page.
                currentPage2 = page;
                callHideKeyboard(SystemPostActivity.this);
                loadingDialog.dismiss();
                ensureSettingsThenLoad();
            }
        });
        loadingDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                loadingDialog.dismiss();
            }
        });

    }

    private void initView() {
       setSupportActionBar(toolbar);
        // Keeps the root layout clear of the status bar. The toolbar insets are zeroed so its
        // content starts at the left edge.
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        imageView = (ImageView) findViewById(R.id.imv_like);
        shareDialog2 = new ForumPagePopup(mContext);
        // Both dialogs must exist before initListener runs, since it sets their button listeners
        // directly.
        loadingDialog = new JumpPageDialog(mContext);

        // In dark mode the comment icon is tinted white so it stays visible on a dark bar.
        if (ThemeUtil.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // 设置刷新动画颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ll_bottom.setVisibility(View.VISIBLE);
                reloadData2Helper();
                restoreWindowState(SystemPostActivity.this);
                ensureSettingsThenLoad();
            }
        });

        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPostDialog(SystemPostActivity.this).showAt(totalPages, currentPage2, toolbar);

            }
        });

        // Picking a page from the popup sets the page step and clears lastReplyId to "0" before
        // reloading, so the reply cursor does not carry over from the previous page.
        shareDialog2.setOnPageListener(new ForumPagePopup.PageSelectListener() {
            @Override
            public void onPageSelected(int pageNumber) {
                setPageStep(SystemPostActivity.this, pageNumber);
                lastReplyId = "0";

                ensureSettingsThenLoad();
            }

            // The drop-down arrow and the dimming cover are kept in step with the popup: arrow up
            // with the cover shown while it is open, arrow down with the cover hidden when it is
            // dismissed.
            @Override
            public void onDismiss() {
                cover.startAnimation(shareDialog2.createFadeOut(contextForDismiss(SystemPostActivity.this)));
                cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(contextForDropDown(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                // Drawables given to setCompoundDrawables need explicit bounds, or they are not
                // drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onBeforeShow() {
                cover.setVisibility(View.VISIBLE);
                cover.startAnimation(shareDialog2.createFadeIn(contextForShow(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(contextForDropUp(SystemPostActivity.this), R.mipmap.ic_forum_drop_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPage.setCompoundDrawables(null, null, drawable, null);
            }
        });
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A collected state of 1 means the post is already collected, so the tap
                // uncollects (0); otherwise it collects (1). postId must hold a decimal integer by
                // this point, because parseInt throws on null or non-numeric text.
                if (getCollectedState(SystemPostActivity.this) == 1) {
                    showProgress("正在取消收藏...");
                    collectThread(Integer.parseInt(postId), 0);
                } else {
                    showProgress("正在收藏...");
                    collectThread(Integer.parseInt(postId), 1);
                }
            }
        });
        // The activity registers itself on the application bus here, so bus events reach it only
        // after initView has run.
        MyApplication.getBus().register(this);

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // Stores that the share red dot has been seen, so it stays hidden from then on.
                // The icon is also hidden at once.
                PreferenceHelper.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
        // Click listeners are bound after every view and dialog above has been created.
        bindClickListeners();
        initListener();
        // a double tap on the toolbar scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the first load has happened, according to isFirstLoad.
                if (!isFirstLoad(SystemPostActivity.this)) {
                    if (lastClickTime2 > 0) {
                        lastLoadTime = System.currentTimeMillis();
                        if (lastLoadTime - lastClickTime2 < 200) {
                            SystemPostActivity.this.getWebviewOf(SystemPostActivity.this).scrollToPosition(0, 0);
                            lastClickTime2 = 0;
                            isFullScreen2 = true;
                        } else {
                            lastClickTime2 = System.currentTimeMillis();
                            isFullScreen2 = false;
                        }
                    } else {
                        lastClickTime2 = System.currentTimeMillis();
                        isFullScreen2 = false;
                    }
                }
            }
        });

        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                // Debug switch. It flips collectInProgress against isCollectTask and reports which
                // address mode is now active.
                collectInProgress = !isCollectTask(SystemPostActivity.this);
                return collectInProgress ? "固定地址" : "正常地址";
            }
        });
        // Button widths are adjusted last, after all listeners and visibility changes are set.
        adjustButtonWidths();


    }
}
