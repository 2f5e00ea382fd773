package com.zallalix.forum.activity.Forum;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import user.UserManager;
import butterknife.BindView;
import com.zallalix.forum.R;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.wedgit.dialog.ForumPagePopup;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.JumpPageDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.miterix.utilslibrary.LogUtils;

import poster.PosterMaker;
import app.dialog.ForumShareDialog;
import webview.IWebview;

/**
 * Post-detail screen that shows a thread in a web view and drives the share dialog, paging,
 * ordering and collect state from its fields.
 */
public class SystemPostActivity extends BaseActivity {
    public String postTitle;
    public String coverUrl;
    public String authorText;
    public ForumShareDialog shareDialog;
    public JumpPageDialog jumpPageDialog;
    public String forumName;
    public PosterMaker posterMaker;
    public ImageLongClickDialog imageLongClickDialog;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public ForumPagePopup forumPagePopup;
    public String pageUrl;
    public String pageLink;
    public String shareUrl;
    public View fullscreenView;
    public int loadProgress;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    public int forumId;
    public String forumName2;
    public int likeTotal;
    public int commentCount;
    public int userId;
    public String content;
    public int likeStatus;
    public int collectStatus;
    public int pageLoadCount;
    public String coverUrl2;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public String shareTitle;
    public String shareDescription;
    public String shareImageUrl;
    public int pageIndex;
    public WxParams wxParams;
    public String postDetailId = null;
    public String orderParam = "0";
    public boolean isSpecialPost = false;
    public int loadedPages = 0;
    public boolean isFirstLoad = true;
    public String content2 = "";
    public String forumId2 = "";
    public boolean isExit = false;
    public boolean isFavorite = false;
    public boolean collectInProgress = false;
    public boolean isFirstResume = true;
    public int clickCount = 0;
    public int pageLimit = 2;
    public int firstPage = 0;
    /**
     * 当前页
     */
    public int currentPage = 1;
    /**
     * 当前一共有多页
     */
    public int totalPages = 1;
    public long lastClickTime = 0L;
    public int pendingPage = 0;
    public boolean isDirty = false;
    public boolean canCollect = false;
    public boolean isFullScreen = false;

    /**
     * The static accessors below read or write private state for code outside the class, such as
     * the web view clients and listeners; they do nothing but pass the value through.
     */
    public static String getAuthorText(SystemPostActivity activity) {
        return activity.authorText;
    }

    public static void setPageIndex(SystemPostActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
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

    public static LoadingView loadingViewOf(SystemPostActivity activity) {
        return activity.mLoadingView;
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

    public static String getCoverUrl2(SystemPostActivity activity) {
        return activity.coverUrl2;
    }

    public static void setCustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static LoadingView getContentLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    public static void invokeRefreshViews(SystemPostActivity activity) {
        activity.refreshViews();
    }

    public static Context getContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getContent(SystemPostActivity activity) {
        return activity.content;
    }

    public static void invokeApplyState(SystemPostActivity activity, int state) {
        activity.applyState(state);
    }

    public static LoadingView getStatusLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getPostDetailId(SystemPostActivity activity) {
        return activity.postDetailId;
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
        return activity.openX5FileChooser(callback, params);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Builds shareDialog from the current post state, so call it after those fields are set.
     * Calling it again replaces the earlier dialog and its listener.
     */
    private void initShareDialog() {
        ForumShareDialog.Builder mBuilder = new ForumShareDialog.Builder(mContext, 0);
        mBuilder.manage = BaseSettingUtils.getInstance().getIsAdmin() != 0;
        // Delete is offered only when pageLoadCount is exactly 1.
        mBuilder.delete = pageLoadCount == 1;
        // Edit is offered only when coverUrl is non-empty.
        mBuilder.hasEdit = !TextUtils.isEmpty(coverUrl);
        if (!isSpecialPost) {
            // Add is offered only when all of these hold: loadedPages is zero or less, the
            // signed-in user id equals userId, the open-pay setting is 1, canCollect is true and
            // commentCount is 0. If any one fails, the option is hidden.
            mBuilder.add = loadedPages <= 0 && UserManager.getInstance().getUid() == userId
                    && BaseSettingUtils.getInstance().getOpenPay() == 1 && canCollect && commentCount == 0;
            // The packet record entry and the add entry are never both on, because one needs
            // loadedPages > 0 and the other loadedPages <= 0.
            mBuilder.hasPacketRecord = loadedPages > 0;
            mBuilder.makePoster = loadProgress == 0;
            shareDialog = mBuilder.build();
        } else {
            // special posts get a share dialog without any of the post actions
            mBuilder.add = false;
            mBuilder.hasPacketRecord = false;
            mBuilder.makePoster = false;
            mBuilder.report = false;
            mBuilder.remove = false;
            mBuilder.order = false;
            mBuilder.copy = false;
            mBuilder.hasViewMaster = false;
            mBuilder.hasJumpPage = false;
            mBuilder.collection = false;
            mBuilder.refresh = false;
            // Every post action is switched off before the build, so a special post's dialog can
            // only share.
            shareDialog = mBuilder.buildWithSpecialPost(true);
        }
        ForumShareDialog dialog = shareDialog;
        IWebview iWebview = getIWebview();
        // The share adapter gets the current web view so that actions in the dialog act on the
        // loaded page.
        dialog.shareAdapter.webview = iWebview;
        shareDialog.callBack = new ShareActionListener() {
            @Override
            public void onCollectChanged(int data) {
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, data);
                SystemPostActivity activity = SystemPostActivity.this;
                // A status of 1 means collected and shows the selected icon tinted with the main
                // colour. Any other value shows the unselected icon in grey.
                if (activity.collectStatus == 1) {
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForSelectedIcon(activity),
                            R.mipmap.ic_forum_collection_selected),
                            ConfigHelper.getColorMainInt(SystemPostActivity.getContextForMainColor(SystemPostActivity.this))));
                } else {
                    activity.imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForUnselectedIcon(activity),
                            R.mipmap.ic_forum_collection_unselected),
                            ContextCompat.getColor(SystemPostActivity.getContextForUnselectedColor(SystemPostActivity.this),
                            R.color.color_666666)));
                }
            }

            @Override
            public void onFinish() {
                SystemPostActivity.this.finish();
            }

            @Override
            public void onJumpPage() {
                // The page input is cleared before showing the dialog so a number typed on an
                // earlier visit does not carry over.
                SystemPostActivity.getJumpPageDialog(SystemPostActivity.this).getPageInput().setText(null);
                // The header shows the current and total page, e.g. currentPage 3 and totalPages 7
                // give "当前3/7页".
                String headerStr = "当前" + SystemPostActivity.this.currentPage + "/" + SystemPostActivity.this.totalPages + "页";
                SystemPostActivity.this.jumpPageDialog.getCurrentPageText().setText(headerStr);
                // The soft keyboard is forced visible so the page number can be typed as soon as
                // the dialog opens.
                SystemPostActivity.this.jumpPageDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.this.jumpPageDialog.show();
            }

            @Override
            public void onOrderChanged(int count) {
                // When the new firstPage value is 1, pageLimit is reset to 2. Any other value
                // keeps the present limit.
                SystemPostActivity.setFirstPage(SystemPostActivity.this, count);
                SystemPostActivity activity = SystemPostActivity.this;
                if (activity.firstPage == 1) {
                    activity.pageLimit = 2;
                }
                // A new order always reloads from page 1, because the old page number refers to
                // the previous ordering.
                activity.currentPage = 1;
                activity.ensureSettingsThenLoad();
            }

            @Override
            public void onRefresh() {
                // The window state is restored and the scroll position saved before the reload, so
                // the refreshed page can return to where the reader was.
                SystemPostActivity.restoreWindowState(SystemPostActivity.this);
                SystemPostActivity.this.saveScrollState();
                SystemPostActivity.this.ensureSettingsThenLoad();
            }

            @Override
            public void onViewMasterToggled() {
                // With no replies, pendingPage becomes 1; otherwise it is 0. The reload then works
                // the same way as onRefresh.
                if (SystemPostActivity.getReplyCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.this.pendingPage = 1;
                } else {
                    SystemPostActivity.this.pendingPage = 0;
                }
                SystemPostActivity.restoreWindowState(SystemPostActivity.this);
                SystemPostActivity.this.saveScrollState();
                SystemPostActivity.this.ensureSettingsThenLoad();
            }

            @Override
            public void onShare() {
                LogUtils.e("cost_time_load", "" + System.currentTimeMillis());
                // A collect task always shares a fixed thread address instead of this post's
                // shareUrl.
                if (SystemPostActivity.isCollectTask(SystemPostActivity.this)) {
                    SystemPostActivity.this.loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    SystemPostActivity activity = SystemPostActivity.this;
                    activity.loadShareWeb(activity.shareUrl);
                }
            }

            @Override
            public void onFilterChanged(int count) {
                SystemPostActivity.setClickCount(SystemPostActivity.this, count);
                SystemPostActivity activity = SystemPostActivity.this;
                // A filter change restarts at page 1 for the same reason as an order change.
                activity.currentPage = 1;
                activity.ensureSettingsThenLoad();
            }
        };
    }

    public static int getPageIndex(SystemPostActivity activity) {
        return activity.pageIndex;
    }

    public static boolean handleUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }
}
